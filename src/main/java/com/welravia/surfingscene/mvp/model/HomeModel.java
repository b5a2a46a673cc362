/*
 * Fragment-scoped CommonModel for HomeContract that adds no requests. It only keeps the Gson and
 * Application that Dagger injects after construction, and lets them go in onDestroy.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.HomeContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Inject;

@FragmentScope
public class HomeModel extends CommonModel implements HomeContract.Model {

    @Inject Gson gson;
    @Inject Application application;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
