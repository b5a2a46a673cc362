/*
 * Builds and sends the player screen's requests: the stream address of a device channel, an image
 * upload, and three control calls that carry a ptzDirection and stepLength. The map-based calls
 * start from CommonModel's common parameters, add their own keys plus a "method" name, and go
 * through buildRequestParams to AiVideoApi or UserApi. The upload skips the map and sends the file
 * as one multipart part straight to UserApi. No state is kept between calls apart from the
 * injected fields.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.ObjectUtils;
import com.welravia.surfingscene.api.response.BaseResponse;
import com.welravia.surfingscene.mvp.contract.GeyeAddressContract;
import com.welravia.surfingscene.mvp.model.api.AiVideoApi;
import com.welravia.surfingscene.mvp.model.api.UserApi;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.GeyeAddrEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.UploadImageEntity;
import com.welravia.surfingscene.util.TripleDesCipher;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class PlayerModel extends CommonModel implements GeyeAddressContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public PlayerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * areaCode must not be null, since it is trimmed at once; if it is neither blank nor "0", it
     * needs at least two characters or substring throws.
     */
    @Override
    public Observable<GeyeAddrEntity> fetchGeyeAddr(long timestampId, String puidAndChannelno, Integer reqFlag, int streamingType, String areaCode, int plid, Integer loginFlag, String userId, Integer ptzLag, Integer timestampType, String imsi, String imei, int netType, Integer apiVersion) {
        Map<String,Object> map = new HashMap();
        map.putAll(super.getCommonParams());
        map.put("puidAndChannelno", puidAndChannelno);
        map.put("reqFlag", reqFlag);
        // Province code is derived from the first two digits of the area code
        String userProvinceId;
        // For example, areaCode "4401" gives "44" + "0000" = "440000", while a blank or "0"
        // areaCode takes the fixed "350000". The blank test trims but the "0" test does not, and
        // userCityId and areaCode receive the untrimmed value.
        if (ObjectUtils.isEmpty(areaCode.trim()) || areaCode.equals("0")) {
            userProvinceId = "350000";
        } else {
            userProvinceId = areaCode.substring(0, 2) + "0000";
        }
        map.put("userProvinceId", userProvinceId);
        map.put("userCityId", areaCode);
        map.put("areaCode", areaCode);
        map.put("timestampId", timestampId);
        map.put("streamingType", streamingType);
        map.put("plid", plid);
        map.put("loginFlag", loginFlag);
        map.put("userId", userId);
        try {
            // Both encryptions share one try: if imsi fails, imei is skipped and neither key is
            // sent; if only imei fails, imsi goes alone.
            map.put("imsi", TripleDesCipher.encrypt(imsi));
            map.put("imei", TripleDesCipher.encrypt(imei));
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("ptzlag", ptzLag);
        map.put("timestampType", timestampType);
        // deviceType and vPlayer are fixed at 1 on every call, whatever the caller passes.
        map.put("deviceType", 1);
        map.put("netType", netType);
        map.put("apiversion", apiVersion);
        map.put("vPlayer", 1);
        map.put("method","geye/play2");
        return mRepositoryManager.obtainRetrofitService(AiVideoApi.class).getGeyeAddr(super.buildRequestParams(map));
    }

    @Override
    public Observable<UploadImageEntity> uploadImage(String userId, String filePath) {
        // The path is not checked here; the body reads the file only when the request is written,
        // so a missing file shows up as an error on the returned Observable.
        File file = new File(filePath);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The part is named "file" and keeps the file's own name; userId travels as a separate
        // argument and no common parameters are added.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return mRepositoryManager.obtainRetrofitService(UserApi.class).uploadImage(userId,body);
    }

    /**
     * All three control calls send userId, puidAndChannelno, ptzDirection and stepLength; this one
     * adds timeLength and names "tianyan/cloudControl".
     */
    @Override
    public Observable<BaseResponse> updateDeviceInfo(String userId, String puidAndChannelno, String ptzDirection, Integer stepLength, Integer timeLength, Integer apiVersion) {
        Map<String,Object> map = new HashMap();
        map.putAll(super.getCommonParams());
        map.put("userId",userId);
        map.put("puidAndChannelno",puidAndChannelno);
        map.put("ptzDirection",ptzDirection);
        map.put("stepLength",stepLength);
        map.put("timeLength",timeLength);
        map.put("apiversion",apiVersion);
        map.put("method","tianyan/cloudControl");
        return mRepositoryManager.obtainRetrofitService(UserApi.class).commonRequest(super.buildRequestParams(map));
    }

    /**
     * Same shape as updateDeviceInfo, but sends areaCode in place of timeLength, under
     * "userGeyeAccount/sjkdPTZControl".
     */
    @Override
    public Observable<BaseResponse> updateDeviceAddress(String userId, String puidAndChannelno, String ptzDirection, Integer stepLength, String areaCode, Integer apiVersion) {
        Map<String,Object> map = new HashMap();
        map.putAll(super.getCommonParams());
        map.put("userId",userId);
        map.put("puidAndChannelno",puidAndChannelno);
        map.put("ptzDirection",ptzDirection);
        map.put("stepLength",stepLength);
        map.put("areaCode",areaCode);
        map.put("apiversion",apiVersion);
        map.put("method","userGeyeAccount/sjkdPTZControl");
        return mRepositoryManager.obtainRetrofitService(UserApi.class).commonRequest(super.buildRequestParams(map));
    }

    /**
     * vauptzAdd and vauptzPort are sent under the lower-case keys "vauptzadd" and "vauptzport",
     * which are the names the server receives.
     */
    @Override
    public Observable<BaseResponse> updateDeviceLocation(String userId, String puidAndChannelno, String ptzDirection, Integer stepLength, String vauptzAdd, String vauptzPort, Integer apiVersion) {
        Map<String,Object> map = new HashMap();
        map.putAll(super.getCommonParams());
        map.put("userId",userId);
        map.put("puidAndChannelno",puidAndChannelno);
        map.put("ptzDirection",ptzDirection);
        map.put("stepLength",stepLength);
        map.put("vauptzadd",vauptzAdd);
        map.put("vauptzport",vauptzPort);
        map.put("apiversion",apiVersion);
        map.put("method","userGeyeAccount/qqyPTZControl");
        return mRepositoryManager.obtainRetrofitService(UserApi.class).commonRequest(super.buildRequestParams(map));
    }

    /**
     * Base teardown first, then the injected fields are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
