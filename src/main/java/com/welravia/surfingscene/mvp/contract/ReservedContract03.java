package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Contract of the cancellation-done screen (LogoutSuccessActivity, also named
 * LogoutSuccessContract): no calls of its own.
 */
public interface ReservedContract03 {
    interface View2 extends IView {
    }

    interface Model extends IModel {
    }
}
