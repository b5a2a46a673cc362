/*
 * Submits an account cancellation request. The triple-DES-encrypted mobile number, the code, the
 * caller's apiversion and the tyjxuser/tyjxuser_off method key are added to the CommonModel
 * parameters. The map is wrapped by buildRequest and posted through UserApi.postRequest.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.api.response.BaseResponse;
import com.welravia.surfingscene.mvp.contract.RequestContract;
import com.welravia.surfingscene.mvp.model.api.UserApi;
import com.welravia.surfingscene.util.TripleDesCipher;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LogoutApplyModel extends CommonModel implements RequestContract.Model {

    @Inject Gson gson;
    @Inject Application application;

    @Inject
    public LogoutApplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> submitRequest(String mobile, String apiversion, String code) {
        Map<String, Object> req = new HashMap<>();
        req.putAll(getCommonParams());
        // A failed encryption is only printed, so the request is still sent, lacking the mobile
        // key.
        try {
            req.put("mobile", TripleDesCipher.encrypt(mobile));
        } catch (Exception e) {
            e.printStackTrace();
        }
        req.put("code", code);
        // apiversion arrives as a String and is stored as one, unlike ForgetPwdModel, which puts
        // the integer 3.
        req.put("apiversion", apiversion);
        req.put("method", "tyjxuser/tyjxuser_off");
        return mRepositoryManager.obtainRetrofitService(UserApi.class).postRequest(buildRequest(req));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
