/*
 * Sends the two SMS steps of a verification flow through UserApi.commonRequest: one asks for a
 * code to be sent to a mobile number, the other submits that number with the code the user typed.
 * Both start from CommonModel's common parameters, add their own keys and a "method" name, and
 * pass the map through buildRequestParams. The Retrofit Observable is returned unsubscribed, so no
 * request goes out until the caller subscribes.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.api.response.BaseResponse;
import com.welravia.surfingscene.mvp.contract.PairRequestContract;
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
public class LogoutVerificationModel extends CommonModel implements PairRequestContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public LogoutVerificationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> submitPair(String userMobile, String apiVersion) {
        Map<String,Object> map = new HashMap();
        // Common parameters go in first, so any key put afterwards replaces a common key of the
        // same name.
        map.putAll(super.getCommonParams());
        try {
            // If TripleDesCipher throws, the trace is printed and the request is still built, but
            // with no "mobile" key.
            map.put("mobile",TripleDesCipher.encrypt(userMobile));
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("apiversion",apiVersion);
        map.put("method","aaaavalidatecode/send_validate_code");
        return mRepositoryManager.obtainRetrofitService(UserApi.class).commonRequest(super.buildRequestParams(map));

    }

    @Override
    public Observable<BaseResponse> submitTriple(String mobile,String apiVersion,String code) {
        Map<String,Object> map = new HashMap();
        map.putAll(super.getCommonParams());
        try {
            map.put("mobile",TripleDesCipher.encrypt(mobile));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The code goes in as entered; only the mobile number is encrypted.
        map.put("code",code);
        map.put("apiversion",apiVersion);
        map.put("method","tyjxuser/sms_verify");
        return mRepositoryManager.obtainRetrofitService(UserApi.class).commonRequest(super.buildRequestParams(map));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
