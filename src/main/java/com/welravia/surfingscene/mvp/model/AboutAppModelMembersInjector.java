/*
 * Assigns the gson and application fields of an AboutAppModel by direct writes, so those fields
 * must be reachable from this package; AboutAppModelFactory calls both setters right after
 * construction.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class AboutAppModelMembersInjector implements MembersInjector<AboutAppModel> {
  @Override
  public void injectMembers(AboutAppModel instance) {}

  public static void injectGson(AboutAppModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AboutAppModel instance, Application application) {
    instance.application = application;
  }
}
