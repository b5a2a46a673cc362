/*
 * Pairs a name with a single TwoLevelDevicetTreeEntity, forming the upper level of a two-level
 * tree whose lower level holds GlobalEyeEntity records; both fields are null until set and are
 * serialized together.
 */
package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import java.io.Serializable;

public class OneLevelDeviceTreeEntity implements Serializable {
    private String name;
    private TwoLevelDevicetTreeEntity twoLevelDeviceTree;

    public String getName() {
        return name;
    }

    public TwoLevelDevicetTreeEntity getTwoLevelDeviceTree() {
        return twoLevelDeviceTree;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTwoLevelDeviceTree(TwoLevelDevicetTreeEntity twoLevelDeviceTree) {
        this.twoLevelDeviceTree = twoLevelDeviceTree;
    }
}
