/*
 * Creates ChangePwdModel objects for dependency injection: get delegates to newInstance, which
 * constructs the model with the provided repository manager and then assigns gson and application
 * through ChangePwdModelMembersInjector. Each call builds a separate instance and queries each
 * provider once.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChangePwdModelFactory implements Factory<ChangePwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ChangePwdModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ChangePwdModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ChangePwdModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Never returns a cached object; every call produces a new ChangePwdModel.
   */
  @Override
  public ChangePwdModel get() {
    return newInstance();
  }

  public ChangePwdModel newInstance() {
    // Constructor injection comes first and field injection second, so ChangePwdModel's
    // constructor cannot depend on gson or application.
    ChangePwdModel instance = new ChangePwdModel(repositoryManagerProvider.get());
    ChangePwdModelMembersInjector.injectGson(instance, gsonProvider.get());
    ChangePwdModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
