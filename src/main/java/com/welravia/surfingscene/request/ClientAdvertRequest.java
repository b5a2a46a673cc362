/*
 * Describes the "/clientadvert/getAdvertByType" call with a single text param, clientType, and
 * reads the reply as ClientAdvertResponse.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.ClientAdvertResponse;

import java.util.Map;

public class ClientAdvertRequest implements FFCSRequest<ClientAdvertResponse>{
	/**
	 * Starts at 1, so a request built without calling setClientType still sends clientType 1.
	 */
	private Integer clientType = 1;

	/**
	 * Nothing is validated. A null set through setClientType is passed to put as is.
	 */
	@Override
	public void check() throws ApiRuleException {
	}

	@Override
	public String getApiMethodName() {
		return "/clientadvert/getAdvertByType";
	}

	@Override
	public Class<ClientAdvertResponse> getResponseClass() {
		return ClientAdvertResponse.class;
	}

	@Override
	public Map<String, String> getTextParams() {
		FFCSHashMap myMap = new FFCSHashMap();
		myMap.put("clientType", clientType);
		return myMap;
	}

	/**
	 * The getter returns null, and the setter stores nothing.
	 */
	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {

	}

	public Integer getClientType() {
		return clientType;
	}

	public void setClientType(Integer clientType) {
		this.clientType = clientType;
	}

}
