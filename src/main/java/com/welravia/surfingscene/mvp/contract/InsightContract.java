package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Contract of the intelligence page (InsightActivity); its tabs query the server themselves: no calls of its own.
 */
public interface InsightContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
