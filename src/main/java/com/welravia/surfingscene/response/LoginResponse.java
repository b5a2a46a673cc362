package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;

/**
 * Answer of "/tyjxuser/login": the user's nickname besides returnCode and msg.
 */
public class LoginResponse extends FFCSResponse {

	private static final long serialVersionUID = 1L;

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
