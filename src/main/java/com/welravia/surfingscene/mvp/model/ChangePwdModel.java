/*
 * Builds a password-change request for the Retrofit UserApi service. changePassword merges the
 * common parameters and adds the account, old password and new password, each passed through
 * TripleDesCipher.encrypt. It then adds the api version and the method key, hands the map to
 * buildRequest and returns the resulting Observable.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.api.response.BaseResponse;
import com.welravia.surfingscene.mvp.contract.ChangePwdContract;
import com.welravia.surfingscene.mvp.model.api.UserApi;
import com.welravia.surfingscene.util.TripleDesCipher;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

@ActivityScope
public class ChangePwdModel extends CommonModel implements ChangePwdContract.Model {
    com.google.gson.Gson gson;
    Application application;

    public ChangePwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> changePassword(String account, String oldPassword, String newPassword, Integer
        apiVersion) {
        Map<String, Object> map = new HashMap<>();
        map.putAll(getCommonParams());
        // If any encrypt call throws, the stack trace is printed and the keys not yet added stay
        // out of the map, but the request is still built and returned.
        try {
            map.put("account", TripleDesCipher.encrypt(account));
            map.put("oldPassword", TripleDesCipher.encrypt(oldPassword));
            map.put("newPassword", TripleDesCipher.encrypt(newPassword));
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("apiversion", apiVersion);
        map.put("method", "tianyan/unifiedUpdatePwd");
        return mRepositoryManager.obtainRetrofitService(UserApi.class).updatePassword(buildRequest(map));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
