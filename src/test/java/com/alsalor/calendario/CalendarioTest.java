/*
 * Integration tests that start an embedded EJB container, inject the calendar controllers and an
 * EntityManager into each test instance, and drive the controllers through transfer objects.
 * Helper methods create calendars and events and return their ids, and the assertions read back
 * event lists, attachment names and row counts. All tests share one database and nothing is
 * cleaned up, so row checks compare counts before and after instead of absolute numbers. The last
 * test checks the permission group registered when the module deploys.
 */
package com.alsalor.calendario;

import static org.junit.Assert.*;

import com.alsalor.base.contenido.entities.Contenido;
import com.alsalor.base.security.entities.PermissionList;
import com.alsalor.calendario.cont.CalendarioCont;
import com.alsalor.calendario.cont.CalendarioEventoCont;
import com.alsalor.calendario.entities.CalendarioEvento;
import com.alsalor.calendario.tran.CalendarioEventoTran;
import com.alsalor.calendario.tran.CalendarioTran;
import com.alsalor.core.ex.Ex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.Before;
import org.junit.Test;

public class CalendarioTest {

	/**
	 * Static, so the container starts once when the class loads, and every test, as well as
	 * Ejemplo, shares it and its database.
	 */
	static EJBContainer container = EJBContainer.createEJBContainer();

	@EJB
	CalendarioCont calendarioCont;
	@EJB
	CalendarioEventoCont eventoCont;
	@PersistenceContext
	EntityManager em;

	@Before
	public void inyectar() throws Exception {
		// Binding the test instance under the name inject makes the embedded container fill the
		// @EJB and @PersistenceContext fields before each test.
		container.getContext().bind("inject", this);
	}

	// Sin entidades en las firmas: JUnit las cargaría antes que el agente de OpenJPA.
	Long calendario(String nombre, Long... eventosId) throws Exception {
		CalendarioTran tran = new CalendarioTran();
		tran.setNombre(nombre);
		tran.setDescripcion("de " + nombre);
		// The varargs become the event ids; with none passed, the list is empty rather than null.
		tran.setEventosId(Arrays.asList(eventosId));
		return calendarioCont.create(tran).getId();
	}

	/**
	 * Creates the event when id is null and updates it otherwise, passing one Contenido per name
	 * whose bytes are that name's bytes.
	 */
	private Long evento(Long id, Long calendarId, String... archivos) throws Exception {
		CalendarioEventoTran tran = new CalendarioEventoTran();
		tran.setId(id);
		tran.setCalendarId(calendarId);
		List<Contenido> adjuntos = new ArrayList<>();
		for (String archivo : archivos) {
			Contenido contenido = new Contenido();
			contenido.setNombre(archivo);
			contenido.setDatos(archivo.getBytes());
			adjuntos.add(contenido);
		}
		// Set even when no names are given, so the controller receives an empty list rather than
		// null.
		tran.setAdjuntos(adjuntos);
		return (id == null ? eventoCont.create(tran) : eventoCont.update(tran)).getId();
	}

	private Object[] eventos(Long calendarioId) throws Exception {
		return calendarioCont.findEx(calendarioId).getEventos().stream().map(CalendarioEvento::getId).toArray();
	}

	private Object[] archivos(Long eventoId) throws Exception {
		return eventoCont.findEx(eventoId).getAdjuntos().getContenidos().stream().map(Contenido::getNombre).toArray();
	}

	private long cuenta(String entidad) {
		// The entity name is concatenated into the JPQL text; the tests pass only the fixed names
		// Calendario and Contenido.
		return em.createQuery("select count(x) from " + entidad + " x", Long.class).getSingleResult();
	}

	@Test
	public void creaCalendario() throws Exception {
		Long eventoId = evento(null, calendario("Uno"));
		// The second calendar takes the event created for the first, so its event list holds
		// exactly that id.
		Long calendarioId = calendario("Dos", eventoId);
		assertEquals("de Dos", calendarioCont.findEx(calendarioId).getDescripcion());
		assertArrayEquals(new Object[] { eventoId }, eventos(calendarioId));

		// Counting before and after shows that the rejected blank name left no Calendario row
		// behind.
		long antes = cuenta("Calendario");
		assertEquals("Ingrese un nombre para el calendario", assertThrows(Ex.class, () -> calendario(" ")).getMessage());
		assertEquals(antes, cuenta("Calendario"));
	}

