/*
 * Declares a contract whose Model submits feedback text with a phone number, user name and int
 * type and returns an Observable of BaseResponse, while View adds no methods.
 */
package com.welravia.surfingscene.mvp.contract;

import com.welravia.surfingscene.api.response.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ResponseContract {
    interface View extends IView {

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse> publishFeedback(String phoneNumber, String userName, String feedbackContent, int feedbackType);
    }
}
