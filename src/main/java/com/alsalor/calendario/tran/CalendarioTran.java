package com.alsalor.calendario.tran;

import com.alsalor.calendario.entities.Calendario;
import com.alsalor.calendario.entities.CalendarioEvento;
import com.alsalor.core.GenericTran;
import com.alsalor.core.extras.Op;

import java.util.List;

/**
 * Genera una TRansferencia de datos para añadir/modificar registros de clase
 * Calendario
 */
public class CalendarioTran extends GenericTran<Calendario> {

	private String nombre;
	private String descripcion;
	/**
	 * Resolved into eventos by CalendarioCont.assign before build.
	 */
	private List<Long> eventosId;
	private List<CalendarioEvento> eventos;

	/**
	 * Genera el objeto con los datos de la transferencia
	 */
	@Override
	public Calendario build(Op op) throws IllegalArgumentException, IllegalAccessException {
		// Writes onto the entity held by getMe instead of a new object, so on update the loaded
		// calendar is changed in place.
		Calendario res = this.getMe();
		res.setNombre(nombre);
		res.setDescripcion(descripcion);
		// Replaces the whole event list with the resolved events.
		res.setEventos(eventos);
		return res;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public List<Long> getEventosId() {
		return eventosId;
	}

	public void setEventosId(List<Long> eventosId) {
		this.eventosId = eventosId;
	}

	public List<CalendarioEvento> getEventos() {
		return eventos;
	}

	public void setEventos(List<CalendarioEvento> eventos) {
		this.eventos = eventos;
	}

}
