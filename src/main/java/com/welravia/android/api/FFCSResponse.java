package com.welravia.android.api;

import java.io.Serializable;

/**
 * Base of every answer of the older REST API: returnCode ("1" success, "0" failure) and msg; the
 * subclasses add the payload fields, read by field name from the JSON answer.
 */
public class FFCSResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String returnCode;
	private String msg;
	/** The answer's text as received. */
	private transient String body;

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
