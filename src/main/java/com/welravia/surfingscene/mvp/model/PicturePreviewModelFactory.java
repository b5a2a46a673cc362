/*
 * Dagger factory that makes a fresh PicturePreviewModel on each get(). The repository manager goes
 * into the constructor, then Gson and Application are written straight into the model's fields. It
 * holds providers rather than values, so every build asks all three providers again. create() is
 * only a static way to build the factory.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PicturePreviewModel on the repository manager and gives it the Gson and Application it
 * declares.
 */
public final class PicturePreviewModelFactory implements Factory<PicturePreviewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PicturePreviewModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static PicturePreviewModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PicturePreviewModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * The fields are assigned after construction, so gson and application are still null while the
   * model's constructor runs.
   */
  public PicturePreviewModel newInstance() {
    PicturePreviewModel instance = new PicturePreviewModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  @Override
  public PicturePreviewModel get() {
    return newInstance();
  }
}
