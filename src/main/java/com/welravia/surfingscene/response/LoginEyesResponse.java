/*
 * Wraps a list of GlobalEyeEntity objects that starts null, in the same form as GeyeListResponse
 * and the geyes part of ActionInfoResponse.
 */
package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;
import com.welravia.surfingscene.entity.GlobalEyeEntity;

import java.util.List;

public class LoginEyesResponse extends FFCSResponse {

	private List<GlobalEyeEntity> geyes;

	public List<GlobalEyeEntity> getGeyes() {
		return geyes;
	}

	public void setGeyes(List<GlobalEyeEntity> geyes) {
		this.geyes = geyes;
	}

}
