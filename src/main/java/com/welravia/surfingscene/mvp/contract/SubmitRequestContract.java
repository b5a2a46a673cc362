/*
 * Pairs a model call that posts a cancellation request with a view callback that runs when the
 * request is done.
 */
package com.welravia.surfingscene.mvp.contract;

import com.welravia.surfingscene.api.response.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract of the cancellation reasons (LogoutReasonActivity, also named LogoutReasonContract).
 */
public interface SubmitRequestContract {
    interface View2 extends IView {
        void onRequestDone();
    }

    interface Model extends IModel {
        /**
         * Takes the mobile number, API version, reason and suggestion text, and answers with a
         * bare BaseResponse.
         */
        Observable<BaseResponse> submitRequest(String mobile, String apiversion, String offReason, String suggest);
    }
}
