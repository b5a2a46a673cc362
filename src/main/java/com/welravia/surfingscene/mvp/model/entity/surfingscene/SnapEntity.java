package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import java.util.List;

/**
 * One page of captures: the "data" object of the getCameraZprl answers.
 */
public class SnapEntity {
    private List<CaptureEntity> list;

    public List<CaptureEntity> getList() {
        return list;
    }
}
