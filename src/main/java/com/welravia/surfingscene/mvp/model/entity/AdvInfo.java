/*
 * Carries one advertisement record as a mutable bean: an int adId and String values for location,
 * logo, status, title, URL, createTime, soldoutTime and valid. It is filled either by the empty
 * constructor plus setters or by the all-fields constructor, and toString prints every field.
 * createTime and soldoutTime are kept as raw strings; nothing here parses or compares them.
 */
package com.welravia.surfingscene.mvp.model.entity;

import java.io.Serializable;

public class AdvInfo implements Serializable {
    private int adId;
    private String adLocation;
    private String adLogo;
    private String adStatus;
    private String adTitle;
    private String adUrl;
    private String createTime;
    private String soldoutTime;
    private String valid;

    /**
     * Leaves adId at 0 and every String field null until the setters run.
     */
    public AdvInfo() {
    }

    /**
     * Each argument goes to the field of the same name; no value is checked or trimmed.
     */
    public AdvInfo(int adId, String adLocation, String adLogo, String adStatus, String adTitle, String adUrl, String createTime, String soldoutTime, String valid) {
        this.adId = adId;
        this.adLocation = adLocation;
        this.adLogo = adLogo;
        this.adStatus = adStatus;
        this.adTitle = adTitle;
        this.adUrl = adUrl;
        this.createTime = createTime;
        this.soldoutTime = soldoutTime;
        this.valid = valid;
    }

    public int getAdId() {
        return adId;
    }

    public String getAdLocation() {
        return adLocation;
    }

    public String getAdLogo() {
        return adLogo;
    }

    public String getAdStatus() {
        return adStatus;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSoldoutTime() {
        return soldoutTime;
    }

    public String getValid() {
        return valid;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setAdLocation(String adLocation) {
        this.adLocation = adLocation;
    }

    public void setAdLogo(String adLogo) {
        this.adLogo = adLogo;
    }

    public void setAdStatus(String adStatus) {
        this.adStatus = adStatus;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setSoldoutTime(String soldoutTime) {
        this.soldoutTime = soldoutTime;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    @Override
    public String toString() {
        // Null strings print as the word null inside quotes. For example, adId 3 with only adTitle
        // set to Sale gives AdvInfo{adId=3, adLocation='null', ..., adTitle='Sale', ...}.
        return "AdvInfo{" +
                "adId=" + adId +
                ", adLocation='" + adLocation + '\'' +
                ", adLogo='" + adLogo + '\'' +
                ", adStatus='" + adStatus + '\'' +
                ", adTitle='" + adTitle + '\'' +
                ", adUrl='" + adUrl + '\'' +
                ", createTime='" + createTime + '\'' +
                ", soldoutTime='" + soldoutTime + '\'' +
                ", valid='" + valid + '\'' +
                '}';
    }
}
