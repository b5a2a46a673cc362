/*
 * Dagger Factory that returns the view stored in AgricultureExpertModule. Every get() yields the
 * same instance the module was constructed with. If the module holds null, get() throws
 * NullPointerException.
 */
package com.welravia.surfingscene.di2;

import com.welravia.surfingscene.mvp.contract.AgricultureExpertContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgricultureExpertViewFactory implements Factory<AgricultureExpertContract.View> {

    private final AgricultureExpertModule module;

    public AgricultureExpertViewFactory(AgricultureExpertModule module) {
        this.module = module;
    }

    public static AgricultureExpertViewFactory create(AgricultureExpertModule module) {
        return new AgricultureExpertViewFactory(module);
    }

    public AgricultureExpertContract.View provideView() {
        // The message matches Dagger's wording for a provider that returned null.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AgricultureExpertContract.View get() {
        return provideView();
    }
}
