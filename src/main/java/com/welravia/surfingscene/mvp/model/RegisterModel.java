/*
 * Sends the two calls of a registration form through AiVideoApi: a request for a validation code
 * to a mobile number, then the form itself with that code. Both merge CommonModel's common
 * parameters first, add their keys and a "method" name, and pass the map through
 * buildRequestParams. Credentials and device identifiers are encrypted before they go in; the rest
 * are sent as given or as fixed values.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.api.response.BaseResponse;
import com.welravia.surfingscene.mvp.contract.FormSubmitContract;
import com.welravia.surfingscene.mvp.model.api.AiVideoApi;
import com.welravia.surfingscene.util.TripleDesCipher;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class RegisterModel extends CommonModel implements FormSubmitContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Requests a validation code through sendValidateCode: the mobile number goes in unencrypted,
     * with a fixed imsi and client_type 1.
     */
    @Override
    public Observable<BaseResponse> deleteItem(String userMobile) {
        Map<String,Object> map = new HashMap();
        map.putAll(super.getCommonParams());
        map.put("mobile",userMobile);
        map.put("imsi","460030000000000");
        map.put("client_type",1);
        map.put("method","aaaavalidatecode/send");
        return mRepositoryManager.obtainRetrofitService(AiVideoApi.class).sendValidateCode(super.buildRequestParams(map));
    }

    @Override
    public Observable<BaseResponse> submitForm(String userName, String passWord, String userImsi, String userImei, String cityCode, String captcha, String clientVersion, Integer apiVersion) {
        Map<String,Object> map = new HashMap();
        map.putAll(super.getCommonParams());
        // One try covers all four encryptions, so a failure stops the rest: if the password step
        // throws, password, imsi and imei are all missing while mobile is present.
        try {
            map.put("mobile", TripleDesCipher.encrypt(userName));
            map.put("password",TripleDesCipher.encrypt(passWord));
            map.put("imsi",TripleDesCipher.encrypt(userImsi));
            map.put("imei",TripleDesCipher.encrypt(userImei));
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("cityCode",cityCode);
        map.put("code",captcha);
        // name carries userName in plain text, while mobile carries its encrypted form.
        map.put("name",userName);
        map.put("clientVersion",clientVersion);
        map.put("osType","1");
        map.put("apiversion",apiVersion);
        // lng, lat, osType and the empty-string fields below are fixed values, sent on every
        // registration regardless of input.
        map.put("lng","123.43");
        map.put("lat","28.03");
        map.put("email","");
        map.put("baseLine","");
        map.put("clientType","");
        map.put("channelNum","");
        map.put("token","");
        map.put("carieerName","");
        map.put("carieerNo","");
        map.put("method","tyjxuser/register");
        return mRepositoryManager.obtainRetrofitService(AiVideoApi.class).register(super.buildRequestParams(map));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
