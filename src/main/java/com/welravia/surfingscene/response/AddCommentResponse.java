/*
 * Adds nothing to FFCSResponse; AddCommentTask treats any non-null instance as success.
 */
package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;

public class AddCommentResponse extends FFCSResponse {
	private static final long serialVersionUID = 1L;
}
