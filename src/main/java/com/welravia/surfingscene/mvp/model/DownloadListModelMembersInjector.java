/*
 * Assigns the gson and application fields of a DownloadListModel by direct writes, so those fields
 * must be reachable from this package; DownloadListModelFactory calls both setters right after the
 * model is constructed.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class DownloadListModelMembersInjector implements MembersInjector<DownloadListModel> {
  @Override
  public void injectMembers(DownloadListModel instance) {}

  public static void injectGson(DownloadListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DownloadListModel instance, Application application) {
    instance.application = application;
  }
}
