/*
 * Builds CloudVideoModel objects on request from three providers held since construction. get
 * calls newInstance, which creates the model with a repository manager and afterwards injects gson
 * and application through CloudVideoModelMembersInjector, returning a new object each time.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CloudVideoModelFactory implements Factory<CloudVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CloudVideoModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static CloudVideoModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CloudVideoModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Delegates fully to newInstance, so both paths give identically prepared models.
   */
  @Override
  public CloudVideoModel get() {
    return newInstance();
  }

  public CloudVideoModel newInstance() {
    // gson and application are assigned only after this constructor call, so the constructor can
    // use nothing but the repository manager.
    CloudVideoModel instance = new CloudVideoModel(repositoryManagerProvider.get());
    CloudVideoModelMembersInjector.injectGson(instance, gsonProvider.get());
    CloudVideoModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
