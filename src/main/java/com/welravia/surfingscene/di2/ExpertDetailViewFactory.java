/*
 * Dagger Factory that returns ExpertDetailModule's stored view. Each get() yields the instance
 * given to the module's constructor. A module built with null makes get() throw
 * NullPointerException.
 */
package com.welravia.surfingscene.di2;

import com.welravia.surfingscene.mvp.contract.ExpertDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpertDetailViewFactory implements Factory<ExpertDetailContract.View> {

    private final ExpertDetailModule module;

    public ExpertDetailViewFactory(ExpertDetailModule module) {
        this.module = module;
    }

    public static ExpertDetailViewFactory create(ExpertDetailModule module) {
        return new ExpertDetailViewFactory(module);
    }

    public ExpertDetailContract.View provideView() {
        // The message matches Dagger's wording for a provider that returned null.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ExpertDetailContract.View get() {
        return provideView();
    }
}
