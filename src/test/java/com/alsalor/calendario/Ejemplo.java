package com.alsalor.calendario;

import com.alsalor.base.security.entities.PermissionList;

/**
 * Despliega el módulo, crea un calendario y muestra lo que devuelve.
 */
public class Ejemplo extends CalendarioTest {

	public static void main(String[] args) throws Exception {
		Ejemplo ejemplo = new Ejemplo();
		// main runs without JUnit, so it calls inyectar itself to get the beans injected.
		ejemplo.inyectar();
		System.out.println(PermissionList.getGrupos().get(InitCalendario.GESTION_CALENDARIO).getNombre());
		System.out.println(ejemplo.calendarioCont.findEx(ejemplo.calendario("Trabajo")).getNombre());
		container.close();
	}

}
