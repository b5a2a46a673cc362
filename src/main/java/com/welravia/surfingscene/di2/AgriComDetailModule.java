package com.welravia.surfingscene.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.welravia.surfingscene.mvp.contract.AgriComDetailContract;
import com.welravia.surfingscene.mvp.model.AgriComDetailModel;

/**
 * Module of the company detail screen: keeps the screen given at construction as the
 * contract's view and hands out its model.
 */
public class AgriComDetailModule {
    private AgriComDetailContract.View view;

    public AgriComDetailModule(AgriComDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    public AgriComDetailContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    public AgriComDetailContract.Model provideModel(AgriComDetailModel model) {
        return model;
    }
}
