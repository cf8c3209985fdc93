package com.alsalor.base.contenido.cont;

/**
 * Qué se hace con la lista anterior al cambiarla.
 */
public enum ReferencedChangeType {
	CHANGE_AND_REMOVEFISICAL
}
