/*
 * Supplies new HomeMainModel objects to the dependency graph from three providers: the repository
 * manager, Gson and the Application. get delegates to newInstance, which asks each provider once
 * per call and never hands back an earlier model. Construction takes only the repository manager,
 * and the gson and application fields are assigned afterwards through
 * HomeMainModelMembersInjector.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMainModelFactory implements Factory<HomeMainModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeMainModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static HomeMainModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeMainModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public HomeMainModel newInstance() {
    // The fields are written after the constructor returns, so code inside the constructor still
    // sees gson and application as null.
    HomeMainModel instance = new HomeMainModel(repositoryManagerProvider.get());
    HomeMainModelMembersInjector.injectGson(instance, gsonProvider.get());
    HomeMainModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public HomeMainModel get() {
    return newInstance();
  }
}
