/*
 * Assigns the gson and application fields of a FacePoolSetModel by direct writes, so those fields
 * must be reachable from this package; FacePoolSetModelFactory calls both setters right after the
 * model is constructed.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class FacePoolSetModelMembersInjector implements MembersInjector<FacePoolSetModel> {
  @Override
  public void injectMembers(FacePoolSetModel instance) {}

  public static void injectGson(FacePoolSetModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(FacePoolSetModel instance, Application application) {
    instance.application = application;
  }
}
