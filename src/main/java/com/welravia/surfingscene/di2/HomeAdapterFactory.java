package com.welravia.surfingscene.di2;

import com.welravia.surfingscene.mvp.model.entity.SectionMultipleItem;
import com.welravia.surfingscene.mvp.model.entity.crops.AnswerInfo;
import com.welravia.surfingscene.mvp.ui.adapter.HomeNewAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger Factory for HomeNewAdapter. Each get() first obtains a list from listProvider, then has
 * HomeModule build a new adapter over it. When the list provider is a HomeListFactory, every
 * adapter therefore starts on its own new, empty list.
 */
public final class HomeAdapterFactory implements Factory<HomeNewAdapter> {

    private final HomeModule module;

    private final Provider<List<SectionMultipleItem<AnswerInfo>>> listProvider;

    public HomeAdapterFactory(HomeModule module, Provider<List<SectionMultipleItem<AnswerInfo>>> listProvider) {
        this.module = module;
        this.listProvider = listProvider;
    }

    public static HomeAdapterFactory create(HomeModule module, Provider<List<SectionMultipleItem<AnswerInfo>>> listProvider) {
        return new HomeAdapterFactory(module, listProvider);
    }

    public HomeNewAdapter provideAdapter() {
        // HomeModule.provideAdapter constructs with new, so the null check cannot fail here, and
        // no two calls return the same adapter.
        return Preconditions.checkNotNull(module.provideAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HomeNewAdapter get() {
        return provideAdapter();
    }
}
