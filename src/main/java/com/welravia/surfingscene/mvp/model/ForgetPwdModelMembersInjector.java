/*
 * Assigns the gson and application fields of a ForgetPwdModel by direct writes, so those fields
 * must be reachable from this package; ForgetPwdModelFactory calls both setters right after
 * construction.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class ForgetPwdModelMembersInjector implements MembersInjector<ForgetPwdModel> {
  @Override
  public void injectMembers(ForgetPwdModel instance) {}

  public static void injectGson(ForgetPwdModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ForgetPwdModel instance, Application application) {
    instance.application = application;
  }
}
