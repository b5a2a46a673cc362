/*
 * Holds an ActionEntity and a list of GlobalEyeEntity objects on top of the FFCSResponse base.
 * Neither field has an initializer, so both getters return null until their setters run.
 */
package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;
import com.welravia.surfingscene.entity.ActionEntity;
import com.welravia.surfingscene.entity.GlobalEyeEntity;

import java.util.List;

public class ActionInfoResponse extends FFCSResponse {

	private ActionEntity action;

	private List<GlobalEyeEntity> geyes;

	public ActionEntity getAction() {
		return action;
	}

	public void setAction(ActionEntity action) {
		this.action = action;
	}

	public List<GlobalEyeEntity> getGeyes() {
		return geyes;
	}

	public void setGeyes(List<GlobalEyeEntity> geyes) {
		this.geyes = geyes;
	}

}
