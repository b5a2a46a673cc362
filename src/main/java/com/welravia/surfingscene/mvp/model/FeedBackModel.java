/*
 * Turns a feedback submission into one POST. The phone number, user name, text and numeric type
 * are laid over the shared CommonModel parameters with the userfeedback/publishFeedback method
 * key. The map is then wrapped by buildRequest and sent through UserApi.postRequest.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.api.response.BaseResponse;
import com.welravia.surfingscene.mvp.contract.ResponseContract;
import com.welravia.surfingscene.mvp.model.api.UserApi;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class FeedBackModel extends CommonModel implements ResponseContract.Model {
    @Inject Gson gson;
    @Inject Application application;

    @Inject
    public FeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> publishFeedback(String phoneNumber,
                                                    String userName,
                                                    String feedbackContent,
                                                    int feedbackType) {
        Map<String, Object> req = new HashMap<>();
        // Copied first, so each key added below replaces a shared key of the same name.
        req.putAll(getCommonParams());
        req.put("phoneNumber", phoneNumber);
        req.put("userName", userName);
        req.put("feedbackContent", feedbackContent);
        // feedbackType is an int autoboxed to Integer, so the map holds a number, not a string.
        req.put("feedbackType", feedbackType);
        req.put("method", "userfeedback/publishFeedback");
        // buildRequest wraps the whole map, method key included, before the UserApi service posts
        // it.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).postRequest(buildRequest(req));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
