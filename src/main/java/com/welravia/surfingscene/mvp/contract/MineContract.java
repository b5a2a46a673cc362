package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Contract of the "mine" tab (MineFragment): no calls of its own.
 */
public interface MineContract {
    interface View2 extends IView {
    }

    interface View extends View2 {
    }

    interface Model extends IModel {
    }
}
