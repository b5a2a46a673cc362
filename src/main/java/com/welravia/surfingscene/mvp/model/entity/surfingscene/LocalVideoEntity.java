/*
 * Carries a response whose payload is a list of RecordInfoEntity items, on top of whatever
 * BaseResponse holds; the list stays null until setRecordInfos is called.
 */
package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import com.welravia.surfingscene.api.response.BaseResponse;

import java.util.List;

public class LocalVideoEntity extends BaseResponse {

    private List<RecordInfoEntity> recordInfos;


    public List<RecordInfoEntity> getRecordInfos() {
        return recordInfos;
    }

    public void setRecordInfos(List<RecordInfoEntity> recordInfos) {
        this.recordInfos = recordInfos;
    }


}
