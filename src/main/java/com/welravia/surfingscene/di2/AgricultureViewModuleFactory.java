/*
 * Dagger Factory that supplies AgricultureKnowledgeContract.View by calling
 * AgriKnowledgeModule.provideView() on each get(). Preconditions.checkNotNull turns a null from
 * the module into a NullPointerException, so injection never receives null.
 */
package com.welravia.surfingscene.di2;

import com.welravia.surfingscene.mvp.contract.AgricultureKnowledgeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgricultureViewModuleFactory implements Factory<AgricultureKnowledgeContract.View> {

    private final AgriKnowledgeModule module;

    public AgricultureViewModuleFactory(AgriKnowledgeModule module) {
        this.module = module;
    }

    /**
     * Static creator equivalent to the constructor; each call returns a separate factory bound to
     * the given module.
     */
    public static AgricultureViewModuleFactory create(AgriKnowledgeModule module) {
        return new AgricultureViewModuleFactory(module);
    }

    public AgricultureKnowledgeContract.View provideView() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AgricultureKnowledgeContract.View get() {
        return provideView();
    }
}
