/*
 * Stores the AgricultureExpertContract view passed to its constructor and hands it out as the
 * View. It also exposes the concrete AgricultureExpertModel as the contract's Model type, for the
 * factories in this package.
 */
package com.welravia.surfingscene.di2;

import com.welravia.surfingscene.mvp.model.AgricultureExpertModel;
import com.jess.arms.di.scope.ActivityScope;

public class AgricultureExpertModule {
    private com.welravia.surfingscene.mvp.contract.AgricultureExpertContract.View view;

    public AgricultureExpertModule(com.welravia.surfingscene.mvp.contract.AgricultureExpertContract.View view) {
        this.view = view;
    }

    @ActivityScope
    com.welravia.surfingscene.mvp.contract.AgricultureExpertContract.View provideView() {
        return this.view;
    }


    @ActivityScope
    com.welravia.surfingscene.mvp.contract.AgricultureExpertContract.Model provideModel(AgricultureExpertModel model) {
        return model;
    }

}
