package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;
import com.welravia.surfingscene.entity.ActionEntity;
import java.util.List;

/**
 * Answer of "/action/listNormal": the actions of a city, type and district.
 */
public class ActionNormalResponse extends FFCSResponse {

	private static final long serialVersionUID = 1L;

	private List<ActionEntity> actions;

	public List<ActionEntity> getActions() {
		return actions;
	}

	public void setActions(List<ActionEntity> actions) {
		this.actions = actions;
	}
}
