/*
 * An activity-scoped MVPArms BaseModel built from an IRepositoryManager. It defines no requests,
 * and on destroy it calls the base teardown, then sets its gson and application fields to null.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.AgriCompanyContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

@ActivityScope
public class AgriCompanyModel extends BaseModel implements AgriCompanyContract.Model {
    com.google.gson.Gson gson;
    Application application;

    public AgriCompanyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
