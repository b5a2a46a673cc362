/*
 * Adapts AgricultureExpertModule.provideModel to Dagger's Factory interface. Each get() takes an
 * AgricultureExpertModel from the injected provider and passes it through the module.
 * Preconditions.checkNotNull turns a null result into a NullPointerException with the given
 * message, so null is never returned.
 */
package com.welravia.surfingscene.di2;

import com.welravia.surfingscene.mvp.contract.AgricultureExpertContract;
import com.welravia.surfingscene.mvp.model.AgricultureExpertModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AgricultureExpertModelFactory  implements Factory<AgricultureExpertContract.Model> {

    private final AgricultureExpertModule module;

    private final Provider<AgricultureExpertModel> modelProvider;

    public AgricultureExpertModelFactory(AgricultureExpertModule module, Provider<AgricultureExpertModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Static creator equivalent to the constructor; each call returns a new, independent factory.
     */
    public static AgricultureExpertModelFactory create(AgricultureExpertModule module, Provider<AgricultureExpertModel> modelProvider) {
        return new AgricultureExpertModelFactory(module, modelProvider);
    }

    public AgricultureExpertContract.Model provideModel() {
        // Nothing is cached here, so whether repeated get() calls share one model depends entirely
        // on modelProvider.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AgricultureExpertContract.Model get() {
        return provideModel();
    }
}
