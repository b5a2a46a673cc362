/*
 * Backs the video list with four calls that follow one pattern: copy the CommonModel parameters
 * into a fresh map, add the caller's arguments, triple-DES-encrypt the credential field, set the
 * method key and send through AiVideoApi. Cloud files, local file lists and local playback go
 * through buildRequest, while getDevices passes the raw map with getHeaders(). Each call builds
 * its own map, so the calls share no request state and may run in any order.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.VideoListContract;
import com.welravia.surfingscene.mvp.model.api.AiVideoApi;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.CloudVideoEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.DeviceEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.LocalVideoEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.LocalVideoRtspEntity;
import com.welravia.surfingscene.util.TripleDesCipher;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class InsightNoticeDetailModel extends CommonModel implements VideoListContract.Model {
    @Inject Gson gson;
    @Inject Application application;

    @Inject
    public InsightNoticeDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Requests a page of cloud-stored files for one device channel. storageLocation is a primitive
     * int, so it is always present; the boxed numPerPage and pageNum are put into the map as
     * given, null included.
     */
    @Override
    public Observable<CloudVideoEntity> getCloudVideos(String userId,
                                                       String userName,
                                                       String puidAndChannelno,
                                                       int storageLocation,
                                                       String startTime,
                                                       String endTime,
                                                       Integer numPerPage,
                                                       Integer pageNum,
                                                       String apiversion) {
        Map<String, Object> req = new HashMap<>();
        // Shared parameters go in first; each key added after this replaces a shared key of the
        // same name.
        req.putAll(getCommonParams());
        req.put("userId", userId);
        // If encrypting userName throws, the trace is printed and the request is sent without a
        // userName key.
        try {
            req.put("userName", TripleDesCipher.encrypt(userName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        req.put("puidAndChannelno", puidAndChannelno);
        req.put("storageLocation", storageLocation);
        req.put("startTime", startTime);
        req.put("endTime", endTime);
        req.put("numPerPage", numPerPage);
        req.put("pageNum", pageNum);
        // apiversion is a String here but an Integer in getDevices, so the map holds different
        // types for the two calls.
        req.put("apiversion", apiversion);
        req.put("method", "tianyan/getDeviceFilesTy");
        return mRepositoryManager.obtainRetrofitService(AiVideoApi.class).getDeviceFiles(buildRequest(req));
    }

    /**
     * Builds the same map as DeviceListModel.requestGeyeList, key for key, and likewise sends it
     * raw with headers instead of through buildRequest.
     */
    @Override
    public Observable<DeviceEntity> getDevices(String geyeAccount,
                                                    String geyePassword,
                                                    String areaCode,
                                                    Integer GeyePlatformFlag,
                                                    Integer apiversion) {
        Map<String, Object> req = new HashMap<>();
        req.putAll(getCommonParams());
        // geyeAccount is put inside the try but before encrypt, so a failure leaves the account in
        // and only the password out.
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
        return mRepositoryManager.obtainRetrofitService(AiVideoApi.class).requestGeyeList(getHeaders(), req);
    }

    /**
     * Asks for playback of local recordings between startTime and endTime. The time strings are
     * passed unchanged, so their format is whatever the caller supplies.
     */
    @Override
    public Observable<LocalVideoRtspEntity> getLocalVideoRtsp(String userId,
                                                              String userName,
                                                              String puidAndChannelno,
                                                              String startTime,
                                                              String endTime,
                                                              Integer fileLocation,
                                                              String apiversion) {
        Map<String, Object> req = new HashMap<>();
        req.putAll(getCommonParams());
        req.put("userId", userId);
        try {
            req.put("userName", TripleDesCipher.encrypt(userName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        req.put("puidAndChannelno", puidAndChannelno);
        req.put("startTime", startTime);
        req.put("endTime", endTime);
        req.put("fileLocation", fileLocation);
        req.put("apiversion", apiversion);
        req.put("method", "tianyan/getLocalFilePlay");
        return mRepositoryManager.obtainRetrofitService(AiVideoApi.class).getLocalFilePlay(buildRequest(req));
    }

    /**
     * Lists local recordings a page at a time and forwards reqType and fileLocation beside the
     * paging pair. It builds the same map as LocalVideoModel.getLocalVideos.
     */
    @Override
    public Observable<LocalVideoEntity> getLocalVideos(String userId,
                                                       String userName,
                                                       String puidAndChannelno,
                                                       String startTime,
                                                       String endTime,
                                                       Integer numPerPage,
                                                       Integer pageNum,
                                                       Integer reqType,
                                                       Integer fileLocation,
                                                       String apiversion) {
        Map<String, Object> req = new HashMap<>();
        req.putAll(getCommonParams());
        req.put("userId", userId);
        try {
            req.put("userName", TripleDesCipher.encrypt(userName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        req.put("puidAndChannelno", puidAndChannelno);
        req.put("startTime", startTime);
        req.put("endTime", endTime);
        req.put("numPerPage", numPerPage);
        req.put("pageNum", pageNum);
        req.put("reqType", reqType);
        req.put("fileLocation", fileLocation);
        req.put("apiversion", apiversion);
        req.put("method", "tianyan/getLocationFiles");
        return mRepositoryManager.obtainRetrofitService(AiVideoApi.class).getLocationFiles(buildRequest(req));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after base cleanup; none of the four request builders
        // reads them.
        this.gson = null;
        this.application = null;
    }
}
