/*
 * Declares a chain of empty interfaces: Model extends VideoRotationModel2, which extends
 * VideoRotationModel and so IModel, while VideoRotationView extends IView.
 */
package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface VideoRotationContract {
    interface VideoRotationView extends IView {

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface VideoRotationModel extends IModel {

    }

    interface VideoRotationModel2 extends VideoRotationModel {
    }

    interface Model extends VideoRotationModel2 {
    }
}
