/*
 * Supplies new FeedBackReplyModel objects to the dependency graph from three providers: the
 * repository manager, Gson and the Application. get delegates to newInstance, which asks each
 * provider once per call and never hands back an earlier model. Construction takes only the
 * repository manager, and the gson and application fields are assigned afterwards through
 * FeedBackReplyModelMembersInjector.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackReplyModelFactory implements Factory<FeedBackReplyModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FeedBackReplyModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static FeedBackReplyModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FeedBackReplyModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public FeedBackReplyModel newInstance() {
    // The fields are set only after this constructor call returns, so code inside the
    // FeedBackReplyModel constructor still sees gson and application as null.
    FeedBackReplyModel instance = new FeedBackReplyModel(repositoryManagerProvider.get());
    FeedBackReplyModelMembersInjector.injectGson(instance, gsonProvider.get());
    FeedBackReplyModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public FeedBackReplyModel get() {
    return newInstance();
  }
}
