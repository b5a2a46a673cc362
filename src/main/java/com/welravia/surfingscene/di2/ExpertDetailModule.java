/*
 * Keeps the ExpertDetailContract view given at construction and returns it as the View. It also
 * exposes the concrete ExpertDetailModel as the contract's Model for the factories in this
 * package.
 */
package com.welravia.surfingscene.di2;

import com.welravia.surfingscene.mvp.model.ExpertDetailModel;
import com.jess.arms.di.scope.ActivityScope;

public class ExpertDetailModule {
    private com.welravia.surfingscene.mvp.contract.ExpertDetailContract.View view;

    public ExpertDetailModule(com.welravia.surfingscene.mvp.contract.ExpertDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    com.welravia.surfingscene.mvp.contract.ExpertDetailContract.View provideView() {
        return this.view;
    }


    @ActivityScope
    com.welravia.surfingscene.mvp.contract.ExpertDetailContract.Model provideModel(ExpertDetailModel model) {
        return model;
    }

}
