package com.welravia.surfingscene.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.welravia.surfingscene.mvp.contract.AgriKnowDetContract;
import com.welravia.surfingscene.mvp.model.AgriKnowDetModel;

/**
 * Module of the knowledge article screen: keeps the screen given at construction as the
 * contract's view and hands out its model.
 */
public class AgriKnowDetModule {
    private AgriKnowDetContract.View2 view;

    public AgriKnowDetModule(AgriKnowDetContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public AgriKnowDetContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public AgriKnowDetContract.Model provideModel(AgriKnowDetModel model) {
        return model;
    }
}
