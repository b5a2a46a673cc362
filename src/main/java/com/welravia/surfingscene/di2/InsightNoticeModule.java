/*
 * Supplies the alarm list's dependencies: the view stored from the constructor, and the model,
 * which is the InsightNoticeModel passed in, returned unchanged as the contract's Model type.
 */
package com.welravia.surfingscene.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.welravia.surfingscene.mvp.contract.InsightNoticeContract;
import com.welravia.surfingscene.mvp.model.InsightNoticeModel;

/**
 * Keeps the alarm list view from the constructor.
 */
public class InsightNoticeModule {
    private InsightNoticeContract.View view;

    public InsightNoticeModule(InsightNoticeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    public InsightNoticeContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    public InsightNoticeContract.Model provideModel(InsightNoticeModel model) {
        return model;
    }
}
