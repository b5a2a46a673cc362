package com.welravia.surfingscene.mvp.contract;

import com.welravia.surfingscene.api.response.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract of the registration screen (RegisterActivity): deleteItem asks for the SMS code,
 * submitForm registers the account.
 */
public interface FormSubmitContract {
    interface View2 extends IView {
        void displayMessage(String message);

        void clearForm();

        void onSubmitSuccess(BaseResponse baseResponse);
    }

    interface Model extends IModel {
        Observable<BaseResponse> deleteItem(String mobile);

        Observable<BaseResponse> submitForm(String userName, String passWord, String userImsi, String userImei, String cityCode, String captcha, String clientVersion, Integer apiVersion);
    }
}
