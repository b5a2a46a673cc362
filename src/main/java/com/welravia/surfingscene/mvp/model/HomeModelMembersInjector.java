/*
 * Assigns the gson and application fields of a HomeModel by direct writes, so those fields must be
 * reachable from this package; HomeModelFactory calls both setters right after construction.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class HomeModelMembersInjector implements MembersInjector<HomeModel> {
  @Override
  public void injectMembers(HomeModel instance) {}

  public static void injectGson(HomeModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(HomeModel instance, Application application) {
    instance.application = application;
  }
}
