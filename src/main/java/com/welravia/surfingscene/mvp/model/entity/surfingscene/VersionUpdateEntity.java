/*
 * Extends BaseResponse with the reply to a version check: a date-time string, a needUpdate flag
 * and the UpdateVersionEntity describing the new client.
 */
package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import com.welravia.surfingscene.api.response.BaseResponse;

public class VersionUpdateEntity extends BaseResponse {

    private String dateTime;
    /**
     * A string rather than a boolean, so callers must compare its text; null means it was never
     * set.
     */
    private String needUpdate;
    private UpdateVersionEntity newClientVersion;

    public VersionUpdateEntity() {
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getNeedUpdate() {
        return needUpdate;
    }

    public UpdateVersionEntity getNewClientVersion() {
        return newClientVersion;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setNeedUpdate(String needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setNewClientVersion(UpdateVersionEntity newClientVersion) {
        this.newClientVersion = newClientVersion;
    }
}
