/*
 * Assigns the gson and application fields of a FeedBackReplyModel by direct writes, so those
 * fields must be reachable from this package; FeedBackReplyModelFactory calls both setters right
 * after the model is constructed.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class FeedBackReplyModelMembersInjector implements MembersInjector<FeedBackReplyModel> {
  @Override
  public void injectMembers(FeedBackReplyModel instance) {}

  public static void injectGson(FeedBackReplyModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(FeedBackReplyModel instance, Application application) {
    instance.application = application;
  }
}
