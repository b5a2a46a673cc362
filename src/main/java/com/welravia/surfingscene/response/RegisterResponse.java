/*
 * Adds nothing to FFCSResponse beyond a serialVersionUID.
 */
package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;

public class RegisterResponse extends FFCSResponse {
	private static final long serialVersionUID = 1L;

}
