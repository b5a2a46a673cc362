/*
 * Declares empty interfaces chained so that Model extends VipModel2, then VipModel, then IModel,
 * while VipView extends IView.
 */
package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface VipContract {
    interface VipView extends IView {

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface VipModel extends IModel {

    }

    interface VipModel2 extends VipModel {
    }

    interface Model extends VipModel2 {
    }
}
