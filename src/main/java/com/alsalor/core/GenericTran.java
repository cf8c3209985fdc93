package com.alsalor.core;

import com.alsalor.core.extras.Op;

import java.lang.reflect.ParameterizedType;

/**
 * Transferencia de datos para añadir/modificar registros de clase T
 */
public abstract class GenericTran<T> {

	private Long id;
	private T me;

	public abstract T build(Op op) throws IllegalArgumentException, IllegalAccessException;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * El registro sobre el que escribe build; uno nuevo si no se ha asignado.
	 */
	@SuppressWarnings("unchecked")
	public T getMe() {
		if (me == null) {
			try {
				// Same reflection as GenericContTran.findEx. T also needs a no-argument
				// constructor, otherwise this throws IllegalStateException.
				me = ((Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0])
						.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return me;
	}

	public void setMe(T me) {
		this.me = me;
	}

}
