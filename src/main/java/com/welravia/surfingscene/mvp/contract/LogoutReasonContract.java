package com.welravia.surfingscene.mvp.contract;

/**
 * Contract of the cancellation reasons under the name its presenter factory uses; the same types
 * as SubmitRequestContract.
 */
public interface LogoutReasonContract extends SubmitRequestContract {
}
