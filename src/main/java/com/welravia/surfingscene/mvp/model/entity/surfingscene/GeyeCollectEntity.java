/*
 * Serializable wrapper around one list of GlobalEyeEntity items. The list is null until setDatas
 * is called, and the setter keeps the given list rather than a copy.
 */
package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import java.io.Serializable;
import java.util.List;

public class GeyeCollectEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<GlobalEyeEntity> datas;

    public List<GlobalEyeEntity> getDatas() {
        return datas;
    }

    public void setDatas(List<GlobalEyeEntity> datas) {
        this.datas = datas;
    }
}
