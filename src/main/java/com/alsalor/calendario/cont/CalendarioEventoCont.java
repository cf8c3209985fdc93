/*
 * Handles create, update and remove for calendar events and keeps the owning calendar's event
 * collection in step with each change. Every write resolves the calendar, and on update the stored
 * event, in assign. It then saves the attachment list through the content-list controller, builds
 * the event and stores it. Removal deletes the event, detaches it from its calendar, and removes
 * its attachment list when that list holds content.
 */
package com.alsalor.calendario.cont;

import com.alsalor.base.contenido.cont.ContenidoListCont;
import com.alsalor.base.contenido.cont.ReferencedChangeType;
import com.alsalor.base.contenido.cont.ReferencedNullableType;
import com.alsalor.calendario.entities.Calendario;
import com.alsalor.calendario.entities.CalendarioEvento;
import com.alsalor.calendario.tran.CalendarioEventoTran;
import com.alsalor.core.GenericContTran;
import com.alsalor.core.ex.Ex;
import com.alsalor.core.extras.Op;
import com.alsalor.core.logicalremove.RemoveTran;
import com.alsalor.core.logicalremove.RemoveType;
import com.alsalor.methodname.MethodName;

import javax.ejb.EJB;
import javax.ejb.LocalBean;
import javax.ejb.Stateless;

@Stateless
@LocalBean
public class CalendarioEventoCont extends GenericContTran<CalendarioEvento, CalendarioEventoTran> {

	@EJB
	ContenidoListCont contenidoListCont;
	@EJB
	CalendarioCont calendarioCont;

	@Override
	@MethodName(name = "CALENDARIOEVENTO_ADD")
	public CalendarioEvento create(CalendarioEventoTran tran) throws Exception {
		assign(Op.CREATE, tran);
		validate(Op.CREATE, tran);
		// Attachments are saved before build, with tran.getMe() as the owner under the field name
		// adjuntos.
		contenidoListCont.save(tran.getAdjuntos(), tran.getMe(), "adjuntos", RemoveType.FISICO,
				ReferencedChangeType.CHANGE_AND_REMOVEFISICAL, ReferencedNullableType.NULL);
		CalendarioEvento calendarioEvento = tran.build(Op.CREATE);
		em.persist(calendarioEvento);
		// The event is persisted first so it is managed before it joins the calendar's collection.
		// Merging the calendar writes that collection change. A null calendar leaves the event
		// unattached.
		if (calendarioEvento.getCalendar() != null) {
			Calendario calendario = calendarioEvento.getCalendar();
			calendario.getEventos().add(calendarioEvento);
			em.merge(calendario);
		}
		return calendarioEvento;
	}

	@Override
	@MethodName(name = "CALENDARIOEVENTO_UPD")
	public CalendarioEvento update(CalendarioEventoTran tran) throws Exception {
		assign(Op.UPDATE, tran);
		validate(Op.UPDATE, tran);
		contenidoListCont.save(tran.getAdjuntos(), tran.getMe(), "adjuntos", RemoveType.FISICO,
				ReferencedChangeType.CHANGE_AND_REMOVEFISICAL, ReferencedNullableType.NULL);
		// The event moves only when its calendar changes. It is removed from the old calendar's
		// collection and added to the new one, and each calendar is merged. The old calendar is
		// read from the stored entity, and the new one from the transfer object.
		if (!tran.getMe().getCalendar().equals(tran.getCalendar())) {
			tran.getMe().getCalendar().getEventos().remove(tran.getMe());
			em.merge(tran.getMe().getCalendar());
			tran.getCalendar().getEventos().add(tran.getMe());
			em.merge(tran.getCalendar());
		}
		CalendarioEvento calendarioEvento = tran.build(Op.UPDATE);
		em.merge(calendarioEvento);
		return calendarioEvento;
	}

	@Override
	@MethodName(name = "CALENDARIOEVENTO_REM")
	public CalendarioEvento remove(RemoveTran tran) throws Exception {
		CalendarioEvento calendarioEvento = findEx(tran.getId());
		em.remove(calendarioEvento);
		if (calendarioEvento.getCalendar() != null) {
			Calendario calendario = calendarioEvento.getCalendar();
			calendario.getEventos().remove(calendarioEvento);
			em.merge(calendario);
		}
		// The attachment list is removed only when it exists and holds content. The checks run in
		// that order, so getContenidos is reached only after the list itself passes.
		if (!isEmpty(calendarioEvento.getAdjuntos()) && !isEmpty(calendarioEvento.getAdjuntos().getContenidos())) {
			contenidoListCont.remove(calendarioEvento.getAdjuntos().getId());
		}
		return calendarioEvento;
	}

	public void assign(Op op, CalendarioEventoTran tran) throws Ex {
		if (Op.UPDATE.equals(op)) {
			tran.setMe(findEx(tran.getId()));
		}

		// The calendar is resolved from its id on both create and update, so create and update
		// compare and attach entities rather than raw ids.
		tran.setCalendar(calendarioCont.findEx(tran.getCalendarId()));

	}

	public void validate(Op op, CalendarioEventoTran tran) throws Exception {
	}

}
