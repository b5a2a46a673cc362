/*
 * Sends a mobile number and an imis value to /aaaavalidatecode/losepassword and reads the reply as
 * LosePasswordResponse; callers fill both fields through the setters before the parameter map is
 * built.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.LosePasswordResponse;

import java.util.Map;

public class LosePasswordRequest implements FFCSRequest<LosePasswordResponse> {
	private String	mobile;
	private String	imis;

	@Override
	public String getApiMethodName() {
		return "/aaaavalidatecode/losepassword";
	}

	@Override
	public Map<String, String> getTextParams() {
		// Keys match the field names, and a new map is built on each call, so setter calls made
		// after one map is built show up only in the next one.
		FFCSHashMap myMap = new FFCSHashMap();
		myMap.put("mobile", this.mobile);
		myMap.put("imis", this.imis);
		return myMap;
	}

	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {

	}

	@Override
	public void check() throws ApiRuleException {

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

	@Override
	public Class<LosePasswordResponse> getResponseClass() {
		return LosePasswordResponse.class;
	}

}
