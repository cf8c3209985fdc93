/*
 * One permission: a key, the class it applies to and the action it grants, filled in by build.
 */
package com.alsalor.base.security.entities;

public class PermissionObj {

	private String key;
	private Class<?> clase;
	private PermissionAction action;

	/**
	 * Sets all three fields; the calendar test expects each key to end with an underscore plus the
	 * action name.
	 */
	public static PermissionObj build(String key, Class<?> clase, PermissionAction action) {
		PermissionObj res = new PermissionObj();
		res.key = key;
		res.clase = clase;
		res.action = action;
		return res;
	}

	public String getKey() {
		return key;
	}

	public PermissionAction getAction() {
		return action;
	}

}
