/*
 * Drives the player screen by turning each user action into one model request: fetching a playback
 * address, three device-control calls (controlPtz, controlPtzSpeed, controlPtzPreset) and an image
 * upload. Every request uses the same chain. The model call runs on an IO thread, results come
 * back on the main thread, doFinally hides the loading indicator whatever the outcome, and the
 * subscription is bound to the view's lifecycle. Each response is judged by its isSuccess flag,
 * and stream errors are handled separately. Only the address request reports results back through
 * view callbacks; the other requests only toast or log.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.api.response.BaseResponse;
import com.welravia.surfingscene.mvp.contract.GeyeAddressContract;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.GeyeAddrEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.UpLoadImage;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.UploadImageEntity;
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

/**
 * Dagger creates one instance per activity scope through the injected constructor, then fills the
 * four fields below by member injection.
 */
@ActivityScope
public class PlayerPresenter extends BasePresenter<GeyeAddressContract.Model, GeyeAddressContract.View2> {

    /**
     * Set by field injection after construction and cleared in onDestroy, so they are null once
     * the presenter has been destroyed.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public PlayerPresenter(GeyeAddressContract.Model model, GeyeAddressContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * All arguments go to the model unchanged, and nullable Integer parameters are forwarded as
     * null. On a failed response or an error the view gets a message and onGeyeAddrLoaded is not
     * called.
     */
    public void requestPlayAddress(long deviceId, String deviceCode, Integer deviceType, int channelCode, String agentCode,
                                   int type, Integer plate, String conditions, Integer createUserId, Integer flag, String center,
                                   String areaCode, int serialNumber, Integer isTJ) {
        // The first subscribeOn puts the network call on the IO scheduler. The second affects only
        // the doOnSubscribe hook above it, which therefore runs on the main thread. observeOn
        // brings onNext and onError back to the main thread, so the view may be touched there.
        mModel.fetchGeyeAddr(deviceId, deviceCode, deviceType, channelCode, agentCode, type, plate, conditions,
                createUserId, flag, center, areaCode, serialNumber, isTJ)
                .subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            // doFinally runs after success, after an error, and after disposal by the lifecycle
            // binding, so the indicator is hidden in all three cases.
            hideLoadingForPlay();
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new Observer<GeyeAddrEntity>() {
            // Nothing is kept here because disposal is left to the lifecycle transformer composed
            // above.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GeyeAddrEntity geyeAddrEntity) {
                // A response can arrive without an error and still report failure, so only a
                // successful entity reaches onGeyeAddrLoaded.
                if (geyeAddrEntity.isSuccess()) {
                    mRootView.onGeyeAddrLoaded(geyeAddrEntity);
                } else {
                    // The server's own failure message goes both to the view callback and to a
                    // toast.
                    mRootView.onGeyeAddrFailed(geyeAddrEntity.getMsg());
                    com.blankj.utilcode.util.ToastUtils.showShort(geyeAddrEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A stream error has no server message, so the same fixed text is used for both
                // the view callback and the toast.
                mRootView.onGeyeAddrFailed("获取视频播放地址失败");
                com.blankj.utilcode.util.ToastUtils.showShort("获取视频播放地址失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void hideLoadingForPlay() {
        mRootView.hideLoading();
    }

    /**
     * The upload result is only logged, and an error is only printed. Apart from hideLoading in
     * doFinally, the view learns nothing about the outcome.
     */
    public void uploadImage(String token, String img) {
        mModel.uploadImage(token, img).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onUploadSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingForUpload)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<UploadImageEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadImageEntity uploadImageEntity) {
                        handleUploadResult(uploadImageEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static void onUploadSubscribe(Disposable disposable) {
    }

    /**
     * Guards the entity and its list against null. A null entity, null list or empty list logs
     * nothing. Otherwise only the first path is logged: a list of three images logs element 0 and
     * ignores the other two.
     */
    private void handleUploadResult(UploadImageEntity uploadImageEntity) {
        if (uploadImageEntity != null) {
            List<UpLoadImage> mImages = uploadImageEntity.getRelist();
            if (mImages != null && mImages.size() > 0) {
                com.blankj.utilcode.util.LogUtils.dTag("lbc", "图片上传：" + mImages.get(0).getFilePath());
            }
        }
    }

    private void hideLoadingForUpload() {
        mRootView.hideLoading();
    }

    /**
     * Forwards the command and its horizontal and vertical values to updateDeviceInfo unchanged.
     * The server's answer is only logged either way, and only a stream error shows a toast.
     */
    public void controlPtz(String id, String deviceNode, String token, Integer command, Integer horizontal, Integer vertical) {
        mModel.updateDeviceInfo(id, deviceNode, token, command, horizontal, vertical)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onPtzSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingForPtz)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleControlResponse(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.blankj.utilcode.util.ToastUtils.showShort("云台控制失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static void onPtzSubscribe(Disposable disposable) {
    }

    private void handleControlResponse(BaseResponse baseResponse) {
        // isSuccess only picks which log line is written; the view is not told the result.
        if (baseResponse.isSuccess()) {
            com.blankj.utilcode.util.LogUtils.eTag("lbc", "云台控制成功信息===" + baseResponse.getMsg());
        } else {
            com.blankj.utilcode.util.LogUtils.eTag("lbc", "云台控制失败信息===" + baseResponse.getMsg());
        }
    }

    private void hideLoadingForPtz() {
        mRootView.hideLoading();
    }

    /**
     * Same chain as controlPtz, but it goes through updateDeviceAddress. Unlike controlPtz, a
     * failure reported by the server is shown as a toast with the server's message, while success
     * is only logged.
     */
    public void controlPtzSpeed(String id, String deviceNode, String token, Integer num, String value, Integer command) {
        mModel.updateDeviceAddress(id, deviceNode, token, num, value, command)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onPtzSpeedSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingForPtzSpeed)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleSpeedResponse(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.blankj.utilcode.util.ToastUtils.showShort("云台控制失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static void onPtzSpeedSubscribe(Disposable disposable) {
    }

    private void handleSpeedResponse(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            com.blankj.utilcode.util.LogUtils.eTag("lbc", "云台控制信息===" + baseResponse.getMsg());
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort(baseResponse.getMsg());
        }
    }

    private void hideLoadingForPtzSpeed() {
        mRootView.hideLoading();
    }

    /**
     * Same flow as controlPtzSpeed, but through updateDeviceLocation, with presetFrom, presetTo,
     * controlName and confirm passed on unchanged. handlePresetResponse toasts the server message
     * on failure and logs it on success.
     */
    public void controlPtzPreset(String id, String deviceNode, String token, Integer presetFrom, String presetTo,
                                 String controlName, Integer confirm) {
        mModel.updateDeviceLocation(id, deviceNode, token, presetFrom, presetTo, controlName, confirm)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onPtzPresetSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingForPtzPreset)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handlePresetResponse(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.blankj.utilcode.util.ToastUtils.showShort("云台控制失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static void onPtzPresetSubscribe(Disposable disposable) {
    }

    private void handlePresetResponse(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            com.blankj.utilcode.util.LogUtils.eTag("lbc", "云台控制信息===" + baseResponse.getMsg());
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort(baseResponse.getMsg());
        }
    }

    private void hideLoadingForPtzPreset() {
        mRootView.hideLoading();
    }

    /**
     * The base cleanup runs first, then the injected references are dropped so this presenter no
     * longer holds the Application or the shared managers.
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
