package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Zoomable viewer of one image (PhotoBrowseContract is the same contract): the presenter takes
 * View2, the screen implements View.
 */
public interface ReservedContract06 {

    interface View2 extends IView {

    }

    interface View extends View2 {

    }

    interface Model extends IModel {

    }
}
