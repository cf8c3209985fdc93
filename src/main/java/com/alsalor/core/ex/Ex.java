package com.alsalor.core.ex;

/**
 * Error de negocio con un mensaje para el usuario.
 */
public class Ex extends Exception {

	private static final long serialVersionUID = 1L;

	public Ex(String message) {
		super(message);
	}

}
