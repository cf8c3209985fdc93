package com.alsalor.core.logicalremove;

/**
 * Transferencia con el id del registro a eliminar.
 */
public class RemoveTran {

	private Long id;

	/**
	 * The id is stored unchanged, and it can be null. GenericContTran.remove(Long) wraps its
	 * argument here.
	 */
	public RemoveTran(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}

}
