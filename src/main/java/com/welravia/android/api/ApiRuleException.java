package com.welravia.android.api;

/**
 * A request's parameters break a rule checked by FFCSRequest.check() before it is sent.
 */
public class ApiRuleException extends ApiException {

	private static final long serialVersionUID = 1L;

	public ApiRuleException(String message) {
		super(message);
	}
}
