/*
 * Supplies new InsightModel objects to the dependency graph from three providers: the repository
 * manager, Gson and the Application. get delegates to newInstance, which asks each provider once
 * per call and never hands back an earlier model. Construction takes only the repository manager,
 * and the gson and application fields are assigned afterwards through InsightModelMembersInjector.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsightModelFactory implements Factory<InsightModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public InsightModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static InsightModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new InsightModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public InsightModel newInstance() {
    // The fields are written after the constructor returns, so code inside the constructor still
    // sees gson and application as null.
    InsightModel instance = new InsightModel(repositoryManagerProvider.get());
    InsightModelMembersInjector.injectGson(instance, gsonProvider.get());
    InsightModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public InsightModel get() {
    return newInstance();
  }
}
