/*
 * Persistent attachment entity holding a file name and its raw bytes; ContenidoList groups these,
 * and the tests fill them from plain strings.
 */
package com.alsalor.base.contenido.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;

/**
 * Archivo adjunto: su nombre y sus datos.
 */
@Entity
public class Contenido {

	@Id
	@GeneratedValue
	private Long id;
	private String nombre;
	/**
	 * Mapped as a large object, so the bytes go to a column meant for binary content.
	 */
	@Lob
	private byte[] datos;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public void setDatos(byte[] datos) {
		this.datos = datos;
	}

}
