/*
 * Declares a contract whose Model returns an Observable of BaseResponse for a password-reset
 * request made with a single mobile number, and whose View only shows a text message.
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
public interface FeedbackContract {
    interface View extends IView {
        void showTip(String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse> requestPasswordReset(String mobile);
    }
}
