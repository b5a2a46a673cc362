/*
 * Sends a password-reset request for a mobile number through AiVideoApi.postRequest. It adds to
 * the shared parameters a DES-encrypted fixed imsi value, apiversion 3 and the
 * aaaavalidatecode/losepassword method key.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.api.response.BaseResponse;
import com.welravia.surfingscene.mvp.contract.FeedbackContract;
import com.welravia.surfingscene.mvp.model.api.AiVideoApi;
import com.welravia.surfingscene.util.DesCipher;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ForgetPwdModel extends CommonModel implements FeedbackContract.Model {

    @Inject Gson gson;
    @Inject Application application;

    @Inject
    public ForgetPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> requestPasswordReset(String mobile) {
        Map<String, Object> req = new HashMap<>();
        req.putAll(getCommonParams());
        req.put("mobile", mobile);
        // The imsi is a constant literal, not a caller argument. DesCipher.encrypt is called
        // outside any try block, so a runtime exception it throws reaches the caller of
        // requestPasswordReset.
        req.put("imsi", DesCipher.encrypt("460038051328888"));
        // Fixed at the integer 3 instead of a value supplied by the caller.
        req.put("apiversion", 3);
        req.put("method", "aaaavalidatecode/losepassword");
        return mRepositoryManager.obtainRetrofitService(AiVideoApi.class).postRequest(buildRequest(req));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
