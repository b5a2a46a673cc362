package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * File management screen (videos and screenshots tabs): no calls of its own.
 */
public interface DownloadListContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
