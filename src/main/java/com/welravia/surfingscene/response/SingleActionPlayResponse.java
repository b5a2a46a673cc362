/*
 * Carries one GlobalEyeEntity that is null until set; it matches PlayResponse without the
 * ActionGeye field.
 */
package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;
import com.welravia.surfingscene.entity.GlobalEyeEntity;

public class SingleActionPlayResponse extends FFCSResponse {

	private GlobalEyeEntity geye;

	public GlobalEyeEntity getGeye() {
		return geye;
	}

	public void setGeye(GlobalEyeEntity geye) {
		this.geye = geye;
	}

}
