/*
 * Adapts HomeMainModule.provideModel to Dagger's Factory interface. Each get() takes a
 * HomeMainModel from modelProvider and returns it through the module. A null result is rejected
 * with a NullPointerException carrying the given message.
 */
package com.welravia.surfingscene.di2;

import com.welravia.surfingscene.mvp.contract.HomeMainContract;
import com.welravia.surfingscene.mvp.model.HomeMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeMainModelFactory  implements Factory<HomeMainContract.Model> {

    private final HomeMainModule module;

    private final Provider<HomeMainModel> modelProvider;

    public HomeMainModelFactory(HomeMainModule module, Provider<HomeMainModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static HomeMainModelFactory create(HomeMainModule module, Provider<HomeMainModel> modelProvider) {
        return new HomeMainModelFactory(module, modelProvider);
    }

    public HomeMainContract.Model provideModel() {
        // Nothing is cached here, so whether calls share one model is decided by modelProvider.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HomeMainContract.Model get() {
        return provideModel();
    }
}
