/*
 * Holds the two static field setters for CloudVideoModel that its factory uses after construction.
 * The injectMembers override does nothing and leaves gson and application as they were.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class CloudVideoModelMembersInjector implements MembersInjector<CloudVideoModel> {
  @Override
  public void injectMembers(CloudVideoModel instance) {
    // Do nothing
  }

  public static void injectGson(CloudVideoModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CloudVideoModel instance, Application application) {
    instance.application = application;
  }
}
