package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Swipeable screenshot preview (PicturePreviewContract is the same contract): the presenter takes
 * View2, the screen implements View.
 */
public interface ReservedContract08 {

    interface View2 extends IView {

    }

    interface View extends View2 {

    }

    interface Model extends IModel {

    }
}
