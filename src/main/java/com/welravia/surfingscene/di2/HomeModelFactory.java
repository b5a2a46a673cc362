/*
 * Adapts HomeModule.provideModel to Dagger's Factory interface. Each get() asks modelProvider for
 * a HomeModel and passes it through the module. Preconditions.checkNotNull throws
 * NullPointerException with the given message rather than returning null.
 */
package com.welravia.surfingscene.di2;

import com.welravia.surfingscene.mvp.contract.HomeContract;
import com.welravia.surfingscene.mvp.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeModelFactory implements Factory<HomeContract.Model> {

    private final HomeModule module;

    private final Provider<HomeModel> modelProvider;

    public HomeModelFactory(HomeModule module, Provider<HomeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static HomeModelFactory create(HomeModule module, Provider<HomeModel> modelProvider) {
        return new HomeModelFactory(module, modelProvider);
    }

    public HomeContract.Model provideModel() {
        // This factory caches nothing, so model sharing across calls depends on modelProvider
        // alone.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HomeContract.Model get() {
        return provideModel();
    }
}
