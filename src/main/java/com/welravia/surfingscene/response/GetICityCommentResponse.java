/*
 * Wraps a list of ICityGeyeComment objects on top of FFCSResponse. The field has no initializer,
 * so getGeyeComments returns null until setGeyeComments runs.
 */
package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;
import com.welravia.surfingscene.entity.ICityGeyeComment;

import java.util.List;

public class GetICityCommentResponse extends FFCSResponse {

	private static final long serialVersionUID = 1L;

	private List<ICityGeyeComment> geyeComments;

	public List<ICityGeyeComment> getGeyeComments() {
		return geyeComments;
	}

	public void setGeyeComments(List<ICityGeyeComment> geyeComments) {
		this.geyeComments = geyeComments;
	}

}
