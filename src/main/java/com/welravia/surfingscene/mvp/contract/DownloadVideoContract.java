/*
 * Marker contract for the downloaded videos tab, with no methods on either side.
 */
package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Contract of the downloaded videos tab.
 */
public interface DownloadVideoContract {

    interface View extends IView {

    }

    /**
     * Empty subtype, so a View2 can be used wherever View is expected.
     */
    interface View2 extends View {

    }

    interface Model extends IModel {

    }
}
