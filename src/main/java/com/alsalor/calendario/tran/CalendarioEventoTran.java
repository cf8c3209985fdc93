package com.alsalor.calendario.tran;

import com.alsalor.base.contenido.entities.Contenido;
import com.alsalor.calendario.entities.Calendario;
import com.alsalor.calendario.entities.CalendarioEvento;
import com.alsalor.core.GenericTran;
import com.alsalor.core.extras.Op;

import java.util.List;

/**
 * Genera una TRansferencia de datos para añadir/modificar registros de clase
 * CalendarioEvento
 */
public class CalendarioEventoTran extends GenericTran<CalendarioEvento> {

	/**
	 * Input only. build reads calendar, not calendarId, so calendar must be set from this id
	 * before build runs.
	 */
	private Long calendarId;
	private Calendario calendar;
	/**
	 * Los adjuntos se guardan con ContenidoListCont.save, no con build.
	 */
	private List<Contenido> adjuntos;

	/**
	 * Genera el objeto con los datos de la transferencia
	 */
	@Override
	public CalendarioEvento build(Op op) throws IllegalArgumentException, IllegalAccessException {
		// This is the record given to setMe, or a new one if none was given. build overwrites only
		// calendar and leaves the other fields as they are.
		CalendarioEvento res = this.getMe();
		res.setCalendar(calendar);
		return res;
	}

	public Long getCalendarId() {
		return calendarId;
	}

	public void setCalendarId(Long calendarId) {
		this.calendarId = calendarId;
	}

	public Calendario getCalendar() {
		return calendar;
	}

	public void setCalendar(Calendario calendar) {
		this.calendar = calendar;
	}

	public List<Contenido> getAdjuntos() {
		return adjuntos;
	}

	public void setAdjuntos(List<Contenido> adjuntos) {
		this.adjuntos = adjuntos;
	}

}
