/*
 * Produces DeletMemberModel objects for injection. A call to get runs newInstance, which hands the
 * repository manager to the constructor and then sets gson and application using
 * DeletMemberModelMembersInjector. Each call returns a new model, and this class keeps no
 * reference to it.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeletMemberModelFactory implements Factory<DeletMemberModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DeletMemberModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Wraps the constructor; the providers are kept as given and are first used when an instance is
   * built.
   */
  public static DeletMemberModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DeletMemberModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public DeletMemberModel get() {
    return newInstance();
  }

  public DeletMemberModel newInstance() {
    // The repository manager is the only dependency available during construction; the other two
    // are set on the finished object.
    DeletMemberModel instance = new DeletMemberModel(repositoryManagerProvider.get());
    DeletMemberModelMembersInjector.injectGson(instance, gsonProvider.get());
    DeletMemberModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
