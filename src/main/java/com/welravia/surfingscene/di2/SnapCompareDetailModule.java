/*
 * Supplies the watched person's capture pager. provideView returns the view stored at
 * construction, and provideModel returns its SnapCompareDetailModel argument as
 * SnapCompareDetailContract.Model, each under ActivityScope.
 */
package com.welravia.surfingscene.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.welravia.surfingscene.mvp.contract.SnapCompareDetailContract;
import com.welravia.surfingscene.mvp.model.SnapCompareDetailModel;

/**
 * Keeps the watched person's capture pager view from the constructor.
 */
public class SnapCompareDetailModule {
    /**
     * Set once in the constructor; provideView hands back this same reference.
     */
    private SnapCompareDetailContract.View view;

    public SnapCompareDetailModule(SnapCompareDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    public SnapCompareDetailContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    public SnapCompareDetailContract.Model provideModel(SnapCompareDetailModel model) {
        return model;
    }
}
