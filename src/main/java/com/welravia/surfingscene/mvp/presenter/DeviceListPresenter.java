/*
 * Requests a device list for one user and location through the model and routes the answer to one
 * of three view states. loadDevices builds the Rx chain: the request runs on an io thread, results
 * come back on the main thread, hideLoading runs once the stream ends or is disposed, and the
 * subscription is tied to the view's lifecycle. Each emitted DeviceEntity goes to onDevicesLoaded,
 * while a transport error only shows a fixed toast.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welravia.surfingscene.api.json.JsonUtils;
import com.welravia.surfingscene.mvp.contract.DeviceContract;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.DeviceEntity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class DeviceListPresenter extends BasePresenter<DeviceContract.Model, DeviceContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public DeviceListPresenter(DeviceContract.Model model, DeviceContract.View view) {
        super(model, view);
    }

    /**
     * All five arguments go unchanged to the model's requestGeyeList, with no checks or defaults
     * here, so a null latitude or longitude reaches the model as is.
     */
    public void loadDevices(String userId, String id, String address, Integer latitude, Integer longitude) {
        // Order matters in this chain: the subscribeOn nearest the source puts the request on io,
        // the later subscribeOn(mainThread) only decides where doOnSubscribe runs, and observeOn
        // moves onNext and onError to the main thread so the view can be touched.
        mModel.requestGeyeList(userId, id, address, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribeStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<DeviceEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeviceEntity deviceEntity) {
                        onDevicesLoaded(deviceEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("获取摄像头列表失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * isSuccess is checked first, so a successful entity never reaches the return-code test; a
     * failed entity whose return code is "-100" calls onLoginRequired, and any other failure shows
     * the empty state.
     */
    private void onDevicesLoaded(DeviceEntity deviceEntity) {
        LogUtils.eTag("dev", "摄像头列表返回参数：" + JsonUtils.toJson(deviceEntity));

        if (deviceEntity.isSuccess()) {
            mRootView.showDevices(deviceEntity);
        } else if (deviceEntity.getReturnCode().equals("-100")) {
            mRootView.onLoginRequired();
        } else {
            mRootView.showEmpty();
        }
    }

    private void hideLoading() throws Exception {
        mRootView.hideLoading();
    }

    private static void onSubscribeStart(Disposable disposable) throws Exception {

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
