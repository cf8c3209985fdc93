/*
 * Named, keyed group of permissions, created with build and filled by chaining addPermiso;
 * PermissionList stores groups by their key.
 */
package com.alsalor.base.security.entities;

import java.util.ArrayList;
import java.util.List;

public class PermissionGroup {

	private String key;
	private String nombre;
	private List<PermissionObj> permisos = new ArrayList<>();

	public static PermissionGroup build(String key, String nombre) {
		PermissionGroup res = new PermissionGroup();
		res.key = key;
		res.nombre = nombre;
		return res;
	}

	/**
	 * Returns this so several permissions can be added in one chained expression; adding the same
	 * permission twice keeps both entries.
	 */
	public PermissionGroup addPermiso(PermissionObj permiso) {
		permisos.add(permiso);
		return this;
	}

	public String getKey() {
		return key;
	}

	public String getNombre() {
		return nombre;
	}

	public List<PermissionObj> getPermisos() {
		return permisos;
	}

}
