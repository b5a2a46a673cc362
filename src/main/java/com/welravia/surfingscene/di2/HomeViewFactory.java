/*
 * Dagger Factory that returns the view held by HomeModule. Each get() yields the instance given to
 * the module's constructor. A null stored view makes get() throw NullPointerException.
 */
package com.welravia.surfingscene.di2;

import com.welravia.surfingscene.mvp.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeViewFactory implements Factory<HomeContract.View> {

    private final HomeModule module;

    public HomeViewFactory(HomeModule module) {
        this.module = module;
    }

    public static HomeViewFactory create(HomeModule module) {
        return new HomeViewFactory(module);
    }

    public HomeContract.View provideView() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HomeContract.View get() {
        return provideView();
    }
}
