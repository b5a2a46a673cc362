/*
 * Static setters write a Gson and an Application straight into an already built
 * InsightSettingModel's fields, one dependency per call.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Sets InsightSettingModel's Gson and Application fields for InsightSettingModelFactory.
 */
public final class InsightSettingModelMembersInjector implements MembersInjector<InsightSettingModel> {
  /**
   * Sets nothing itself, so a model passed only through here keeps both fields as they were; only
   * the static setters below fill them.
   */
  @Override
  public void injectMembers(InsightSettingModel instance) {}

  public static void injectGson(InsightSettingModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(InsightSettingModel instance, Application application) {
    instance.application = application;
  }
}
