package com.welravia.surfingscene.entity;

import java.io.Serializable;

/**
 * 摄像机类型: the group a camera belongs to (code and name), stored with the camera.
 */
public class GeyeType implements Serializable {
    private String typeCode;
    private String typeName;

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
