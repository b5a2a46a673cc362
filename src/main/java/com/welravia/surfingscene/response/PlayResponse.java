/*
 * Carries the GlobalEyeEntity to play together with a separate ActionGeye held in
 * buckupActionGeye. Both fields start null and are set independently through their setters.
 */
package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.ActionGeye;
import com.welravia.surfingscene.entity.GlobalEyeEntity;

/**
 * 播放Response
 * 
 */
public class PlayResponse extends FFCSResponse {
	/**
	 * A fixed value, so serialized forms keep matching only while this number stays unchanged.
	 */
	private static final long serialVersionUID = 6924430264617066924L;
	private GlobalEyeEntity geye;
	private ActionGeye buckupActionGeye;

	public GlobalEyeEntity getGeye() {
		return geye;
	}

	public void setGeye(GlobalEyeEntity geye) {
		this.geye = geye;
	}

	public ActionGeye getBuckupActionGeye() {
		return buckupActionGeye;
	}

	public void setBuckupActionGeye(ActionGeye buckupActionGeye) {
		this.buckupActionGeye = buckupActionGeye;
	}

}
