/*
 * Holds a pushed notice's title and text as serializable fields with plain getters and setters.
 */
package com.welravia.surfingscene.entity;

import java.io.Serializable;

/**
 * A pushed notice: title and text.
 */
public class Notice implements Serializable {

	/**
	 * Fixed serialization version, so stored notices still deserialize while it stays 1.
	 */
	private static final long serialVersionUID = 1L;

	private String title;
	private String content;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
