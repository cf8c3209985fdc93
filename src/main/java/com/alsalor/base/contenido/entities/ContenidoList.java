/*
 * Persistent list of one record's attachments; ContenidoListCont.save creates a new one on each
 * save, and CalendarioEvento points to it one-to-one.
 */
package com.alsalor.base.contenido.entities;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;

/**
 * Lista de archivos adjuntos de un registro.
 */
@Entity
public class ContenidoList {

	@Id
	@GeneratedValue
	private Long id;
	/**
	 * Cascading all operations means persisting or removing the list does the same to its
	 * Contenido rows, and eager fetch loads them with the list.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	private List<Contenido> contenidos;

	public Long getId() {
		return id;
	}

	public List<Contenido> getContenidos() {
		return contenidos;
	}

	public void setContenidos(List<Contenido> contenidos) {
		this.contenidos = contenidos;
	}

}
