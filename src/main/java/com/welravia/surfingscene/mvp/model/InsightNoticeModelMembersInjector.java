/*
 * Assigns the gson and application fields of an InsightNoticeModel by direct writes, so those
 * fields must be reachable from this package; InsightNoticeModelFactory calls both setters right
 * after the model is constructed.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class InsightNoticeModelMembersInjector implements MembersInjector<InsightNoticeModel> {
  @Override
  public void injectMembers(InsightNoticeModel instance) {}

  public static void injectGson(InsightNoticeModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(InsightNoticeModel instance, Application application) {
    instance.application = application;
  }
}
