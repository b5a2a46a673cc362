package com.welravia.surfingscene.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.welravia.surfingscene.mvp.contract.StartAnswerContract;
import com.welravia.surfingscene.mvp.model.StartAnswerModel;

/**
 * Module of the ask-a-question screen: keeps the screen given at construction as the
 * contract's view and hands out its model.
 */
public class StartAnswerModule {
    private StartAnswerContract.View view;

    public StartAnswerModule(StartAnswerContract.View view) {
        this.view = view;
    }

    @ActivityScope
    public StartAnswerContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    public StartAnswerContract.Model provideModel(StartAnswerModel model) {
        return model;
    }
}
