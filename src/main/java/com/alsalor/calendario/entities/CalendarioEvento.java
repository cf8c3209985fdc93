/*
 * Persistent calendar event that points to the calendar it belongs to and to an optional list of
 * attachments.
 */
package com.alsalor.calendario.entities;

import com.alsalor.base.contenido.entities.ContenidoList;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;

@Entity
public class CalendarioEvento {

	@Id
	@GeneratedValue
	private Long id;
	/**
	 * Owning side of the event-to-calendar link; changing it does not update Calendario.eventos by
	 * itself.
	 */
	@ManyToOne
	private Calendario calendar;
	/**
	 * No cascade here, so the ContenidoList is saved and removed separately, e.g. by
	 * ContenidoListCont.save, which reaches it through getAdjuntos and setAdjuntos when given the
	 * field name adjuntos.
	 */
	@OneToOne
	private ContenidoList adjuntos;

	public Long getId() {
		return id;
	}

	public Calendario getCalendar() {
		return calendar;
	}

	public void setCalendar(Calendario calendar) {
		this.calendar = calendar;
	}

	public ContenidoList getAdjuntos() {
		return adjuntos;
	}

	public void setAdjuntos(ContenidoList adjuntos) {
		this.adjuntos = adjuntos;
	}

}
