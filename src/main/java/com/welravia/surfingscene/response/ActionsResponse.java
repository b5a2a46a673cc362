/*
 * Holds the ActionEntity list of the answer besides the base response fields. getActions returns
 * null when the list was never filled, so check before iterating.
 */
package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;
import com.welravia.surfingscene.entity.ActionEntity;
import java.util.List;

/**
 * Answer of "/action/list": the city's actions.
 */
public class ActionsResponse extends FFCSResponse {

	private static final long serialVersionUID = 1L;

	private List<ActionEntity> actions;

	public List<ActionEntity> getActions() {
		return actions;
	}

	public void setActions(List<ActionEntity> actions) {
		this.actions = actions;
	}
}
