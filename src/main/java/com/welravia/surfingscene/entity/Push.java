/*
 * Pairs one camera entity with one activity entity in a Serializable holder; both fields start
 * null and are set independently.
 */
package com.welravia.surfingscene.entity;

import java.io.Serializable;

public class Push  implements Serializable {
    private GlobalEyeEntity geye;

    public GlobalEyeEntity getGeye() {
		return geye;
	}

	public void setGeye(GlobalEyeEntity geye) {
		this.geye = geye;
	}

	public ActionEntity getAction() {
		return action;
	}

	public void setAction(ActionEntity action) {
		this.action = action;
	}

	private ActionEntity  action;

}
