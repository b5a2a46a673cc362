/*
 * Dagger factory that makes a new PlayLocalVideoModel on every get(). It passes the repository
 * manager to the constructor and then assigns Gson and Application to the model's fields. Because
 * only providers are stored, each build fetches all three dependencies again.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PlayLocalVideoModel on the repository manager and gives it the Gson and Application it
 * declares.
 */
public final class PlayLocalVideoModelFactory implements Factory<PlayLocalVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PlayLocalVideoModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static PlayLocalVideoModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PlayLocalVideoModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * The constructor runs before the field assignments, so any code inside it sees gson and
   * application as null.
   */
  public PlayLocalVideoModel newInstance() {
    PlayLocalVideoModel instance = new PlayLocalVideoModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  @Override
  public PlayLocalVideoModel get() {
    return newInstance();
  }
}
