/*
 * Builds a paged device-file query for the Retrofit AiVideoApi service. getCloudVideos merges the
 * common parameters, then adds the user id, the user name passed through TripleDesCipher.encrypt,
 * the channel, storage location, time range, page size, page number, api version and method key.
 * It returns the Observable from getDeviceFiles.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.CloudVideoListContract;
import com.welravia.surfingscene.mvp.model.api.AiVideoApi;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.CloudVideoEntity;
import com.welravia.surfingscene.util.TripleDesCipher;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

@ActivityScope
public class CloudVideoListModel extends CommonModel implements CloudVideoListContract.Model {
    com.google.gson.Gson gson;
    Application application;

    public CloudVideoListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CloudVideoEntity> getCloudVideos(String userId, String userName, String puidAndChannelno, int
        storageLocation, String startTime, String endTime, Integer numPerPage, Integer pageNum, String apiVersion) {
        Map<String, Object> map = new HashMap<>();
        map.putAll(getCommonParams());
        map.put("userId", userId);
        // Only the user name is encrypted; if that throws, the trace is printed and the map goes
        // out without a userName key.
        try {
            map.put("userName", TripleDesCipher.encrypt(userName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("puidAndChannelno", puidAndChannelno);
        map.put("storageLocation", storageLocation);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // numPerPage and pageNum are boxed Integers stored as given, so a null one reaches
        // buildRequest as a null HashMap value.
        map.put("numPerPage", numPerPage);
        map.put("pageNum", pageNum);
        map.put("apiversion", apiVersion);
        map.put("method", "tianyan/getDeviceFilesTy");
        return mRepositoryManager.obtainRetrofitService(AiVideoApi.class).getDeviceFiles(buildRequest(map));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
