/*
 * Logs a user in. The account and password are each triple-DES-encrypted and added to the
 * CommonModel parameters along with the caller's imsi, apiversion 5 and the appLogin method key.
 * The map goes straight to AiVideoApi.appLogin, which yields a UserEntity stream.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.LoginContract;
import com.welravia.surfingscene.mvp.model.api.AiVideoApi;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.UserEntity;
import com.welravia.surfingscene.util.TripleDesCipher;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends CommonModel implements LoginContract.Model {

    @Inject Gson gson;
    @Inject Application application;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UserEntity> login(String account, String password, String imsi) {
        Map<String, Object> req = new HashMap<>();
        req.putAll(getCommonParams());
        // Both fields share one try. If encrypting the account throws, neither key is added; if
        // only the password fails, the account is sent alone.
        try {
            req.put("account", TripleDesCipher.encrypt(account));
            req.put("password", TripleDesCipher.encrypt(password));
        } catch (Exception e) {
            e.printStackTrace();
        }

        req.put("imsi", imsi);
        req.put("apiversion", 5);
        req.put("method", "AiVideoInterface/verification/appLogin");
        // The map is passed as is, without buildRequest or getHeaders().
        return mRepositoryManager.obtainRetrofitService(AiVideoApi.class).appLogin(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
