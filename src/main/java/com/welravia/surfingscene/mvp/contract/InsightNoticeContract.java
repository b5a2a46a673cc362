package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Contract of the alarm list (InsightNoticeActivity), which queries the server itself: no calls of its own.
 */
public interface InsightNoticeContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
