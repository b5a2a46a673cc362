/*
 * Assigns the gson and application fields of a HomeMainModel by direct writes, so those fields
 * must be reachable from this package; HomeMainModelFactory calls both setters right after
 * construction.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class HomeMainModelMembersInjector implements MembersInjector<HomeMainModel> {
  @Override
  public void injectMembers(HomeMainModel instance) {}

  public static void injectGson(HomeMainModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(HomeMainModel instance, Application application) {
    instance.application = application;
  }
}
