/*
 * Operation passed to GenericTran.build: creating a record or updating one.
 */
package com.alsalor.core.extras;

public enum Op {
	CREATE, UPDATE
}
