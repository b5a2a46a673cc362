package com.welravia.surfingscene.mvp.contract;

/**
 * Contract of the watched-people tab (VipFragment) under the name the fragment and the presenter
 * factory use; VipView is VipContract's, VipModel2 is the model type VipContract.Model extends.
 */
public interface SpareContractB extends VipContract {
    interface VipModel2 extends VipModel {
    }
}
