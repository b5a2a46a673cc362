/*
 * Assigns gson and application on a CloudVideoListModel through two static methods that the
 * factory calls right after construction. injectMembers is empty, so passing an instance to it
 * alone leaves both fields untouched.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class CloudVideoListModelMembersInjector
    implements MembersInjector<CloudVideoListModel> {
  @Override
  public void injectMembers(CloudVideoListModel instance) {
    // Do nothing
  }

  public static void injectGson(CloudVideoListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CloudVideoListModel instance, Application application) {
    instance.application = application;
  }
}
