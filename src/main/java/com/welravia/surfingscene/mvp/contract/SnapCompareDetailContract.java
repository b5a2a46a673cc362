package com.welravia.surfingscene.mvp.contract;

/**
 * Contract of a watched person's captures under the name the screen and model use; the same types as
 * ReservedContract13.
 */
public interface SnapCompareDetailContract extends ReservedContract13 {
}
