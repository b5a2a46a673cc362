/*
 * Describes the "/clientversion/get" call, reading the reply as ClientversionGetResponse. Its only
 * text param is keyName, which has a default, so the request can be sent without calling any
 * setter.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.ClientversionGetResponse;

import java.util.Map;

public class ClientversionGetRequest implements FFCSRequest<ClientversionGetResponse> {
	private static final long serialVersionUID = 4487928235787954769L;
	private Long nversion;
	/**
	 * Defaults to "GEYE_ANDROID" and is sent under the key keyName unless setKeyName replaces it.
	 */
	private String keyName = "GEYE_ANDROID";

	@Override
	public void check() throws ApiRuleException {

	}

	@Override
	public String getApiMethodName() {
		return "/clientversion/get";
	}

	@Override
	public Class<ClientversionGetResponse> getResponseClass() {
		return ClientversionGetResponse.class;
	}

	@Override
	public Map<String, String> getTextParams() {
		// Only keyName goes into the map. nversion has accessors but is not put here, so setting
		// it does not change what this method returns.
		FFCSHashMap txtParams = new FFCSHashMap();
		txtParams.put("keyName", keyName);
		return txtParams;
	}

	/**
	 * No timestamp is held. The getter returns null, and setTimestamp drops its value.
	 */
	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {

	}

	public Long getNversion() {
		return nversion;
	}

	public void setNversion(Long nversion) {
		this.nversion = nversion;
	}

	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

}
