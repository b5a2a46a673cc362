package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Contract of the cancellation-done screen (LogoutSuccessActivity): no calls of its own.
 */
public interface LogoutSuccessContract {
    interface View2 extends IView {
    }

    interface Model extends IModel {
    }
}
