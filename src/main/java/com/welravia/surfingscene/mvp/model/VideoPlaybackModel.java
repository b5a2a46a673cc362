/*
 * Fetches recorded video for one device channel in three ways: a paged list of cloud files, a
 * paged list filtered by reqType and fileLocation, and the play address of the file in a time
 * range. Each method starts from CommonModel's common parameters, adds userId, an encrypted
 * userName, puidAndChannelno and the time range, names its server method, and sends the map
 * through buildRequestParams to a matching AiVideoApi call that returns a typed entity. The
 * methods share no state, so they can be called in any order.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.VideoFileContract;
import com.welravia.surfingscene.mvp.model.api.AiVideoApi;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.CloudVideoEntity;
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
public class VideoPlaybackModel extends CommonModel implements VideoFileContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public VideoPlaybackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * storageLocation is a primitive and always sent; numPerPage and pageNum are boxed, so a null
     * from the caller goes into the map as null rather than a default.
     */
    @Override
    public Observable<CloudVideoEntity> getCloudVideos(String userId, String userName, String puidAndChannelno, int storageLocation, String startTime, String endTime, Integer numPerPage, Integer pageNum, String apiVersion) {
        Map<String,Object> map = new HashMap();
        map.putAll(super.getCommonParams());
        map.put("userId",userId);
        // If encryption throws, userName is left out and the request is still built with the other
        // keys.
        try {
            map.put("userName",TripleDesCipher.encrypt(userName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("puidAndChannelno",puidAndChannelno);
        map.put("storageLocation",storageLocation);
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        map.put("numPerPage",numPerPage);
        map.put("pageNum",pageNum);
        map.put("apiversion",apiVersion);
        map.put("method","tianyan/getDeviceFilesTy");
        return mRepositoryManager.obtainRetrofitService(AiVideoApi.class).getCloudVideos(super.buildRequestParams(map));
    }

    /**
     * Like getCloudVideos, but with no storageLocation and with reqType and fileLocation added,
     * under "tianyan/getLocationFiles".
     */
    @Override
    public Observable<LocalVideoEntity> getLocalVideos(String userId, String userName, String puidAndChannelno, String startTime, String endTime, Integer numPerPage, Integer pageNum, Integer reqType, Integer fileLocation, String apiVersion) {
        Map<String,Object> map = new HashMap();
        map.putAll(super.getCommonParams());
        map.put("userId",userId);
        try {
            // Same fallback as in getCloudVideos: a failed encryption drops only the userName key.
            map.put("userName",TripleDesCipher.encrypt(userName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("puidAndChannelno",puidAndChannelno);
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        map.put("numPerPage",numPerPage);
        map.put("pageNum",pageNum);
        map.put("reqType",reqType);
        map.put("fileLocation",fileLocation);
        map.put("apiversion",apiVersion);
        map.put("method","tianyan/getLocationFiles");
        return mRepositoryManager.obtainRetrofitService(AiVideoApi.class).getLocalVideos(super.buildRequestParams(map));
    }

    /**
     * Takes no paging; it asks "tianyan/getLocalFilePlay" for the file between startTime and
     * endTime at fileLocation and returns a LocalVideoRtspEntity.
     */
    @Override
    public Observable<LocalVideoRtspEntity> getLocalVideoRtsp(String userId, String userName, String puidAndChannelno, String startTime, String endTime, Integer fileLocation, String apiVersion) {
        Map<String,Object> map = new HashMap();
        map.putAll(super.getCommonParams());
        map.put("userId",userId);
        try {
            map.put("userName",TripleDesCipher.encrypt(userName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("puidAndChannelno",puidAndChannelno);
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        map.put("fileLocation",fileLocation);
        map.put("apiversion",apiVersion);
        map.put("method","tianyan/getLocalFilePlay");
        return mRepositoryManager.obtainRetrofitService(AiVideoApi.class).getLocalVideoRtsp(super.buildRequestParams(map));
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
