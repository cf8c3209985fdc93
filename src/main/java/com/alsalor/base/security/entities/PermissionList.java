/*
 * Process-wide registry of permission groups, keyed by group key and kept in registration order.
 */
package com.alsalor.base.security.entities;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Grupos de permisos registrados, uno por clave.
 */
public class PermissionList {

	/**
	 * Static, so every caller shares one map; LinkedHashMap keeps insertion order.
	 */
	private static final Map<String, PermissionGroup> grupos = new LinkedHashMap<>();

	/**
	 * Adding a group whose key is already present replaces it but keeps its original position.
	 */
	public static synchronized void add(PermissionGroup grupo) {
		grupos.put(grupo.getKey(), grupo);
	}

	public static Map<String, PermissionGroup> getGrupos() {
		return grupos;
	}

}
