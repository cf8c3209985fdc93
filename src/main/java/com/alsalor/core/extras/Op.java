package com.alsalor.core.extras;

/**
 * Operación que hace una transferencia.
 */
public enum Op {
	CREATE, UPDATE
}
