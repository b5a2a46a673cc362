/*
 * Supplies new InsightNoticeDetailModel objects to the dependency graph from three providers: the
 * repository manager, Gson and the Application. get delegates to newInstance, which asks each
 * provider once per call and never hands back an earlier model. Construction takes only the
 * repository manager, and the gson and application fields are assigned afterwards through
 * InsightNoticeDetailModelMembersInjector.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsightNoticeDetailModelFactory implements Factory<InsightNoticeDetailModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public InsightNoticeDetailModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static InsightNoticeDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new InsightNoticeDetailModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public InsightNoticeDetailModel newInstance() {
    // The two fields are set only after this constructor call returns, so code inside the
    // InsightNoticeDetailModel constructor still sees gson and application as null.
    InsightNoticeDetailModel instance =
        new InsightNoticeDetailModel(repositoryManagerProvider.get());
    InsightNoticeDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    InsightNoticeDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public InsightNoticeDetailModel get() {
    return newInstance();
  }
}
