/*
 * Supplies new ForgetPwdModel objects to the dependency graph from three providers: the repository
 * manager, Gson and the Application. get delegates to newInstance, which asks each provider once
 * per call and never hands back an earlier model. Construction takes only the repository manager,
 * and the gson and application fields are assigned afterwards through
 * ForgetPwdModelMembersInjector.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdModelFactory implements Factory<ForgetPwdModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ForgetPwdModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ForgetPwdModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ForgetPwdModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public ForgetPwdModel newInstance() {
    // The fields are set only after the constructor returns, so code inside the constructor still
    // sees gson and application as null.
    ForgetPwdModel instance = new ForgetPwdModel(repositoryManagerProvider.get());
    ForgetPwdModelMembersInjector.injectGson(instance, gsonProvider.get());
    ForgetPwdModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public ForgetPwdModel get() {
    return newInstance();
  }
}
