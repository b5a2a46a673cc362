package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import java.io.Serializable;
import java.util.List;

/**
 * One node of the account's camera tree as the server sends it: a group name, its sub-groups and
 * the cameras directly in it.
 */
public class DeviceTreeEntity implements Serializable {
    private String name;
    private List<DeviceTreeEntity> children;
    private List<GlobalEyeEntity> geyes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DeviceTreeEntity> getChildren() {
        return children;
    }

    public void setChildren(List<DeviceTreeEntity> children) {
        this.children = children;
    }

    public List<GlobalEyeEntity> getGeyes() {
        return geyes;
    }

    public void setGeyes(List<GlobalEyeEntity> geyes) {
        this.geyes = geyes;
    }
}
