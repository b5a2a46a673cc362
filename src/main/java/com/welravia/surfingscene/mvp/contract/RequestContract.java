package com.welravia.surfingscene.mvp.contract;

import com.welravia.surfingscene.api.response.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract of the cancellation request (LogoutApplyActivity): sends the cancellation with the
 * verified SMS code.
 */
public interface RequestContract {
    interface View extends IView {
        void onRequestDone();
    }

    interface View2 extends View {
    }

    interface Model extends IModel {
        Observable<BaseResponse> submitRequest(String mobile, String apiversion, String code);
    }
}
