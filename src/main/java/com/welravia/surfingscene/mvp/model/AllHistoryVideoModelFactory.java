/*
 * Supplies AllHistoryVideoModel objects to a Dagger graph from three stored providers. Every get
 * call goes through newInstance, which builds a new model around the repository manager its
 * provider returns and then sets the gson and application fields through the static helpers of
 * AllHistoryVideoModelMembersInjector. No instance is kept between calls.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AllHistoryVideoModelFactory implements Factory<AllHistoryVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AllHistoryVideoModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Only stores the providers; none of them is called until get or newInstance runs.
   */
  public static AllHistoryVideoModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AllHistoryVideoModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public AllHistoryVideoModel get() {
    return newInstance();
  }

  public AllHistoryVideoModel newInstance() {
    // The two fields are set only after the constructor returns, so the model's constructor cannot
    // use gson or application from these providers.
    AllHistoryVideoModel instance = new AllHistoryVideoModel(repositoryManagerProvider.get());
    AllHistoryVideoModelMembersInjector.injectGson(instance, gsonProvider.get());
    AllHistoryVideoModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
