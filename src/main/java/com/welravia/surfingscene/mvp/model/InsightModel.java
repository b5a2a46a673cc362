/*
 * Activity-scoped model for InsightContract with nothing beyond BaseModel but the injected Gson
 * and Application. Dagger sets both after the IRepositoryManager constructor runs, and onDestroy
 * clears them after base cleanup.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.InsightContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class InsightModel extends BaseModel implements InsightContract.Model {
    @Inject Gson gson;
    @Inject Application application;

    @Inject
    public InsightModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
