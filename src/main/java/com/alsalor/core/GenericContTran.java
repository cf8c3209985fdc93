/*
 * Base for controllers that create, update and remove entities of type T from transfer objects TR,
 * with lookups that throw Ex when a record is missing. Subclasses implement create, update and
 * remove by RemoveTran, while remove by id wraps the id in a RemoveTran and delegates. The lookups
 * find T from the subclass's generic superclass, so they need a class that directly extends this
 * one with concrete type arguments.
 */
package com.alsalor.core;

import com.alsalor.core.ex.Ex;
import com.alsalor.core.logicalremove.RemoveTran;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * Controlador que añade, modifica y elimina registros de clase T con transferencias TR
 */
public abstract class GenericContTran<T, TR extends GenericTran<T>> {

	@PersistenceContext
	protected EntityManager em;

	public abstract T create(TR tran) throws Exception;

	public abstract T update(TR tran) throws Exception;

	public abstract T remove(RemoveTran tran) throws Exception;

	public T remove(Long id) throws Exception {
		return remove(new RemoveTran(id));
	}

	@SuppressWarnings("unchecked")
	public T findEx(Long id) throws Ex {
		// Reads T as the first type argument of the direct superclass, e.g. a subclass extending
		// GenericContTran<CalendarioEvento, CalendarioEventoTran> yields CalendarioEvento.
		Class<T> clase = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		// A null id skips the lookup and is reported like an unknown id, e.g. "No existe
		// Calendario con id null".
		T res = id == null ? null : em.find(clase, id);
		if (res == null) {
			throw new Ex("No existe " + clase.getSimpleName() + " con id " + id);
		}
		return res;
	}

	/**
	 * Los registros con esos ids, en ese orden; Ex si falta uno.
	 */
	public List<T> findEx(List<Long> ids) throws Ex {
		List<T> res = new ArrayList<>();
		// A null list gives an empty result; a repeated id adds the same record twice.
		if (ids != null) {
			for (Long id : ids) {
				res.add(findEx(id));
			}
		}
		return res;
	}

	protected void emptyEx(String value, String message) throws Ex {
		// Blank means null or only whitespace, so a name made of a single space fails, as the
		// calendar test expects.
		if (value == null || value.trim().isEmpty()) {
			throw new Ex(message);
		}
	}

	/**
	 * Only null counts as empty here; an argument whose static type is a Collection goes to the
	 * overload below, which also treats an empty collection as empty.
	 */
	protected boolean isEmpty(Object value) {
		return value == null;
	}

	protected boolean isEmpty(Collection<?> value) {
		return value == null || value.isEmpty();
	}

}
