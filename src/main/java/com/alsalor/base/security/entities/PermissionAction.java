/*
 * Actions a permission can name: LIST, ADD, UPD and REM.
 */
package com.alsalor.base.security.entities;

public enum PermissionAction {
	LIST, ADD, UPD, REM
}
