/*
 * Declares the feedback-list contract, whose Model returns an Observable of UserFeedbackEntity for
 * one phone number. View receives either a list of FeedbackItem or an error message, and View2
 * extends View without additions.
 */
package com.welravia.surfingscene.mvp.contract;

import com.welravia.surfingscene.mvp.model.entity.surfingscene.FeedbackItem;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.UserFeedbackEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 用户反馈页面
 */
public interface UserFeedbackContract {
    interface View extends IView {
        void showFeedbackList(List<FeedbackItem> feedbacks);
        void showError(String message);
    }

    interface View2 extends View {
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<UserFeedbackEntity> getUserFeedback(String phoneNumber);
    }
}
