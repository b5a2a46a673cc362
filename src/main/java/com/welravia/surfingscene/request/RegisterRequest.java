/*
 * Request object for the "/tyjxuser/register" method. The caller fills the fields through setters,
 * then getTextParams turns them into named text parameters. check accepts anything, so empty or
 * missing fields are sent as they are. getTimestamp always returns null, and setTimestamp discards
 * its argument.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.RegisterResponse;

import java.util.Map;

/**
 * Registers an app account beside "/tyjxuser/login": the mobile and IMSI (3DES hex), the password,
 * the current city's code, the SMS code and the name.
 */
public class RegisterRequest implements FFCSRequest<RegisterResponse> {
	private String mobile;
	private String password;
	private String cityCode;
	private String code;
	private String imsi;
	private String name;
	/**
	 * Defaults to 3 and is sent as the apiversion parameter unless setApiversion changes it.
	 */
	private Integer apiversion = 3;

	@Override
	public void check() throws ApiRuleException {
	}

	@Override
	public String getApiMethodName() {
		return "/tyjxuser/register";
	}

	@Override
	public Class<RegisterResponse> getResponseClass() {
		return RegisterResponse.class;
	}

	@Override
	public Map<String, String> getTextParams() {
		// The map keys are the parameter names sent with the request; renaming one changes what
		// the server receives.
		FFCSHashMap myMap = new FFCSHashMap();
		myMap.put("mobile", mobile);
		myMap.put("password", password);
		myMap.put("cityCode", cityCode);
		myMap.put("code", code);
		myMap.put("imsi", imsi);
		myMap.put("name", name);
		myMap.put("apiversion", apiversion);
		return myMap;
	}

	@Override
	public Long getTimestamp() {
		// No timestamp is kept, so any value given to setTimestamp is lost.
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getApiversion() {
		return apiversion;
	}

	public void setApiversion(Integer apiversion) {
		this.apiversion = apiversion;
	}
}
