package com.welravia.surfingscene.entity;

import java.io.Serializable;

/**
 * One entry of a system dictionary (e.g. a quick-comment phrase): its code and name.
 */
public class SysDictionary implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
