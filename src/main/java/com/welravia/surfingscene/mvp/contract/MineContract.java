package com.welravia.surfingscene.mvp.contract;

/**
 * Contract of the "mine" tab under the name the fragment and model use; the same types as
 * ReservedContract04.
 */
public interface MineContract extends ReservedContract04 {
}
