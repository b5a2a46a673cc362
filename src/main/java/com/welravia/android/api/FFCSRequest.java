package com.welravia.android.api;

import java.util.Map;

/**
 * One call of the older REST API: the method it names, its text parameters and the response class
 * the JSON answer is read into.
 */
public interface FFCSRequest<T extends FFCSResponse> {

	/** Checks the parameters before the call is sent. */
	void check() throws ApiRuleException;

	/** The API method: a path such as "/geye/list", or the last segment of the client's URL. */
	String getApiMethodName();

	Class<T> getResponseClass();

	/** Wire key to value; null or empty values are left out. */
	Map<String, String> getTextParams();

	Long getTimestamp();

	void setTimestamp(Long timestamp);
}
