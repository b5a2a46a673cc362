package com.welravia.surfingscene.mvp.contract;

/**
 * Contract of the cancellation-done screen under the name its model uses; the same types as
 * ReservedContract03.
 */
public interface LogoutSuccessContract extends ReservedContract03 {
}
