package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import com.welravia.surfingscene.api.response.BaseResponse;

/**
 * The RTSP address the platform opens to play a recording from a camera's SD card.
 */
public class LocalVideoRtspEntity extends BaseResponse {
    private String rtspUrl;

    public String getRtspUrl() {
        return rtspUrl;
    }
}
