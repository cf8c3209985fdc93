package com.alsalor.base.security.entities;

/**
 * Acción que permite un permiso.
 */
public enum PermissionAction {
	LIST, ADD, UPD, REM
}
