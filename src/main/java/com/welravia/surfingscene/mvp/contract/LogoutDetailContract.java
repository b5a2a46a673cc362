package com.welravia.surfingscene.mvp.contract;

/**
 * Contract of the cancellation explanation under the name its presenter factory and model use; the same types as
 * ReservedContract02.
 */
public interface LogoutDetailContract extends ReservedContract02 {
}
