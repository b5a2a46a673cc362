/*
 * Activity-scoped model for DownloadListContract with no request of its own, so its work rests on
 * what BaseModel provides. Dagger fills the Gson and Application fields after construction, and
 * onDestroy clears them.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.DownloadListContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class DownloadListModel extends BaseModel implements DownloadListContract.Model {
    @Inject Gson gson;
    @Inject Application application;

    @Inject
    public DownloadListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
