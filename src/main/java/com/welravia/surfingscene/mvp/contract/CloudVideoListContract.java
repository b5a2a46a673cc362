/*
 * Declares the cloud-video-list contract. View extends View2, which carries the callbacks for
 * dismissing loading, showing a message and showing a list of FileInfoEntity. Model returns an
 * Observable of CloudVideoEntity from a query paged by numPerPage and pageNum.
 */
package com.welravia.surfingscene.mvp.contract;

import com.welravia.surfingscene.mvp.model.entity.surfingscene.CloudVideoEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.FileInfoEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CloudVideoListContract {
    interface View extends View2 {
    }

    interface View2 extends IView {
        void dismissLoading();

        void showToast(String message);

        void showVideoList(List<FileInfoEntity> fileInfoEntities);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<CloudVideoEntity> getCloudVideos(String userId, String userName, String puidAndChannelno, int
            storageLocation, String startTime, String endTime, Integer numPerPage, Integer pageNum, String apiVersion);
    }
}
