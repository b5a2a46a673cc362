/*
 * Carries the telephone number for an auto-login, and AutoLoginTask stores each instance the
 * client returns so callers can read it.
 */
package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;

public class AutoLoginResponse extends FFCSResponse {

	private String telephoneNum;

	public String getTelephoneNum() {
		return telephoneNum;
	}

	public void setTelephoneNum(String telephone) {
		this.telephoneNum = telephone;
	}

}
