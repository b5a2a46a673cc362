/*
 * Supplies the capture pager's dependencies: the view kept from the constructor and the
 * SnapDetailModel argument, returned as SnapDetailContract.Model, both under ActivityScope.
 */
package com.welravia.surfingscene.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.welravia.surfingscene.mvp.contract.SnapDetailContract;
import com.welravia.surfingscene.mvp.model.SnapDetailModel;

/**
 * Keeps the capture pager view from the constructor.
 */
public class SnapDetailModule {
    private SnapDetailContract.View view;

    public SnapDetailModule(SnapDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    public SnapDetailContract.View provideView() {
        return this.view;
    }

    /**
     * Returns the argument itself, with no wrapping.
     */
    @ActivityScope
    public SnapDetailContract.Model provideModel(SnapDetailModel model) {
        return model;
    }
}
