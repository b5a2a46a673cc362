/*
 * Extends BaseResponse with an m3u8 address, a numeric timestamp id, a GlobalEyeEntity and a
 * backup ActionGeye. Each is exposed through a plain getter and setter.
 */
package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import com.welravia.surfingscene.api.response.BaseResponse;

public class GeyeAddrEntity extends BaseResponse {

    private String m3u8Url;
    /**
     * timestampid is a primitive long, so it reads as 0 when the response never set it.
     */
    private long timestampid;
    private GlobalEyeEntity geye;
    private ActionGeye buckupActionGeye;

    public ActionGeye getBuckupActionGeye() {
        return buckupActionGeye;
    }

    public GlobalEyeEntity getGeye() {
        return geye;
    }

    public String getM3u8Url() {
        return m3u8Url;
    }

    public long getTimestampid() {
        return timestampid;
    }

    public void setBuckupActionGeye(ActionGeye buckupActionGeye) {
        this.buckupActionGeye = buckupActionGeye;
    }

    public void setGeye(GlobalEyeEntity geye) {
        this.geye = geye;
    }

    public void setM3u8Url(String m3u8Url) {
        this.m3u8Url = m3u8Url;
    }

    public void setTimestampid(long timestampid) {
        this.timestampid = timestampid;
    }
}
