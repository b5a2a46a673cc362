package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Player of a downloaded local video: the presenter takes View2, the screen implements View.
 */
public interface PlayLocalVideoContract {

    interface View2 extends IView {

    }

    interface View extends View2 {

    }

    interface Model extends IModel {

    }
}
