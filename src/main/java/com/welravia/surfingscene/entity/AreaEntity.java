package com.welravia.surfingscene.entity;

import java.io.Serializable;

/**
 * A province, city or district: its code, name, the code of the area above it, and for a hot city
 * the number of its cameras.
 */
public class AreaEntity implements Serializable {
    private String areaCode;
    private String areaName;
    private String parentCode;
    private String count;
    private int cityIndex;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getCount() {
        return count;
    }

    public void setCityIndex(int cityIndex) {
        this.cityIndex = cityIndex;
    }
}
