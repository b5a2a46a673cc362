package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Contract of the expert detail screen.
 */
public interface ExpertDetailContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
