package com.alsalor.base.contenido.cont;

import com.alsalor.base.contenido.entities.Contenido;
import com.alsalor.base.contenido.entities.ContenidoList;
import com.alsalor.core.logicalremove.RemoveType;

import java.util.List;

import javax.ejb.LocalBean;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * Controlador de las listas de archivos adjuntos.
 */
@Stateless
@LocalBean
public class ContenidoListCont {

	@PersistenceContext
	EntityManager em;

	/**
	 * Pone en el campo del dueño, por su setter, una lista nueva con los archivos (null sin
	 * archivos) y elimina la anterior.
	 */
	public void save(List<Contenido> adjuntos, Object owner, String campo, RemoveType removeType,
			ReferencedChangeType changeType, ReferencedNullableType nullableType) throws ReflectiveOperationException {
		// Builds the accessor suffix from the field name, e.g. "adjuntos" gives
		// getAdjuntos/setAdjuntos. An empty campo throws here.
		String propiedad = Character.toUpperCase(campo.charAt(0)) + campo.substring(1);
		ContenidoList anterior = (ContenidoList) owner.getClass().getMethod("get" + propiedad).invoke(owner);
		ContenidoList nueva = null;
		if (adjuntos != null && !adjuntos.isEmpty()) {
			nueva = new ContenidoList();
			nueva.setContenidos(adjuntos);
			em.persist(nueva);
		}
		// The owner points to the new list, or to null, before the old list is removed, so it
		// never refers to a removed entity.
		owner.getClass().getMethod("set" + propiedad, ContenidoList.class).invoke(owner, nueva);
		if (anterior != null) {
			em.remove(anterior);
		}
	}

	public void remove(Long id) {
		em.remove(em.find(ContenidoList.class, id));
	}

}
