/*
 * Describes the "/tyjxuser/autologin" call: imsi and apiversion become text params, and the reply
 * is read as AutoLoginResponse. Only imsi has to be set by the caller, because apiversion already
 * has a value.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.AutoLoginResponse;

import java.util.Map;

public class AutoLoginRequest implements FFCSRequest<AutoLoginResponse>{
	private String imsi;
	/**
	 * Defaults to 3, so 3 is sent unless setApiversion replaces it. If set to null, null is what
	 * reaches put.
	 */
	private Integer apiversion = 3;
	

	/**
	 * No validation, so a null imsi is passed on unchanged.
	 */
	@Override
	public void check() throws ApiRuleException {
	}

	@Override
	public String getApiMethodName() {
		return "/tyjxuser/autologin";
	}

	@Override
	public Class<AutoLoginResponse> getResponseClass() {
		return AutoLoginResponse.class;
	}

	@Override
	public Map<String, String> getTextParams() {
		FFCSHashMap myMap = new FFCSHashMap();
		myMap.put("imsi", imsi);
		myMap.put("apiversion", apiversion);
		return myMap;
	}

	/**
	 * No timestamp: null comes out, and setTimestamp ignores its value.
	 */
	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {
		
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public Integer getApiversion() {
		return apiversion;
	}

	public void setApiversion(Integer apiversion) {
		this.apiversion = apiversion;
	}

}
