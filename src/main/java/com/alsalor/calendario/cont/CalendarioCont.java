/*
 * Handles create, update and remove for calendars. Each write runs assign to resolve references
 * into the transfer object, then validate, then build to fill the entity before the entity manager
 * persists or merges it. Removal first deletes the calendar's events through the injected event
 * controller, which itself looks calendars up through this class.
 */
package com.alsalor.calendario.cont;

import com.alsalor.calendario.entities.Calendario;
import com.alsalor.calendario.entities.CalendarioEvento;
import com.alsalor.calendario.tran.CalendarioTran;
import com.alsalor.core.GenericContTran;
import com.alsalor.core.ex.Ex;
import com.alsalor.core.extras.Op;
import com.alsalor.core.logicalremove.RemoveTran;
import com.alsalor.methodname.MethodName;

import java.util.LinkedList;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.LocalBean;
import javax.ejb.Stateless;

@Stateless
@LocalBean
public class CalendarioCont extends GenericContTran<Calendario, CalendarioTran> {

	@EJB
	CalendarioEventoCont calendarioEventoCont;

	@Override
	@MethodName(name = "CALENDARIO_ADD")
	public Calendario create(CalendarioTran tran) throws Exception {
		// The order matters, because assign fills the events list and, on update, the stored
		// calendar that build then writes onto.
		assign(Op.CREATE, tran);
		validate(Op.CREATE, tran);
		Calendario calendario = tran.build(Op.CREATE);
		em.persist(calendario);
		return calendario;
	}

	@Override
	@MethodName(name = "CALENDARIO_UPD")
	public Calendario update(CalendarioTran tran) throws Exception {
		assign(Op.UPDATE, tran);
		validate(Op.UPDATE, tran);
		Calendario calendario = tran.build(Op.UPDATE);
		em.merge(calendario);
		return calendario;
	}

	@Override
	@MethodName(name = "CALENDARIO_REM")
	public Calendario remove(RemoveTran tran) throws Exception {
		Calendario calendario = findEx(tran.getId());
		// The loop works over a copy because it removes items from the calendar's own collection.
		// Removing from that collection while looping over it directly would throw
		// ConcurrentModificationException.
		List<CalendarioEvento> misEventos = new LinkedList<>(calendario.getEventos());
		for (CalendarioEvento evento : misEventos) {
			calendario.getEventos().remove(evento);
			calendarioEventoCont.remove(evento.getId());
		}
		em.remove(calendario);
		return calendario;
	}

	public void assign(Op op, CalendarioTran tran) throws Ex {
		if (Op.UPDATE.equals(op)) {
			// On update, the stored calendar is loaded by id, so build overwrites its fields.
			tran.setMe(findEx(tran.getId()));
		}

		// Event ids are resolved on both create and update. Because build sets this list
		// wholesale, the ids sent replace the calendar's current events.
		tran.setEventos(calendarioEventoCont.findEx(tran.getEventosId()));

	}

	public void validate(Op op, CalendarioTran tran) throws Exception {
		emptyEx(tran.getNombre(), "Ingrese un nombre para el calendario");
	}

}
