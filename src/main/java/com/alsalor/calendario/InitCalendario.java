/*
 * Registers the calendar module's permissions when the application starts. A startup singleton
 * builds one permission group for calendars and their events, holding list, add, update and remove
 * permissions for each, and adds that group to the shared permission list.
 */
package com.alsalor.calendario;

import com.alsalor.base.security.entities.PermissionAction;
import com.alsalor.base.security.entities.PermissionGroup;
import com.alsalor.base.security.entities.PermissionList;
import com.alsalor.base.security.entities.PermissionObj;
import com.alsalor.calendario.entities.Calendario;
import com.alsalor.calendario.entities.CalendarioEvento;
import com.alsalor.core.ex.Ex;

import javax.annotation.PostConstruct;
import javax.ejb.Singleton;
import javax.ejb.Startup;

/**
 * Registra los permisos del módulo cuando se despliega.
 */
@Singleton
@Startup
public class InitCalendario {

	/**
	 * These are the group key and the two list keys. The add, update and remove keys are written
	 * inline below, and those same strings appear as MethodName names on the controller methods.
	 */
	public static final String GESTION_CALENDARIO = "GESTION_CALENDARIO";
	public static final String CALENDARIO_LIST = "CALENDARIO_LIST";
	public static final String CALENDARIOEVENTO_LIST = "CALENDARIOEVENTO_LIST";

	/**
	 * This is static, so it can run without the bean instance. It chains eight addPermiso calls,
	 * four per entity, onto one group and then registers that group once.
	 */
	public static void initPermissions() throws Ex {
		PermissionGroup calendario = PermissionGroup.build(GESTION_CALENDARIO, "Gestión de Calendarios")
				.addPermiso(PermissionObj.build(CALENDARIO_LIST, Calendario.class, PermissionAction.LIST))
				.addPermiso(PermissionObj.build("CALENDARIO_ADD", Calendario.class, PermissionAction.ADD))
				.addPermiso(PermissionObj.build("CALENDARIO_UPD", Calendario.class, PermissionAction.UPD))
				.addPermiso(PermissionObj.build("CALENDARIO_REM", Calendario.class, PermissionAction.REM))
				.addPermiso(PermissionObj.build(CALENDARIOEVENTO_LIST, CalendarioEvento.class, PermissionAction.LIST))
				.addPermiso(PermissionObj.build("CALENDARIOEVENTO_ADD", CalendarioEvento.class, PermissionAction.ADD))
				.addPermiso(PermissionObj.build("CALENDARIOEVENTO_UPD", CalendarioEvento.class, PermissionAction.UPD))
				.addPermiso(PermissionObj.build("CALENDARIOEVENTO_REM", CalendarioEvento.class, PermissionAction.REM));
		PermissionList.add(calendario);

	}

	@PostConstruct
	public void init() {
		try {
			initPermissions();
		} catch (Ex e) {
			// init cannot declare the checked Ex, so it wraps the exception in an unchecked one.
			// Throwing from a PostConstruct method makes the singleton's initialization fail
			// instead of starting it without permissions.
			throw new IllegalStateException(e);
		}
	}
}
