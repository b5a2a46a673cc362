/*
 * An activity-scoped MVPArms BaseModel built from an IRepositoryManager. It adds no requests, and
 * on destroy it runs the base teardown and then clears its gson and application references.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.AddMemberContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

@ActivityScope
public class AddMemberModel extends BaseModel implements AddMemberContract.Model {
    com.google.gson.Gson gson;
    Application application;

    public AddMemberModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
