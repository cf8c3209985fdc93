package com.alsalor.calendario;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.alsalor.base.contenido.entities.Contenido;
import com.alsalor.base.contenido.entities.ContenidoList;
import com.alsalor.base.security.entities.PermissionGroup;
import com.alsalor.base.security.entities.PermissionList;
import com.alsalor.base.security.entities.PermissionObj;
import com.alsalor.calendario.cont.CalendarioCont;
import com.alsalor.calendario.cont.CalendarioEventoCont;
import com.alsalor.calendario.entities.Calendario;
import com.alsalor.calendario.entities.CalendarioEvento;
import com.alsalor.calendario.tran.CalendarioEventoTran;
import com.alsalor.calendario.tran.CalendarioTran;
import com.alsalor.core.ex.Ex;
import com.alsalor.core.logicalremove.RemoveTran;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class CalendarioTest {

	private static EJBContainer container;

	@EJB
	CalendarioCont calendarioCont;
	@EJB
	CalendarioEventoCont eventoCont;
	@PersistenceContext
	EntityManager em;

	@BeforeClass
	public static void iniciar() {
		container = EJBContainer.createEJBContainer();
	}

	@AfterClass
	public static void cerrar() {
		container.close();
	}

	@Before
	public void inyectar() throws Exception {
		container.getContext().bind("inject", this);
	}

	// Las firmas de esta clase no nombran entidades: JUnit las cargaría antes de que el agente de
	// OpenJPA se instale al arrancar el contenedor, y quedarían sin mejorar.
	private Long calendario(String nombre, Long... eventosId) throws Exception {
		CalendarioTran tran = new CalendarioTran();
		tran.setNombre(nombre);
		tran.setDescripcion("de " + nombre);
		tran.setEventosId(Arrays.asList(eventosId));
		return calendarioCont.create(tran).getId();
	}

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
		tran.setAdjuntos(adjuntos);
		return (id == null ? eventoCont.create(tran) : eventoCont.update(tran)).getId();
	}

	private Object[] eventos(Long calendarioId) throws Exception {
		return calendarioCont.findEx(calendarioId).getEventos().stream().map(CalendarioEvento::getId).toArray();
	}

	private Object[] archivos(Long eventoId) throws Exception {
		return eventoCont.findEx(eventoId).getAdjuntos().getContenidos().stream().map(Contenido::getNombre).toArray();
	}

	private Long adjuntos(Long eventoId) throws Exception {
		return eventoCont.findEx(eventoId).getAdjuntos().getId();
	}

	private long cuenta(String entidad) {
		return em.createQuery("select count(x) from " + entidad + " x", Long.class).getSingleResult();
	}

	@Test
	public void creaCalendario() throws Exception {
		Long eventoId = evento(null, calendario("Uno"));
		Calendario calendario = calendarioCont.findEx(calendario("Dos", eventoId));
		assertEquals("Dos", calendario.getNombre());
		assertEquals("de Dos", calendario.getDescripcion());
		assertArrayEquals(new Object[] { eventoId }, eventos(calendario.getId()));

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

		tran.setId(-1L);
		assertThrows(Ex.class, () -> calendarioCont.update(tran));
	}

	@Test
	public void buscaCalendarioYEvento() throws Exception {
		Long calendarioId = calendario("Uno");
		Long eventoId = evento(null, calendarioId);
		assertEquals("Uno", calendarioCont.findEx(calendarioId).getNombre());
		assertEquals(calendarioId, eventoCont.findEx(eventoId).getCalendar().getId());
		assertThrows(Ex.class, () -> calendarioCont.findEx(-1L));
		assertThrows(Ex.class, () -> eventoCont.findEx(-1L));
	}

	@Test
	public void creaEventoConAdjuntos() throws Exception {
		Long calendarioId = calendario("Uno");
		Long eventoId = evento(null, calendarioId, "a.txt", "b.txt");
		assertArrayEquals(new Object[] { "a.txt", "b.txt" }, archivos(eventoId));
		assertArrayEquals(new Object[] { eventoId }, eventos(calendarioId));

		assertThrows(Ex.class, () -> evento(null, -1L));
	}

	@Test
	public void actualizaEventoDeOtroCalendario() throws Exception {
		Long viejo = calendario("Viejo");
		Long nuevo = calendario("Nuevo");
		Long eventoId = evento(null, viejo, "viejo.txt");
		Long adjuntos = adjuntos(eventoId);
		long antes = cuenta("Contenido");
		evento(eventoId, nuevo, "nuevo.txt");
		assertArrayEquals(new Object[0], eventos(viejo));
		assertArrayEquals(new Object[] { eventoId }, eventos(nuevo));
		assertArrayEquals(new Object[] { "nuevo.txt" }, archivos(eventoId));
		assertNull(em.find(ContenidoList.class, adjuntos));
		assertEquals(antes, cuenta("Contenido"));
	}

	@Test
	public void eliminaEvento() throws Exception {
		Long calendarioId = calendario("Uno");
		Long eventoId = evento(null, calendarioId, "a.txt");
		Long adjuntos = adjuntos(eventoId);
		long antes = cuenta("Contenido");
		eventoCont.remove(new RemoveTran(eventoId));
		assertThrows(Ex.class, () -> eventoCont.findEx(eventoId));
		assertArrayEquals(new Object[0], eventos(calendarioId));
		assertNull(em.find(ContenidoList.class, adjuntos));
		assertEquals(antes - 1, cuenta("Contenido"));
	}

	@Test
	public void eliminaCalendarioConEventos() throws Exception {
		Long calendarioId = calendario("Uno");
		Long uno = evento(null, calendarioId, "a.txt", "b.txt");
		Long dos = evento(null, calendarioId, "c.txt");
		long antes = cuenta("Contenido");
		calendarioCont.remove(new RemoveTran(calendarioId));
		assertThrows(Ex.class, () -> calendarioCont.findEx(calendarioId));
		assertThrows(Ex.class, () -> eventoCont.findEx(uno));
		assertThrows(Ex.class, () -> eventoCont.findEx(dos));
		assertEquals(antes - 3, cuenta("Contenido"));
	}

	@Test
	public void registraPermisosAlDesplegar() {
		PermissionGroup grupo = PermissionList.getGrupos().get(InitCalendario.GESTION_CALENDARIO);
		assertEquals("Gestión de Calendarios", grupo.getNombre());
		assertEquals(8, grupo.getPermisos().size());
		for (PermissionObj permiso : grupo.getPermisos()) {
			assertTrue(permiso.getKey(), permiso.getKey().endsWith("_" + permiso.getAction()));
		}
	}

}
