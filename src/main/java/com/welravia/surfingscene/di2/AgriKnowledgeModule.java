package com.welravia.surfingscene.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.welravia.surfingscene.mvp.contract.AgriKnowledgeContract;
import com.welravia.surfingscene.mvp.model.AgriKnowledgeModel;

/**
 * Module of the agricultural knowledge screen: keeps the screen given at construction as the
 * contract's view and hands out its model.
 */
public class AgriKnowledgeModule {
    private AgriKnowledgeContract.View2 view;

    public AgriKnowledgeModule(AgriKnowledgeContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public AgriKnowledgeContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public AgriKnowledgeContract.Model provideModel(AgriKnowledgeModel model) {
        return model;
    }
}
