/*
 * Supplies new DownloadListModel objects to the dependency graph from three providers: the
 * repository manager, Gson and the Application. get delegates to newInstance, which asks each
 * provider once per call and never hands back an earlier model. Construction takes only the
 * repository manager, and the gson and application fields are assigned afterwards through
 * DownloadListModelMembersInjector.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadListModelFactory implements Factory<DownloadListModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DownloadListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static DownloadListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DownloadListModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public DownloadListModel newInstance() {
    // The order matters: the fields are set after the constructor, so code inside the constructor
    // still sees gson and application as null.
    DownloadListModel instance = new DownloadListModel(repositoryManagerProvider.get());
    DownloadListModelMembersInjector.injectGson(instance, gsonProvider.get());
    DownloadListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public DownloadListModel get() {
    return newInstance();
  }
}
