package com.welravia.surfingscene.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.welravia.surfingscene.mvp.contract.SearchAgriKnowContract;
import com.welravia.surfingscene.mvp.model.SearchAgriKnowModel;

/**
 * Module of the knowledge search screen: keeps the screen given at construction as the
 * contract's view and hands out its model.
 */
public class SearchAgriKnowModule {
    private SearchAgriKnowContract.View2 view;

    public SearchAgriKnowModule(SearchAgriKnowContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public SearchAgriKnowContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public SearchAgriKnowContract.Model provideModel(SearchAgriKnowModel model) {
        return model;
    }
}
