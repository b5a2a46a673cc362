/*
 * Wraps a list of GeyeComment objects on top of FFCSResponse. The field has no initializer, so
 * getComments returns null until setComments is called.
 */
package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;
import com.welravia.surfingscene.entity.GeyeComment;

import java.util.List;

public class GetCommentRespone extends FFCSResponse {

	private static final long serialVersionUID = 1L;

	private List<GeyeComment> comments;

	public List<GeyeComment> getComments() {
		return comments;
	}

	public void setComments(List<GeyeComment> comments) {
		this.comments = comments;
	}

}
