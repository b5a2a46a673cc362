/*
 * Extends BaseResponse with a DeviceTreeEntity and a list of GlobalEyeEntity items. Both stay null
 * until set, and setGeyes keeps the caller's list itself rather than a copy.
 */
package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import com.welravia.surfingscene.api.response.BaseResponse;

import java.util.List;

public class DeviceEntity extends BaseResponse {
    private DeviceTreeEntity deviceTree;
    private List<GlobalEyeEntity> geyes;

    public DeviceTreeEntity getDeviceTree() {
        return deviceTree;
    }

    public List<GlobalEyeEntity> getGeyes() {
        return geyes;
    }

    public void setDeviceTree(DeviceTreeEntity deviceTree) {
        this.deviceTree = deviceTree;
    }

    public void setGeyes(List<GlobalEyeEntity> geyes) {
        this.geyes = geyes;
    }
}
