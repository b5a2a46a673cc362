/*
 * Describes one service entry: an int id, a serviceName string, an int icon value and an Intent
 * stored in mActivity. It is built either empty and filled by setters, or through the
 * four-argument constructor.
 */
package com.welravia.surfingscene.mvp.model.entity;

import android.content.Intent;

import java.io.Serializable;

public class ServiceItem implements Serializable {
    private String serviceName;
    private int icon;
    private Intent mActivity;
    private int id;

    public ServiceItem() {
    }

    /**
     * Argument order is id first, then serviceName, icon and the Intent; no argument is checked
     * for null.
     */
    public ServiceItem(int id, String serviceName, int icon, Intent mActivity) {
        this.id = id;
        this.serviceName = serviceName;
        this.icon = icon;
        this.mActivity = mActivity;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Intent getmActivity() {
        return mActivity;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setmActivity(Intent mActivity) {
        this.mActivity = mActivity;
    }

}
