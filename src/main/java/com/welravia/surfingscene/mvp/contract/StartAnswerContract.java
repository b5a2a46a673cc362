/*
 * Declares empty view and model contracts for the ask-a-question screen; View only extends View2
 * and adds no calls.
 */
package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Contract of the ask-a-question screen.
 */
public interface StartAnswerContract {
    interface View2 extends IView {
    }

    interface Model extends IModel {
    }

    interface View extends View2 {
    }
}
