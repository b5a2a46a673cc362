/*
 * Assigns the gson and application fields of a DownloadPictureModel by direct writes, so those
 * fields must be reachable from this package; DownloadPictureModelFactory calls both setters right
 * after the model is constructed.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class DownloadPictureModelMembersInjector implements MembersInjector<DownloadPictureModel> {
  @Override
  public void injectMembers(DownloadPictureModel instance) {}

  public static void injectGson(DownloadPictureModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DownloadPictureModel instance, Application application) {
    instance.application = application;
  }
}
