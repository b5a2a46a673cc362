/*
 * Adds nothing to FFCSResponse; readers get only the inherited fields.
 */
package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;

public class UserLoginResponse extends FFCSResponse {

}
