package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Contract of the camera search screen (SearchDeviceActivity): it searches the already loaded
 * cameras, so it has no calls of its own.
 */
public interface SearchDeviceContract {
    interface View2 extends IView {
    }

    interface Model extends IModel {
    }
}