	@Test
	public void actualizaCalendario() throws Exception {
		CalendarioTran tran = new CalendarioTran();
		tran.setId(calendario("Uno"));
		tran.setNombre("Otro");
		calendarioCont.update(tran);
		assertEquals("Otro", calendarioCont.findEx(tran.getId()).getNombre());

		// An id with no record makes update throw Ex.
		tran.setId(-1L);
		assertThrows(Ex.class, () -> calendarioCont.update(tran));
	}

	@Test
	public void buscaCalendarioYEvento() throws Exception {
		Long calendarioId = calendario("Uno");
		// The event's calendar link must point back to the calendar it was created in.
		assertEquals(calendarioId, eventoCont.findEx(evento(null, calendarioId)).getCalendar().getId());
		assertThrows(Ex.class, () -> calendarioCont.findEx(-1L));
		assertThrows(Ex.class, () -> eventoCont.findEx(-1L));
	}

	@Test
	public void creaEventoConAdjuntos() throws Exception {
		Long calendarioId = calendario("Uno");
		Long eventoId = evento(null, calendarioId, "a", "b");
		assertArrayEquals(new Object[] { "a", "b" }, archivos(eventoId));
		assertArrayEquals(new Object[] { eventoId }, eventos(calendarioId));

		// An unknown calendar id makes event creation fail with Ex.
		assertThrows(Ex.class, () -> evento(null, -1L));
	}

	@Test
	public void mueveEventoYCambiaAdjuntos() throws Exception {
		Long viejo = calendario("Viejo");
		Long nuevo = calendario("Nuevo");
		Long eventoId = evento(null, viejo, "a");
		// Counted after the first save, so the check below measures only the update.
		long antes = cuenta("Contenido");
		// One update both moves the event to the new calendar and swaps attachment a for b.
		evento(eventoId, nuevo, "b");
		assertArrayEquals(new Object[0], eventos(viejo));
		assertArrayEquals(new Object[] { eventoId }, eventos(nuevo));
		assertArrayEquals(new Object[] { "b" }, archivos(eventoId));
		// An unchanged count means the old list's Contenido was removed as the new one was added:
		// one row out, one row in.
		assertEquals(antes, cuenta("Contenido"));
	}

	@Test
	public void eliminaEvento() throws Exception {
		Long calendarioId = calendario("Uno");
		Long eventoId = evento(null, calendarioId, "a");
		long antes = cuenta("Contenido");
		eventoCont.remove(eventoId);
		assertThrows(Ex.class, () -> eventoCont.findEx(eventoId));
		assertArrayEquals(new Object[0], eventos(calendarioId));
		// Removing the event removes its single attachment too, so the count drops by exactly one.
		assertEquals(antes - 1, cuenta("Contenido"));
	}

	@Test
	public void eliminaCalendarioConEventos() throws Exception {
		Long calendarioId = calendario("Uno");
		Long eventoId = evento(null, calendarioId, "a", "b");
		evento(null, calendarioId, "c");
		long antes = cuenta("Contenido");
		calendarioCont.remove(calendarioId);
		assertThrows(Ex.class, () -> calendarioCont.findEx(calendarioId));
		assertThrows(Ex.class, () -> eventoCont.findEx(eventoId));
		// The two events carry three attachments in all (a, b and c), so removing the calendar
		// must remove both events and all three Contenido rows.
		assertEquals(antes - 3, cuenta("Contenido"));
	}

	@Test
	public void registraPermisosAlDesplegar() {
		// This test registers nothing itself, so the group must already be present from deployment
		// under InitCalendario.GESTION_CALENDARIO.
		var grupo = PermissionList.getGrupos().get(InitCalendario.GESTION_CALENDARIO);
		assertEquals("Gestión de Calendarios", grupo.getNombre());
		assertEquals(8, grupo.getPermisos().size());
		for (var permiso : grupo.getPermisos()) {
			// Each key must end with an underscore and the action's enum name, e.g. a key ending
			// in _LIST for the action LIST.
			assertTrue(permiso.getKey().endsWith("_" + permiso.getAction()));
		}
	}

}
