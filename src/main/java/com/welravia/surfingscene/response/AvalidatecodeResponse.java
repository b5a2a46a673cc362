/*
 * Adds nothing to FFCSResponse; AvalidatecodeTask reads just the inherited return code.
 */
package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;

public class AvalidatecodeResponse extends FFCSResponse {

}
