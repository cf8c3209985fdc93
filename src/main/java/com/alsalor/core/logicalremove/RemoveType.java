/*
 * Single-constant enum naming the removal kind passed to ContenidoListCont.save.
 */
package com.alsalor.core.logicalremove;

public enum RemoveType {
	FISICO
}
