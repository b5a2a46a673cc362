package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.UserEntity;

import io.reactivex.Observable;

/**
 * Login: the account and password go to the server; the view hears of success or failure.
 */
public interface LoginContract {
    interface View extends IView {
        void onLoginSuccess(UserEntity entity);

        void onUserInfo(UserEntity entity);

        void displayMessage(String message);
    }

    interface Model extends IModel {
        Observable<UserEntity> login(String account, String password, String imsi);
    }
}
