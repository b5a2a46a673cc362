package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import com.welravia.surfingscene.api.response.BaseResponse;

import java.util.List;

/**
 * A page of a camera's cloud recordings.
 */
public class CloudVideoEntity extends BaseResponse {
    private List<FileInfoEntity> fileInfos;

    public List<FileInfoEntity> getFileInfos() {
        return fileInfos;
    }
}
