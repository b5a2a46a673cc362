package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Contract of the home shell (HomeMainActivity).
 */
public interface HomeMainContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
