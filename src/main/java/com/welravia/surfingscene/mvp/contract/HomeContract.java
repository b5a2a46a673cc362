package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Contract of the agriculture home fragment (HomeFragment): its view and its model.
 */
public interface HomeContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
