package com.welravia.surfingscene.mvp.contract;

/**
 * Contract of the home shell (HomeMainActivity): the same View and Model as SpareContractX, under
 * the name the presenter, model and module use.
 */
public interface HomeMainContract extends SpareContractX {
}
