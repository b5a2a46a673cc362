/*
 * Assigns the gson and application fields of a DownloadVideoModel by direct writes, so those
 * fields must be reachable from this package; DownloadVideoModelFactory calls both setters right
 * after the model is constructed.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class DownloadVideoModelMembersInjector implements MembersInjector<DownloadVideoModel> {
  @Override
  public void injectMembers(DownloadVideoModel instance) {}

  public static void injectGson(DownloadVideoModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DownloadVideoModel instance, Application application) {
    instance.application = application;
  }
}
