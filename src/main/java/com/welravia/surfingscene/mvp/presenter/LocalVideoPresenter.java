/*
 * Loads one page of recordings stored on a device channel for a given date and passes them to a
 * fragment-scoped view. queryRecordInfos runs the model call on io and shows a loading message on
 * the main thread, but only for the first page. It delivers results on the main thread and ends
 * with onQueryFinished whatever the outcome. Null or empty lists, failed responses and errors all
 * reach the view as showRecords(null).
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.welravia.surfingscene.mvp.contract.LocalRecordsContract;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.LocalVideoEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.RecordInfoEntity;
import com.jess.arms.di.scope.FragmentScope;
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

@FragmentScope
public class LocalVideoPresenter extends BasePresenter<LocalRecordsContract.Model, LocalRecordsContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public LocalVideoPresenter(LocalRecordsContract.Model model, LocalRecordsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * offset decides whether a loading message appears. It must not be null, because
     * showLoadingMessage unboxes it.
     */
    public void queryRecordInfos(String token, String account, String areaCode,
                                 String deviceId, String channelId, Integer limit,
                                 Integer offset, Integer startItem, Integer pageSize, String queryDate){
        // The lambda captures offset so the subscribe hook can tell the first page from later
        // ones.
        mModel.getLocalVideos(token, account, areaCode, deviceId, channelId, limit, offset,
                startItem, pageSize, queryDate)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d ->showLoadingMessage(offset, d))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onQueryFinished)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<LocalVideoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LocalVideoEntity localVideoEntity) {
                        if (localVideoEntity.isSuccess()) {
                            List<RecordInfoEntity> recordInfos = localVideoEntity.getRecordInfos();
                            // For example, a successful response with zero records and one with a
                            // null list both call showRecords(null).
                            if (recordInfos == null || recordInfos.size() <= 0) {
                                mRootView.showRecords(null);
                            } else {
                                mRootView.showRecords(recordInfos);
                            }
                        } else {
                            // A failed response shows the server text and then clears the list.
                            ToastUtils.showShort(localVideoEntity.getMsg());
                            mRootView.showRecords(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showRecords(null);
                        ToastUtils.showShort("获取本地录像失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * With offset 1 the view shows a loading text. With offset 2 or more, later pages load without
     * it.
     */
    private void showLoadingMessage(Integer offset, Disposable disposable) throws Exception {
        if (1 == offset) {
            mRootView.displayMessage("数据加载中...");
        }
    }

    /**
     * Called from doFinally after success, error or disposal, so the view leaves its loading state
     * whatever the result. startLoading is called just before hideLoading.
     */
    private void onQueryFinished() throws Exception {
        mRootView.startLoading();

        // 隐藏进度条
        mRootView.hideLoading();
    }

    /**
     * Clears the injected helpers after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
