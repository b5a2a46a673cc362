package com.welravia.surfingscene.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.welravia.surfingscene.mvp.contract.AgriCompanyContract;
import com.welravia.surfingscene.mvp.model.AgriCompanyModel;

/**
 * Module of the company list screen: keeps the screen given at construction as the
 * contract's view and hands out its model.
 */
public class AgriCompanyModule {
    private AgriCompanyContract.View view;

    public AgriCompanyModule(AgriCompanyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    public AgriCompanyContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    public AgriCompanyContract.Model provideModel(AgriCompanyModel model) {
        return model;
    }
}
