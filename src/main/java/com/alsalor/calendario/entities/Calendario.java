/*
 * Persistent calendar with a name, a description and a list of events that is loaded together with
 * it.
 */
package com.alsalor.calendario.entities;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;

@Entity
public class Calendario {

	/**
	 * Generated by the persistence provider when the calendar is saved; the tests read it from the
	 * entity that create returns.
	 */
	@Id
	@GeneratedValue
	private Long id;
	private String nombre;
	private String descripcion;
	/**
	 * No es la inversa de CalendarioEvento.calendar: los controladores la mantienen a mano.
	 */
	@OneToMany(fetch = FetchType.EAGER)
	private List<CalendarioEvento> eventos;

	public Long getId() {
		return id;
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

	public List<CalendarioEvento> getEventos() {
		return eventos;
	}

	/**
	 * Replaces the whole list, so when an event moves, the caller passes each calendar's full new
	 * list to drop it from one and add it to the other.
	 */
	public void setEventos(List<CalendarioEvento> eventos) {
		this.eventos = eventos;
	}

}
