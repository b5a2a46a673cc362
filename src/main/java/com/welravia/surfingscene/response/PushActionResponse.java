package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;
import com.welravia.surfingscene.entity.Push;
import java.util.List;

/**
 * Answer of "/push/action/list": the actions pushed in the time span.
 */
public class PushActionResponse extends FFCSResponse {

	private static final long serialVersionUID = 1L;

	private List<Push> pushList;

	public List<Push> getPushList() {
		return pushList;
	}

	public void setPushList(List<Push> pushList) {
		this.pushList = pushList;
	}
}
