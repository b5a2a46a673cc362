package com.welravia.surfingscene.mvp.contract;

/**
 * Contract of the captures tab under the name the screen and model use; the same types as
 * ReservedContract14.
 */
public interface SnapContract extends ReservedContract14 {
}
