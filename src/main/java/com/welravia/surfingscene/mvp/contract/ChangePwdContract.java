/*
 * Defines the password-change contract. The model returns an RxJava Observable of BaseResponse for
 * a change request. The view, through View2, receives a loading message and a success callback.
 */
package com.welravia.surfingscene.mvp.contract;

import com.welravia.surfingscene.api.response.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * Description: 契约类
 * <p>
 * ================================================
 */
public interface ChangePwdContract {
    /**
     * View adds nothing, so implementing it means implementing both callbacks declared in View2.
     */
    interface View extends View2 {
    }

    interface View2 extends IView {
        void showLoadingMessage(String message);
        void showSuccess();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse> changePassword(String account, String oldPassword, String newPassword, Integer apiVersion);
    }
}
