package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Zoomable viewer of one image: the presenter takes View2, the screen implements View.
 */
public interface PhotoBrowseContract {

    interface View2 extends IView {

    }

    interface View extends View2 {

    }

    interface Model extends IModel {

    }
}
