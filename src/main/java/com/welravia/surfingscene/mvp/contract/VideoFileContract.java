/*
 * Declares the video-file contract, whose Model offers three RxJava queries against a device
 * channel: paged cloud files, paged local recordings, and an RTSP address for a time span. View
 * has a callback for each kind of result, namely file lists, record lists and the RTSP URL, plus
 * one for a loading message, and View2 extends View unchanged.
 */
package com.welravia.surfingscene.mvp.contract;

import com.welravia.surfingscene.mvp.model.entity.surfingscene.CloudVideoEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.FileInfoEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.LocalVideoEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.LocalVideoRtspEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.RecordInfoEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface VideoFileContract {
    interface View extends IView {
        void showFiles(List<FileInfoEntity> fileInfoEntities);

        void showRecords(List<RecordInfoEntity> recordInfoEntities);

        void showRtspUrl(String rtspUrl);

        void showLoadingMessage(String message);
    }

    interface View2 extends View {
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<CloudVideoEntity> getCloudVideos(String userId, String userName, String puidAndChannelno, int
            storageLocation, String startTime, String endTime, Integer numPerPage, Integer pageNum, String apiVersion);

        /**
         * Unlike getCloudVideos, storageLocation here is a boxed Integer placed after the paging
         * arguments, and an extra usetime value is taken.
         */
        Observable<LocalVideoEntity> getLocalVideos(String userId, String userName, String puidAndChannelno, String
            startTime, String endTime, Integer numPerPage, Integer pageNum, Integer storageLocation, Integer usetime,
            String apiVersion);

        Observable<LocalVideoRtspEntity> getLocalVideoRtsp(String userId, String userName, String puidAndChannelno, String
            begintime, String endtime,Integer streamtype, String apiVersion);
    }
}
