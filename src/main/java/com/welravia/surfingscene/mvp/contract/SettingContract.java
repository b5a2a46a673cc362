package com.welravia.surfingscene.mvp.contract;

/**
 * Contract of the settings screen under the name the screen and model use; the same types as
 * ReservedContract12.
 */
public interface SettingContract extends ReservedContract12 {
}
