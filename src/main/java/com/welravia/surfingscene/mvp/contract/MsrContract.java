package com.welravia.surfingscene.mvp.contract;

/**
 * Contract of the strangers tab under the name the screen and model use; the same types as
 * ReservedContract05.
 */
public interface MsrContract extends ReservedContract05 {
}
