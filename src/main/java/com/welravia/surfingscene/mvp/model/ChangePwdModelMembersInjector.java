/*
 * Static setters that place a Gson and an Application into a ChangePwdModel's fields. The
 * injectMembers override is empty, so the factory relies on these two calls alone.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class ChangePwdModelMembersInjector implements MembersInjector<ChangePwdModel> {
  @Override
  public void injectMembers(ChangePwdModel instance) {
    // Do nothing
  }

  public static void injectGson(ChangePwdModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ChangePwdModel instance, Application application) {
    instance.application = application;
  }
}
