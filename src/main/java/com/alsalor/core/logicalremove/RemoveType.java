package com.alsalor.core.logicalremove;

/**
 * Tipo de eliminación.
 */
public enum RemoveType {
	FISICO
}
