/*
 * Adds nothing to FFCSResponse, so readers get just the inherited fields.
 */
package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;

public class LosePasswordResponse extends FFCSResponse {

}
