/*
 * Builds a version-update check for the Retrofit UserApi service and returns it as an Observable.
 * requestVersionUpdate starts from the map returned by getCommonParams. It adds the current
 * version, OS type, the imsi passed through DesCipher.encrypt, the api version, the model and the
 * method key, then hands the map to buildRequest.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.UpdateVersionContract;
import com.welravia.surfingscene.mvp.model.api.UserApi;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.VersionUpdateEntity;
import com.welravia.surfingscene.util.DesCipher;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

@ActivityScope
public class AboutAppModel extends CommonModel implements UpdateVersionContract.Model {
    com.google.gson.Gson gson;
    Application application;

    public AboutAppModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<VersionUpdateEntity> requestVersionUpdate(int nowVer, String osType, String imsi, Integer
        apiVersion, String model) {
        Map<String, Object> map = new HashMap<>();
        // The common parameters go in first, so any key of the same name put below replaces the
        // common value.
        map.putAll(getCommonParams());
        map.put("nowVer", nowVer);
        map.put("osType", osType);
        map.put("imsi", DesCipher.encrypt(imsi));
        map.put("apiversion",apiVersion);
        map.put("model",model);
        map.put("method","newclientversion/isUpdateVersionNew");
        return mRepositoryManager.obtainRetrofitService(UserApi.class).checkVersionUpdate(buildRequest(map));
    }

    @Override
    public void onDestroy() {
        // DesCipher.encrypt above has no catch, so anything it throws leaves requestVersionUpdate
        // before a request is built. Teardown here runs the base step first, then drops both
        // references.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
