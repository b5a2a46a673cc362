/*
 * Fetches a page of local recordings for one device channel. The caller's ids, time range, paging,
 * request type and file location are laid over the CommonModel parameters, and userName is
 * triple-DES-encrypted. The map then goes through buildRequest to AiVideoApi.getLocationFiles, the
 * same map InsightNoticeDetailModel.getLocalVideos builds.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.LocalRecordsContract;
import com.welravia.surfingscene.mvp.model.api.AiVideoApi;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.LocalVideoEntity;
import com.welravia.surfingscene.util.TripleDesCipher;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class LocalVideoModel extends CommonModel implements LocalRecordsContract.Model {

    @Inject Gson gson;
    @Inject Application application;

    @Inject
    public LocalVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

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
        // An encryption failure is printed and swallowed, so the request still goes out but with
        // no userName key.
        try {
            req.put("userName", TripleDesCipher.encrypt(userName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        req.put("puidAndChannelno", puidAndChannelno);
        req.put("startTime", startTime);
        req.put("endTime", endTime);
        // numPerPage and pageNum are boxed, so a null is put into the map as is rather than
        // replaced by a default.
        req.put("numPerPage", numPerPage);
        req.put("pageNum", pageNum);
        req.put("reqType", reqType);
        req.put("fileLocation", fileLocation);
        // apiversion comes from the caller as a String rather than being fixed here.
        req.put("apiversion", apiversion);
        req.put("method", "tianyan/getLocationFiles");
        return mRepositoryManager.obtainRetrofitService(AiVideoApi.class).getLocationFiles(buildRequest(req));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base cleanup, leaving the model with no reference to the Application.
        this.gson = null;
        this.application = null;
    }
}
