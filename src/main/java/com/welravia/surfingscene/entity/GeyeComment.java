package com.welravia.surfingscene.entity;

import java.io.Serializable;

/**
 * One comment of the older comment API (by camera puid and channel): who wrote it, when and the
 * text.
 */
public class GeyeComment implements Serializable {

	private static final long serialVersionUID = 1L;

	private String commentusername;
	private String addtimeString;
	private String content;

	public String getCommentusername() {
		return commentusername;
	}

	public void setCommentusername(String commentusername) {
		this.commentusername = commentusername;
	}

	public String getAddtimeString() {
		return addtimeString;
	}

	public void setAddtimeString(String addtimeString) {
		this.addtimeString = addtimeString;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
