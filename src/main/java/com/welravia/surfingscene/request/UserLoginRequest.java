package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.UserLoginResponse;

import java.util.Map;

/**
 * Logs in with a camera platform (global eye) account: user name, password and the area's code.
 * The method name is not named anywhere in the code; it is this API's "/geyeuser/login".
 */
public class UserLoginRequest implements FFCSRequest<UserLoginResponse> {
	private String username;
	private String password;
	private String areaCode;

	@Override
	public void check() throws ApiRuleException {
	}

	@Override
	public String getApiMethodName() {
		return "/geyeuser/login";
	}

	@Override
	public Class<UserLoginResponse> getResponseClass() {
		return UserLoginResponse.class;
	}

	@Override
	public Map<String, String> getTextParams() {
		FFCSHashMap myMap = new FFCSHashMap();
		myMap.put("username", username);
		myMap.put("password", password);
		myMap.put("areaCode", areaCode);
		return myMap;
	}

	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
}
