/*
 * Supplies new AboutAppModel objects to the dependency graph from three providers: the repository
 * manager, Gson and the Application. get delegates to newInstance, which asks each provider once
 * per call and never reuses an earlier model. Construction takes only the repository manager, and
 * the gson and application fields are assigned afterwards through AboutAppModelMembersInjector.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutAppModelFactory implements Factory<AboutAppModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AboutAppModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static AboutAppModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AboutAppModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public AboutAppModel newInstance() {
    // The fields are set only after the constructor returns, so any code inside the constructor
    // still sees gson and application as null.
    AboutAppModel instance = new AboutAppModel(repositoryManagerProvider.get());
    AboutAppModelMembersInjector.injectGson(instance, gsonProvider.get());
    AboutAppModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public AboutAppModel get() {
    return newInstance();
  }
}
