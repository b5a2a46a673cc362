/*
 * Supplies the login screen's dependencies: the view stored at construction and the LoginModel
 * argument returned as LoginContract.Model, with both providers marked ActivityScope.
 */
package com.welravia.surfingscene.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.welravia.surfingscene.mvp.contract.LoginContract;
import com.welravia.surfingscene.mvp.model.LoginModel;

/**
 * Keeps the login view from the constructor.
 */
public class LoginModule {
    private LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    public LoginContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    public LoginContract.Model provideModel(LoginModel model) {
        return model;
    }
}
