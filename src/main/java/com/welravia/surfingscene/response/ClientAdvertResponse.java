/*
 * Holds the enable flag as text, plus the advert. Compare the flag as a string, e.g.
 * "1".equals(getEnable()). Both fields are null when they were never set.
 */
package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;
import com.welravia.surfingscene.entity.ClientAdvert;

/**
 * Answer of "/clientadvert/getAdvertByType": whether the start advert is shown ("1"/"0") and the
 * advert.
 */
public class ClientAdvertResponse extends FFCSResponse {

	private static final long serialVersionUID = 1L;

	private String enable;
	private ClientAdvert clientAdvert;

	public String getEnable() {
		return enable;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}

	public ClientAdvert getClientAdvert() {
		return clientAdvert;
	}

	public void setClientAdvert(ClientAdvert clientAdvert) {
		this.clientAdvert = clientAdvert;
	}
}
