/*
 * Serializable account record with public fields: account, city id and name, and a nullable
 * Integer platform.
 */
package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import java.io.Serializable;

public class GeyeAccount implements Serializable {
    private static final long serialVersionUID = 1L;

    public String geyeAccount;
    public String cityId;
    public String cityName;
    public Integer geyePlatform;
}
