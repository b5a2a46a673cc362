/*
 * Supplies the mine tab's dependencies: the stored view and the MineModel argument as the
 * contract's Model.
 */
package com.welravia.surfingscene.di2;

import com.jess.arms.di.scope.FragmentScope;
import com.welravia.surfingscene.mvp.contract.MineContract;
import com.welravia.surfingscene.mvp.model.MineModel;

/**
 * Keeps the "mine" tab's view from the constructor.
 */
public class MineModule {
    private MineContract.View view;

    public MineModule(MineContract.View view) {
        this.view = view;
    }

    /**
     * Marked FragmentScope rather than ActivityScope, unlike the other screen modules here.
     */
    @FragmentScope
    public MineContract.View provideView() {
        return this.view;
    }

    @FragmentScope
    public MineContract.Model provideModel(MineModel model) {
        return model;
    }
}
