/*
 * Supplies new InsightNoticeModel objects to the dependency graph from three providers: the
 * repository manager, Gson and the Application. get delegates to newInstance, which asks each
 * provider once per call and never hands back an earlier model. Construction takes only the
 * repository manager, and the gson and application fields are assigned afterwards through
 * InsightNoticeModelMembersInjector.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsightNoticeModelFactory implements Factory<InsightNoticeModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public InsightNoticeModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static InsightNoticeModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new InsightNoticeModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public InsightNoticeModel newInstance() {
    // The fields are set only after this constructor call returns, so code inside the
    // InsightNoticeModel constructor still sees gson and application as null.
    InsightNoticeModel instance = new InsightNoticeModel(repositoryManagerProvider.get());
    InsightNoticeModelMembersInjector.injectGson(instance, gsonProvider.get());
    InsightNoticeModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public InsightNoticeModel get() {
    return newInstance();
  }
}
