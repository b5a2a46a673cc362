package com.welravia.surfingscene.di2;

import com.welravia.surfingscene.mvp.model.entity.SectionMultipleItem;
import com.welravia.surfingscene.mvp.model.entity.crops.AnswerInfo;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory that obtains the item list from HomeModule.provideList(). Because that method
 * always returns a new ArrayList, each get() yields a separate empty list and the null check never
 * fires.
 */
public final class HomeListFactory implements Factory<List<SectionMultipleItem<AnswerInfo>>> {

    private final HomeModule module;

    public HomeListFactory(HomeModule module) {
        this.module = module;
    }

    public static HomeListFactory create(HomeModule module) {
        return new HomeListFactory(module);
    }

    /**
     * Callers that need one shared list must hold on to the result, since calling again gives a
     * different list.
     */
    public List<SectionMultipleItem<AnswerInfo>> provideList() {
        return Preconditions.checkNotNull(module.provideList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public List<SectionMultipleItem<AnswerInfo>> get() {
        return provideList();
    }
}
