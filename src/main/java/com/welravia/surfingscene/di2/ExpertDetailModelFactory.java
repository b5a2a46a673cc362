/*
 * Adapts ExpertDetailModule.provideModel to Dagger's Factory interface. Each get() pulls an
 * ExpertDetailModel from modelProvider and routes it through the module.
 * Preconditions.checkNotNull throws NullPointerException with the given message instead of
 * returning null.
 */
package com.welravia.surfingscene.di2;

import com.welravia.surfingscene.mvp.contract.ExpertDetailContract;
import com.welravia.surfingscene.mvp.model.ExpertDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExpertDetailModelFactory  implements Factory<ExpertDetailContract.Model> {

    private final ExpertDetailModule module;

    private final Provider<ExpertDetailModel> modelProvider;

    public ExpertDetailModelFactory(ExpertDetailModule module, Provider<ExpertDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ExpertDetailModelFactory create(ExpertDetailModule module, Provider<ExpertDetailModel> modelProvider) {
        return new ExpertDetailModelFactory(module, modelProvider);
    }

    public ExpertDetailContract.Model provideModel() {
        // No instance is kept here; sharing one model across calls depends only on what
        // modelProvider returns.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ExpertDetailContract.Model get() {
        return provideModel();
    }
}
