/*
 * Fragment-scoped model for DevicePageContract that declares no request methods of its own. Dagger
 * builds it from the IRepositoryManager, then sets gson and application, and onDestroy drops both.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.DevicePageContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class DeviceModel extends BaseModel implements DevicePageContract.Model {
    @Inject Gson gson;
    @Inject Application application;

    @Inject
    public DeviceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
