/*
 * Wraps a response whose payload is a list of UpLoadImage items under the name relist, on top of
 * BaseResponse; the list is null until set.
 */
package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import com.welravia.surfingscene.api.response.BaseResponse;

import java.util.List;

public class UploadImageEntity extends BaseResponse {


    private List<UpLoadImage> relist;

    public List<UpLoadImage> getRelist() {
        return relist;
    }

    public void setRelist(List<UpLoadImage> relist) {
        this.relist = relist;
    }
}
