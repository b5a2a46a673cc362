/*
 * Creates DeviceListModel instances from three providers held since construction. get hands off to
 * newInstance, which constructs the model with the repository manager and then calls
 * DeviceListModelMembersInjector to set gson and application. Every call results in a new model.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceListModelFactory implements Factory<DeviceListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DeviceListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static DeviceListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DeviceListModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Implements the Factory contract by delegating to newInstance.
   */
  @Override
  public DeviceListModel get() {
    return newInstance();
  }

  public DeviceListModel newInstance() {
    // Field values arrive after construction, so code in DeviceListModel's constructor cannot use
    // the gson or application supplied here.
    DeviceListModel instance = new DeviceListModel(repositoryManagerProvider.get());
    DeviceListModelMembersInjector.injectGson(instance, gsonProvider.get());
    DeviceListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
