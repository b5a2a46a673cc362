package com.welravia.surfingscene.mvp.contract;

import com.welravia.surfingscene.api.response.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract of the SMS check before cancellation (LogoutVerificationActivity): submitPair asks for
 * the code, submitTriple checks it.
 */
public interface PairRequestContract {
    interface View2 extends IView {
        void onRequestSuccess();

        void finishRequest();
    }

    interface Model extends IModel {
        Observable<BaseResponse> submitPair(String mobile, String apiVersion);

        Observable<BaseResponse> submitTriple(String mobile, String apiVersion, String code);
    }
}
