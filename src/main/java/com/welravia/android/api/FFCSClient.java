package com.welravia.android.api;

/**
 * Client of the older REST API: sends a request and reads the answer into its response class.
 */
public interface FFCSClient {

	/** Sends the request as a form POST. */
	<T extends FFCSResponse> T execute(FFCSRequest<T> request) throws ApiException;

	/** Sends the request as a GET with the parameters in the query. */
	<T extends FFCSResponse> T executeGet(FFCSRequest<T> request) throws ApiException;
}
