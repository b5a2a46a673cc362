package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * One page of the screenshot preview: the presenter takes View2, the screen implements View.
 */
public interface PictureInfoContract {

    interface View2 extends IView {

    }

    interface View extends View2 {

    }

    interface Model extends IModel {

    }
}
