/*
 * Builds the Geye list request. It copies the CommonModel parameters into a new map, then adds the
 * account, the triple-DES-encrypted password, the area code, the platform flag, apiversion and the
 * method key. The map and getHeaders() then go to the AiVideoApi Retrofit service.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.DeviceContract;
import com.welravia.surfingscene.mvp.model.api.AiVideoApi;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.DeviceEntity;
import com.welravia.surfingscene.util.TripleDesCipher;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class DeviceListModel extends CommonModel implements DeviceContract.Model {

    @Inject Gson gson;
    @Inject Application application;

    @Inject
    public DeviceListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<DeviceEntity> requestGeyeList(String geyeAccount,
                                                    String geyePassword,
                                                    String areaCode,
                                                    Integer GeyePlatformFlag,
                                                    Integer apiversion) {
        Map<String, Object> req = new HashMap<>();
        // Common parameters go in first, so any key put below with the same name replaces the
        // shared value.
        req.putAll(getCommonParams());
        // The account is put before the encrypt call. If encrypt throws, the trace is printed and
        // the map goes out with geyeAccount but no geyePassword key.
        try {
            req.put("geyeAccount", geyeAccount);
            req.put("geyePassword", TripleDesCipher.encrypt(geyePassword));
        } catch (Exception e) {
            e.printStackTrace();
        }
        req.put("areaCode", areaCode);
        req.put("GeyePlatformFlag", GeyePlatformFlag);
        req.put("apiversion", apiversion);
        req.put("method", "AiVideoInterface/geyeAccount/requestGeyeList");
        // The raw map is passed with getHeaders() as a separate argument instead of going through
        // buildRequest.
        return mRepositoryManager.obtainRetrofitService(AiVideoApi.class).requestGeyeList(getHeaders(), req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(), so the destroyed model holds no reference to the
        // Application or Gson.
        this.gson = null;
        this.application = null;
    }
}
