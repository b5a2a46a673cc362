/*
 * Dagger Factory that returns HomeMainModule's stored view. Each get() gives the same instance the
 * module was built with, or throws NullPointerException if that was null.
 */
package com.welravia.surfingscene.di2;

import com.welravia.surfingscene.mvp.contract.HomeMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeMainViewFactory implements Factory<HomeMainContract.View> {

    private final HomeMainModule module;

    public HomeMainViewFactory(HomeMainModule module) {
        this.module = module;
    }

    public static HomeMainViewFactory create(HomeMainModule module) {
        return new HomeMainViewFactory(module);
    }

    public HomeMainContract.View provideView() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HomeMainContract.View get() {
        return provideView();
    }
}
