/*
 * Checked exception carrying a message, thrown when input is invalid or a lookup finds nothing.
 */
package com.alsalor.core.ex;

public class Ex extends Exception {

	public Ex(String message) {
		super(message);
	}

}
