/*
 * Fetches one page of cloud recordings for a channel and time window in a fragment-scoped
 * presenter and gives the view's showFileList either a non-empty list or null. loadCloudVideos
 * builds the stream and handleCloudVideos reads the server's success flag and list. The error
 * callback also passes null, so null stands for a failed request, a rejected request and an empty
 * page alike. A loading toast appears only for the first page.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.CloudVideoContract;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.CloudVideoEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.FileInfoEntity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import javax.inject.Inject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class CloudVideoPresenter extends BasePresenter<CloudVideoContract.Model, CloudVideoContract.View2> {
    /**
     * These fields are set by field injection after construction and released in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CloudVideoPresenter(CloudVideoContract.Model model, CloudVideoContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 展示等待框
     */
    private void showLoading(Integer pageNum, Disposable disposable) throws Exception {
        // The comparison unboxes pageNum, so a null page number fails here. Any page above 1, such
        // as 2 or 3, loads without a toast.
        if (1 == pageNum) {
            mRootView.showToast("数据加载中...");
        }
    }

    /**
     * 结束等待框
     *
     * @throws Exception
     */
    private void dismissLoading() throws Exception {
        // This runs from doFinally, so both hooks fire once the stream ends or is disposed, on the
        // main thread set by observeOn.
        mRootView.hideLoading();
        mRootView.dismissLoading();
    }

    /**
     * 从后台获取云录像列表数据
     */
    public void loadCloudVideos(final String appID, final String accessID, final String channelId, final int userType,
                                final String startTime, final String endTime, Integer pageSize, Integer pageNum, String appType) {
        // pageNum is captured by the lambda so the subscribe hook can decide whether to show the
        // toast. The first subscribeOn puts the request on io, and the second puts the hook on the
        // main thread.
        mModel.getCloudVideos(appID, accessID, channelId, userType, startTime, endTime, pageSize, pageNum, appType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(pageNum, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleCloudVideos((CloudVideoEntity) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showFileList(null);
                        com.blankj.utilcode.util.ToastUtils.showShort("获取云录像失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // 处理云录像结果
    private void handleCloudVideos(CloudVideoEntity videos) {
        if (videos.isSuccess()) {
            List<FileInfoEntity> videoList = videos.getFileInfos();
            // Example: success with an empty list gives showFileList(null), and a failed response
            // toasts the server message before passing null.
            if (videoList != null && videoList.size() > 0) {
                mRootView.showFileList(videoList);
            } else {
                mRootView.showFileList(null);
            }
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort(videos.getMsg());
            mRootView.showFileList(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
