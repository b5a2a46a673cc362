/*
 * An activity-scoped MVPArms BaseModel created from an IRepositoryManager that declares no
 * requests of its own. onDestroy runs the base teardown before clearing the gson and application
 * references.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.AgriComDetailContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

@ActivityScope
public class AgriComDetailModel extends BaseModel implements AgriComDetailContract.Model {
    com.google.gson.Gson gson;
    Application application;

    public AgriComDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
