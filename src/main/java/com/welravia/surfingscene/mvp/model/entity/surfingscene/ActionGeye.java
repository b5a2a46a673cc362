/*
 * Serializable bean for one action entry tied to a GlobalEyeEntity: add and update times, region
 * ids, ordering and type codes, image links and a replay flag. Every field is private. Each has a
 * plain getter and setter that neither checks nor converts the value, so a getter returns exactly
 * what its setter last received.
 */
package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import java.io.Serializable;
import java.util.Date;

public class ActionGeye implements Serializable {

    private Long actionId;
    /**
     * The update and add times are each kept twice, as a Date and as a String. Each setter writes
     * only its own field, so nothing keeps the two forms in step.
     */
    private String updateTimeString;
    private Date updateTime;
    private String addTimeString;
    private Date addTime;
    private String provinceId;
    private String cityId;
    private String countryId;
    private String orderNum;
    private String typeCode;
    /**
     * geyeId and the nested geye object are set separately, and nothing here ties one to the
     * other.
     */
    private Long geyeId;
    /**
     * Wrapper types such as Integer and Long start as null, so unboxing replayFlag or actionId
     * into a primitive before it is set throws NullPointerException.
     */
    private Integer replayFlag;
    private String thumRul;
    private String imgUrl;
    private GlobalEyeEntity geye;
    private String puName;

    public Long getActionId() {
        return actionId;
    }

    public Date getAddTime() {
        return addTime;
    }

    public String getAddTimeString() {
        return addTimeString;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCountryId() {
        return countryId;
    }

    public GlobalEyeEntity getGeye() {
        return geye;
    }

    public Long getGeyeId() {
        return geyeId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getPuName() {
        return puName;
    }

    public Integer getReplayFlag() {
        return replayFlag;
    }

    public String getThumRul() {
        return thumRul;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getUpdateTimeString() {
        return updateTimeString;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public void setAddTimeString(String addTimeString) {
        this.addTimeString = addTimeString;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setGeye(GlobalEyeEntity geye) {
        this.geye = geye;
    }

    public void setGeyeId(Long geyeId) {
        this.geyeId = geyeId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setPuName(String puName) {
        this.puName = puName;
    }

    public void setReplayFlag(Integer replayFlag) {
        this.replayFlag = replayFlag;
    }

    public void setThumRul(String thumRul) {
        this.thumRul = thumRul;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateTimeString(String updateTimeString) {
        this.updateTimeString = updateTimeString;
    }
}
