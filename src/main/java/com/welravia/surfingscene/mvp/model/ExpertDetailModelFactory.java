/*
 * Supplies new ExpertDetailModel objects to the dependency graph from three providers: the
 * repository manager, Gson and the Application. get delegates to newInstance, which asks each
 * provider once per call and never hands back an earlier model. Construction takes only the
 * repository manager, and the gson and application fields are assigned afterwards through
 * ExpertDetailModelMembersInjector.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertDetailModelFactory implements Factory<ExpertDetailModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ExpertDetailModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ExpertDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ExpertDetailModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public ExpertDetailModel newInstance() {
    // The fields are set only after this constructor call returns, so code inside the
    // ExpertDetailModel constructor still sees gson and application as null.
    ExpertDetailModel instance = new ExpertDetailModel(repositoryManagerProvider.get());
    ExpertDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    ExpertDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public ExpertDetailModel get() {
    return newInstance();
  }
}
