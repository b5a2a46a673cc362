package com.welravia.surfingscene.mvp.contract;

/**
 * Contract of the capture pager under the name the screen and model use; the same types as
 * ReservedContract15.
 */
public interface SnapDetailContract extends ReservedContract15 {
}
