package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Contract of the agricultural knowledge search screen.
 */
public interface SearchAgriKnowContract {
    interface View2 extends IView {
    }

    interface Model extends IModel {
    }
}
