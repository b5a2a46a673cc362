/*
 * Describes the "/tyjxuser/login" call: mobile, password and apiversion become text params, and
 * the reply is read as LoginResponse. The caller sets mobile and password, while apiversion has a
 * default.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.LoginResponse;

import java.util.Map;

public class LoginRequest implements FFCSRequest<LoginResponse> {
	private String mobile;
	private String password;
	/**
	 * Defaults to 3, which is sent unless setApiversion changes it.
	 */
	private Integer apiversion = 3;

	/**
	 * Nothing is validated, so null mobile or password values reach getTextParams unchanged.
	 */
	@Override
	public void check() throws ApiRuleException {

	}

	@Override
	public String getApiMethodName() {
		return "/tyjxuser/login";
	}

	@Override
	public Class<LoginResponse> getResponseClass() {
		return LoginResponse.class;
	}

	@Override
	public Map<String, String> getTextParams() {
		FFCSHashMap myMap = new FFCSHashMap();
		myMap.put("mobile", mobile);
		// password is placed in the params exactly as the field holds it.
		myMap.put("password", password);
		myMap.put("apiversion", apiversion);
		return myMap;
	}

	/**
	 * No timestamp is stored: the getter returns null, and setTimestamp keeps nothing.
	 */
	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {

	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public Integer getApiversion() {
		return apiversion;
	}

	public void setApiversion(Integer apiversion) {
		this.apiversion = apiversion;
	}

}
