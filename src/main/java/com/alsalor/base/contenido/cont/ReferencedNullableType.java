package com.alsalor.base.contenido.cont;

/**
 * Qué se guarda cuando no hay archivos.
 */
public enum ReferencedNullableType {
	NULL
}
