package com.welravia.surfingscene.entity;

import java.io.Serializable;

/**
 * One tile of the home menu grid: its id and name.
 */
public class GridViewEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
