/*
 * Stores the HomeMainContract view passed to its constructor and returns it as the View. It also
 * exposes the concrete HomeMainModel as the contract's Model for the factories in this package.
 */
package com.welravia.surfingscene.di2;

import com.welravia.surfingscene.mvp.model.HomeMainModel;
import com.jess.arms.di.scope.ActivityScope;

public class HomeMainModule {

    private com.welravia.surfingscene.mvp.contract.HomeMainContract.View view;

    public HomeMainModule(com.welravia.surfingscene.mvp.contract.HomeMainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    com.welravia.surfingscene.mvp.contract.HomeMainContract.View provideView() {
        return this.view;
    }


    @ActivityScope
    com.welravia.surfingscene.mvp.contract.HomeMainContract.Model provideModel(HomeMainModel model) {
        return model;
    }

}
