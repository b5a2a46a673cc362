/*
 * Provides CloudVideoListModel objects: get forwards to newInstance, which passes the repository
 * manager from its provider into the constructor, then fills the gson and application fields
 * through CloudVideoListModelMembersInjector. Providers are stored at construction and read only
 * when an instance is requested.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CloudVideoListModelFactory implements Factory<CloudVideoListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CloudVideoListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it adds no checks on the providers.
   */
  public static CloudVideoListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CloudVideoListModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public CloudVideoListModel get() {
    return newInstance();
  }

  public CloudVideoListModel newInstance() {
    // The model must exist before its fields can be assigned, so the two field values are not
    // available inside its constructor.
    CloudVideoListModel instance = new CloudVideoListModel(repositoryManagerProvider.get());
    CloudVideoListModelMembersInjector.injectGson(instance, gsonProvider.get());
    CloudVideoListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
