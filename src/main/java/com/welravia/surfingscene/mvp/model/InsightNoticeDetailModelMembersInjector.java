/*
 * Assigns the gson and application fields of an InsightNoticeDetailModel by direct writes, so
 * those fields must be reachable from this package; InsightNoticeDetailModelFactory calls both
 * setters immediately after the model is constructed.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class InsightNoticeDetailModelMembersInjector implements MembersInjector<InsightNoticeDetailModel> {
  @Override
  public void injectMembers(InsightNoticeDetailModel instance) {}

  public static void injectGson(InsightNoticeDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(
      InsightNoticeDetailModel instance, Application application) {
    instance.application = application;
  }
}
