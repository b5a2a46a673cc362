package com.welravia.android.api;

/**
 * A call of the older REST API failed: no connection, an HTTP error or an unreadable answer.
 */
public class ApiException extends Exception {

	private static final long serialVersionUID = 1L;

	public ApiException(String message) {
		super(message);
	}

	public ApiException(String message, Throwable cause) {
		super(message, cause);
	}

	public ApiException(Throwable cause) {
		super(cause);
	}
}
