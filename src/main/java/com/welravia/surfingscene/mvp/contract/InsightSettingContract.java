package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Contract of the intelligence settings (InsightSettingActivity): no calls of its own.
 */
public interface InsightSettingContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
