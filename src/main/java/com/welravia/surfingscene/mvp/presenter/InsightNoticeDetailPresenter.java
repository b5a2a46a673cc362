/*
 * Fetches camera devices, local recordings, cloud recordings and a playback stream address through
 * VideoListContract.Model, and hands each result to the view. Every query uses the same RxJava
 * chain: the model call runs on the io scheduler, the subscribe hook runs on the main thread,
 * results arrive on the main thread, and the subscription is bound to the view's lifecycle.
 * Success goes to a view method specific to the query. Failures show a toast and, for the
 * recording lists, clear the list by passing null. Only the device query hides the view's loading
 * state when it ends.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.welravia.surfingscene.mvp.contract.VideoListContract;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.CloudVideoEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.DeviceEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.FileInfoEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.LocalVideoEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.LocalVideoRtspEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.RecordInfoEntity;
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
public class InsightNoticeDetailPresenter extends BasePresenter<VideoListContract.Model, VideoListContract.View> {
    /**
     * Field-injected after construction and set to null again in onDestroy.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public InsightNoticeDetailPresenter(VideoListContract.Model model, VideoListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads one page of devices for the account and area, using limit and offset.
     */
    public void queryDevices(String token, String account, String areaCode, Integer limit,
                             Integer offset){
        // The first subscribeOn puts the network call on io. The later subscribeOn(main) only
        // decides where doOnSubscribe runs, because doOnSubscribe runs on the scheduler of the
        // nearest subscribeOn below it. doFinally fires after success, error or disposal.
        mModel.getDevices(token, account, areaCode, limit, offset)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(InsightNoticeDetailPresenter::showDeviceLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<DeviceEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeviceEntity deviceEntity) {
                        // Only responses whose isSuccess is true reach showDevice; every other
                        // code falls through to the branches below.
                        if (deviceEntity.isSuccess()) {
                            mRootView.showDevice(deviceEntity);
                        } else if (deviceEntity.getReturnCode().equals("-100")) {
                            mRootView.stopLoading();
                        } else {
                            mRootView.startLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors only show a toast, and the view's device
                        // data is left untouched.
                        ToastUtils.showShort("获取摄像头列表失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Loads recordings stored on the device for one channel and date. The limit/offset and
     * startItem/pageSize paging values are passed through without checks.
     */
    public void queryLocalVideos(String token, String account, String areaCode,
                                 String deviceId, String channelId, Integer limit,
                                 Integer offset, Integer startItem, Integer pageSize,
                                 String queryDate) {
        mModel.getLocalVideos(token, account, areaCode, deviceId, channelId, limit, offset,
                startItem, pageSize, queryDate)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(InsightNoticeDetailPresenter::showLocalLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(InsightNoticeDetailPresenter::hideLocalLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<LocalVideoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LocalVideoEntity localVideoEntity) {
                        if (localVideoEntity.isSuccess()) {
                            List<RecordInfoEntity> recordInfos = localVideoEntity.getRecordInfos();
                            // A null list and an empty list are both turned into
                            // showRecords(null). For example, a successful response with zero
                            // records gives the view the same empty case as a failed one.
                            if (recordInfos == null || recordInfos.size() <= 0) {
                                mRootView.showRecords(null);
                            } else {
                                mRootView.showRecords(recordInfos);
                            }
                        } else {
                            // A failed response shows the server message and still passes null, so
                            // the view gets the same empty case as a request error.
                            ToastUtils.showShort(localVideoEntity.getMsg());
                            mRootView.showRecords(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors clear the list before the toast, matching the failed-response
                        // branch.
                        mRootView.showRecords(null);
                        ToastUtils.showShort("获取本地录像失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Start hook for the local-recording query. Its body is empty, like hideLocalLoading, so this
     * query changes no loading state.
     */
    private static void showLocalLoading(Disposable d) throws Exception {

    }

    private static void hideLocalLoading() throws Exception {

    }

    /**
     * Loads cloud-stored recordings selected by sumUserId, device number, channel number and date,
     * paged by startItem and pageSize. Results reach showFileInfos.
     */
    public void queryCloudVideos(String token, String account, String areaCode, int sumUserId,
                                 String deviceNumber, String channelNo, Integer startItem, Integer pageSize, String queryDate){
        mModel.getCloudVideos(token, account, areaCode, sumUserId, deviceNumber, channelNo, startItem, pageSize, queryDate)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(InsightNoticeDetailPresenter::showCloudLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(InsightNoticeDetailPresenter::hideCloudLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<CloudVideoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CloudVideoEntity cloudVideoEntity) {
                        if (cloudVideoEntity.isSuccess()) {
                            List<FileInfoEntity> fileInfos = cloudVideoEntity.getFileInfos();
                            // As with local recordings, null and empty file lists both become
                            // showFileInfos(null).
                            if (fileInfos == null || fileInfos.size() <= 0) {
                                mRootView.showFileInfos(null);
                            } else {
                                mRootView.showFileInfos(fileInfos);
                            }
                        } else {
                            // On a server-reported failure, the message is shown first and then
                            // the list is cleared.
                            ToastUtils.showShort(cloudVideoEntity.getMsg());
                            mRootView.showFileInfos(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showFileInfos(null);
                        ToastUtils.showShort("获取云录像失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static void showCloudLoading(Disposable disposable) throws Exception {

    }

    private static void hideCloudLoading() throws Exception {

    }


    /**
     * Asks the model for a stream URL that plays one local recording, chosen by recordId and date.
     */
    public void queryLocalVideoRtspUrl(String token, String account, String areaCode,
                                       String deviceId, String channelId,
                                       Integer recordId, String date){
        mModel.getLocalVideoRtsp(token, account, areaCode, deviceId, channelId, recordId, date)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(InsightNoticeDetailPresenter::showRtspLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(InsightNoticeDetailPresenter::hideRtspLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<LocalVideoRtspEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LocalVideoRtspEntity localVideoRtspEntity) {
                        if (localVideoRtspEntity.isSuccess()) {
                            // The URL string is handed to the view through displayMessage; nothing
                            // else is sent on success.
                            mRootView.displayMessage(localVideoRtspEntity.getRtspUrl());
                        } else {
                            // On a failed response only the server message is shown, and the view
                            // receives nothing.
                            ToastUtils.showShort(localVideoRtspEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("获取本地播放录像地址失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Empty start and end hooks for the stream-URL request, so no loading state changes while it
     * runs.
     */
    private static void showRtspLoading(Disposable disposable) throws Exception {

    }

    private static void hideRtspLoading() throws Exception {

    }

    /**
     * End action shared by the device query. Unlike the static hooks, it is an instance method
     * because it needs mRootView.
     */
    private void hideLoading() throws Exception {
        mRootView.hideLoading();
    }

    private static void showDeviceLoading(Disposable d) throws Exception {
    }

    /**
     * Runs the base teardown first, then drops the four injected references so the presenter no
     * longer holds them.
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
