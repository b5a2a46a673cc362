/*
 * Carries one Clientversion. CheckVersionTask copies it out only when the return code equals "1"
 * and the value is non-null, and otherwise leaves its own field unchanged.
 */
package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;
import com.welravia.surfingscene.entity.Clientversion;

public class ClientversionGetResponse extends FFCSResponse {
	private static final long serialVersionUID = 1L;

	private Clientversion clientVersion;

	public Clientversion getClientversion() {
		return clientVersion;
	}

	public void setClientversion(Clientversion clientVersion) {
		this.clientVersion = clientVersion;
	}
}
