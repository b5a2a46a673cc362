/*
 * Fetches the feedback entries for one phone number. The number and the
 * userfeedback/getUserFeedback method key are added to the shared CommonModel parameters. The map
 * is wrapped by buildRequest and sent through AiVideoApi.getUserFeedback, which yields a
 * UserFeedbackEntity stream.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.UserFeedbackContract;
import com.welravia.surfingscene.mvp.model.api.AiVideoApi;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.UserFeedbackEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class FeedBackReplyModel extends CommonModel implements UserFeedbackContract.Model {
    @Inject Gson gson;
    @Inject Application application;

    @Inject
    public FeedBackReplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UserFeedbackEntity> getUserFeedback(String phoneNumber) {
        Map<String, Object> req = new HashMap<>();
        // Copied first, so the phoneNumber and method keys below win over any shared key of the
        // same name.
        req.putAll(getCommonParams());
        req.put("phoneNumber", phoneNumber);
        req.put("method", "userfeedback/getUserFeedback");
        return mRepositoryManager.obtainRetrofitService(AiVideoApi.class).getUserFeedback(buildRequest(req));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        // Released after the base cleanup; the request method does not read either field.
        this.application = null;
    }
}
