/*
 * Describes the "/aaaavalidatecode/send" call: mobile and imis become text params, and the reply
 * is read as AvalidatecodeResponse.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.AvalidatecodeResponse;

import java.util.Map;

public class AvalidatecodeRequest implements FFCSRequest<AvalidatecodeResponse> {
	/**
	 * The field and its key are both spelled imis. The key is a literal in getTextParams, so
	 * renaming only the field changes nothing that is sent.
	 */
	private String imis;
	private String mobile;

	/**
	 * Empty check, so either field may be null.
	 */
	@Override
	public void check() throws ApiRuleException {

	}

	@Override
	public String getApiMethodName() {
		return "/aaaavalidatecode/send";
	}

	@Override
	public Class<AvalidatecodeResponse> getResponseClass() {
		return AvalidatecodeResponse.class;
	}

	@Override
	public Map<String, String> getTextParams() {
		FFCSHashMap myMap = new FFCSHashMap();
		myMap.put("mobile", mobile);
		myMap.put("imis", imis);
		return myMap;
	}

	/**
	 * Timestamps are not kept: the getter returns null.
	 */
	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {

	}

	public String getImis() {
		return imis;
	}

	public void setImis(String imis) {
		this.imis = imis;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

}
