/*
 * Single-constant enum passed as the change option of ContenidoListCont.save.
 */
package com.alsalor.base.contenido.cont;

public enum ReferencedChangeType {
	CHANGE_AND_REMOVEFISICAL
}
