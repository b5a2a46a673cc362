/*
 * Fetches the feedback history for one user and hands it to the view as a list or as null.
 * loadFeedbackReplies shows a loading message on subscribe, runs the request on an io thread,
 * delivers on the main thread, hides loading after the stream ends and binds the subscription to
 * the view lifecycle. Each UserFeedbackEntity goes to handleFeedbackEntity; a transport error
 * instead shows a fixed toast and leaves the list as it was.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.welravia.surfingscene.mvp.contract.UserFeedbackContract;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.FeedbackItem;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.UserFeedbackEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class FeedBackReplyPresenter extends BasePresenter<UserFeedbackContract.Model, UserFeedbackContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public FeedBackReplyPresenter(UserFeedbackContract.Model model, UserFeedbackContract.View view) {
        super(model, view);
    }

    public void loadFeedbackReplies(String userId) {
        // Because doOnSubscribe sits above subscribeOn(mainThread), showLoading runs on the main
        // thread even though getUserFeedback runs on io, which keeps that view call on the UI
        // thread.
        mModel.getUserFeedback(userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<UserFeedbackEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserFeedbackEntity userFeedbackEntity) {
                        handleFeedbackEntity(userFeedbackEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike a failed response, an error never calls showFeedbackList, so the
                        // view keeps whatever it showed before.
                        ToastUtils.showShort("历史反馈请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The view gets exactly one showFeedbackList call per response. It receives the list only when it
     * is non-empty; otherwise it receives null. So null stands for both an empty list and a failed
     * response.
     */
    private void handleFeedbackEntity(UserFeedbackEntity userFeedbackEntity) {
        if (userFeedbackEntity.isSuccess()) {
            List<FeedbackItem> feedbacks = userFeedbackEntity.getUserFeedbacks();
            if (feedbacks != null && feedbacks.size() > 0) {
                mRootView.showFeedbackList(feedbacks);
            } else {
                mRootView.showFeedbackList(null);
            }
        } else {
            // On failure the list is cleared first, then the server message is passed to ToastUtils.showShort.
            mRootView.showFeedbackList(null);
            ToastUtils.showShort(userFeedbackEntity.getMsg());
        }
    }

    /**
     * The loading text is shown through the view's showError; the disposable argument is only
     * there to fit doOnSubscribe's signature.
     */
    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showError("数据加载中...");
    }

    /**
     * Run from doFinally, so it follows success, error or disposal exactly once.
     */
    private void hideLoading() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
