/*
 * Supplies new DownloadVideoModel objects to the dependency graph from three providers: the
 * repository manager, Gson and the Application. get delegates to newInstance, which asks each
 * provider once per call and never hands back an earlier model. Construction takes only the
 * repository manager, and the gson and application fields are assigned afterwards through
 * DownloadVideoModelMembersInjector.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadVideoModelFactory implements Factory<DownloadVideoModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DownloadVideoModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static DownloadVideoModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DownloadVideoModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public DownloadVideoModel newInstance() {
    // The fields are set only after this constructor call returns, so code inside the
    // DownloadVideoModel constructor still sees gson and application as null.
    DownloadVideoModel instance = new DownloadVideoModel(repositoryManagerProvider.get());
    DownloadVideoModelMembersInjector.injectGson(instance, gsonProvider.get());
    DownloadVideoModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public DownloadVideoModel get() {
    return newInstance();
  }
}
