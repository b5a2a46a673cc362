/*
 * Builds the login request: getUser merges the shared parameters from CommonModel with encrypted
 * credentials, the imsi, an API version and a method name into one map. It hands that map to the
 * AiVideoApi login call obtained from the repository manager and returns the resulting Observable.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.UserContract;
import com.welravia.surfingscene.mvp.model.api.AiVideoApi;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.UserEntity;
import com.welravia.surfingscene.util.TripleDesCipher;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

@ActivityScope
public class WelcomeModel extends CommonModel implements UserContract.Model {
    /**
     * The constructor does not set this or application; both stay null until assigned from
     * outside, and onDestroy clears them again.
     */
    Gson gson;
    Application application;


    public WelcomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UserEntity> getUser(String account, String password, String imsi) {
        Map<String, Object> map = new HashMap<>();
        // The common parameters go in first, so any key put below with the same name replaces the
        // shared value.
        map.putAll(getCommonParams());
        // account and password are sent encrypted
        try {
            map.put("account", TripleDesCipher.encrypt(account));
            map.put("password", TripleDesCipher.encrypt(password));
        } catch (Exception e) {
            // On an encryption failure the trace is printed and the map lacks account and
            // password, yet the request below is still built and returned.
            e.printStackTrace();
        }

        map.put("imsi", imsi);
        map.put("apiversion", 5);
        map.put("method", "AiVideoInterface/verification/appLogin");
        return mRepositoryManager.obtainRetrofitService(AiVideoApi.class)
                .login(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are cleared after the base cleanup has run, so gson and application are
        // null once onDestroy returns.
        this.gson = null;
        this.application = null;
    }

}
