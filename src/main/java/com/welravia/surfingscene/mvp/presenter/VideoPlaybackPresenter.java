/*
 * Fetches recording data for a device through VideoFileContract.Model and hands the results to the
 * view. One request lists cloud recordings, one lists locally stored recordings, and one fetches
 * an RTSP address for playing a local recording. Each request is subscribed on the IO scheduler
 * and delivers its result on the main thread, where a private handle method checks the entity's
 * success flag and decides what the view gets. RxLifecycle ties every subscription to the view's
 * lifecycle. The two list requests show and hide the view's loading message; the RTSP request does
 * not.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.welravia.surfingscene.mvp.contract.VideoFileContract;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.CloudVideoEntity;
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

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VideoPlaybackPresenter extends BasePresenter<VideoFileContract.Model, VideoFileContract.View> {
    /**
     * Package-private and not set by the constructor: they are assigned on the object after it is
     * built and cleared again in onDestroy.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public VideoPlaybackPresenter(VideoFileContract.Model model, VideoFileContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; any later read of these four fields sees null.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadCloudVideos(String sign, String userName, String deviceCode, int channelNo,
                                String startTime, String endTime, Integer pageNo, Integer pageSize, String msgid) {
        // The first subscribeOn (IO) decides where the request runs. The second, placed after
        // doOnSubscribe, makes the loading message appear on the main thread. doFinally hides it
        // on success, on error, or on disposal by the lifecycle binding, so the message does not
        // stay up when the view is destroyed mid-request.
        mModel.getCloudVideos(sign, userName, deviceCode, channelNo, startTime,
                        endTime, pageNo, pageSize, msgid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showCloudLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideCloudLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new Observer<CloudVideoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CloudVideoEntity cloudVideoEntity) {
                        handleCloudVideos(cloudVideoEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request reaches the view the same way as an empty result, as
                        // null, plus a short failure toast.
                        mRootView.showFiles(null);
                        ToastUtils.showShort("获取云录像失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取本地录像列表
     */
    public void loadLocalVideos(String startTime, String endTime, String userName, String deviceCode,
                                String queueName, Integer pageNo, Integer pageSize, Integer type,
                                Integer chnnl, String sign) {
        // Same scheduling and loading pattern as loadCloudVideos; the integer arguments are passed
        // to the model unchanged and not checked here.
        mModel.getLocalVideos(startTime, endTime, userName, deviceCode, queueName, pageNo, pageSize,
                        type, chnnl, sign)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLocalLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLocalLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<LocalVideoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LocalVideoEntity localVideoEntity) {
                        handleLocalVideos(localVideoEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error path mirrors the cloud request: showRecords(null) plus a failure
                        // toast.
                        mRootView.showRecords(null);
                        ToastUtils.showShort("获取本地录像失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取本地录像RTSP地址
     */
    public void loadLocalRtspUrl(String sign, String userName, String deviceCode, String startTime,
                                 String endTime, Integer chnnl, String msgid) {
        // The doOnSubscribe and doFinally hooks call empty static methods. Unlike the two list
        // loads, no loading message is shown or hidden for this request.
        mModel.getLocalVideoRtsp(sign, userName, deviceCode, startTime, endTime, chnnl, msgid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(s -> onRtspRequestStarted(s))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onRtspRequestFinished())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new Observer<LocalVideoRtspEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LocalVideoRtspEntity localVideoRtspEntity) {
                        handleLocalRtsp(localVideoRtspEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a toast on failure; showRtspUrl is not called, so the view is not
                        // told about the error.
                        ToastUtils.showShort("获取本地播放录像地址失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 处理云录像请求
     */
    private void handleCloudVideos(CloudVideoEntity cloudVideo) {
        // The view receives a list only when the response succeeded and the list is non-null and
        // non-empty. For example, isSuccess true with zero FileInfoEntity items falls through to
        // showFiles(null), so the view never sees an empty list.
        if (cloudVideo.isSuccess()) {
            List<FileInfoEntity> files = cloudVideo.getFileInfos();
            if (null != files && files.size() > 0) {
                mRootView.showFiles(files);
                return;
            }
        }
        mRootView.showFiles(null);
    }

    /**
     * 处理本地录像请求
     */
    private void handleLocalVideos(LocalVideoEntity localVideo) {
        // Same rule as handleCloudVideos, applied to RecordInfoEntity lists: a failed response, a
        // null list and an empty list all become showRecords(null).
        if (localVideo.isSuccess()) {
            List<RecordInfoEntity> localVideos = localVideo.getRecordInfos();
            if (null != localVideos && localVideos.size() > 0) {
                mRootView.showRecords(localVideos);
                return;
            }
        }
        mRootView.showRecords(null);
    }

    /**
     * 处理本地录像播放rtsp
     */
    private void handleLocalRtsp(LocalVideoRtspEntity localRtsp) {
        // The URL is forwarded without a null or empty check. On a failed response the server's
        // own message text is toasted instead of a fixed string.
        if (localRtsp.isSuccess()) {
            mRootView.showRtspUrl(localRtsp.getRtspUrl());
        } else {
            ToastUtils.showShort(localRtsp.getMsg());
        }
    }

    /**
     * The Disposable parameter only matches doOnSubscribe's consumer signature and is not read.
     */
    private void showCloudLoading(Disposable s) throws Exception {
        mRootView.showLoadingMessage("数据加载中...");
    }

    private void hideCloudLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showLocalLoading(Disposable s) throws Exception {
        mRootView.showLoadingMessage("数据加载中...");
    }

    private void hideLocalLoading() throws Exception {
        mRootView.hideLoading();
    }

    private static void onRtspRequestStarted(Disposable s) throws Exception {
    }

    private static void onRtspRequestFinished() throws Exception {
    }
}
