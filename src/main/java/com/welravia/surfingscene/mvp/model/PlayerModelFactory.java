package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PlayerModel. It keeps providers rather than values, so every build fetches
 * its dependencies again.
 */
public final class PlayerModelFactory implements Factory<PlayerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PlayerModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static PlayerModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PlayerModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * The constructor runs first, then Gson and Application are set into the model's fields.
   */
  public PlayerModel newInstance() {
    PlayerModel instance = new PlayerModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Builds a new instance on every call; nothing is cached here.
   */
  @Override
  public PlayerModel get() {
    return newInstance();
  }
}
