/*
 * Single-constant enum passed as the nullable option of ContenidoListCont.save.
 */
package com.alsalor.base.contenido.cont;

public enum ReferencedNullableType {
	NULL
}
