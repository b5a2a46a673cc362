/*
 * Holds one activity record: its id, name, image and thumbnail URLs, intro, content, camera-count
 * flag, region ids and type code, each with a plain getter and setter. The static strings are
 * labels for the columns; nothing in this class reads them.
 */
package com.welravia.surfingscene.entity;

import java.io.Serializable;

/**
 * 活动信息
 * 
 */
public class ActionEntity extends ObjectEntity implements Serializable {

    /**
     * Only ALIAS_ACTION_ID matches a field name; the others are display text, some of them
     * describing stored value codes.
     */
    public static final String TABLE_ALIAS = "活动";
    public static final String ALIAS_ACTION_ID = "actionId";
    public static final String ALIAS_ACTION_NAME = "活动名称";
    public static final String ALIAS_ADD_TIME = "添加时间";
    public static final String ALIAS_START_TIME = "开始时间";
    public static final String ALIAS_END_TIME = "结束时间";
    public static final String ALIAS_IMG_URL = "图片URL";
    /**
     * The text records that several city ids are joined with commas and that 100000 stands for all
     * of them.
     */
    public static final String ALIAS_AREA_CODES = "推荐城市ID,用英文逗号,隔开，全部用100000";
    public static final String ALIAS_INTRO = "简介";
    public static final String ALIAS_STATUS = "状态标识，0：正常，1：删除，2:不可见";
    public static final String ALIAS_SINGLE_FLAG = "是否单个摄像头，1:单个，0：多个";
    public static final String ALIAS_ORDER_NUM = "排序值(小到大)";

    // 活动ID
    private Long actionId;
    // 活动名称
    private String actionName;
    // 图片URL
    private String imgUrl;

    /**
     * Kept apart from imgUrl; each URL has its own setter and neither is derived from the other.
     */
    private String thumUrl;
    // 简介
    private String intro;
    /**
     * 活动内容
     */
    private ActionContentEntity actionContent;
    /**
     * 单个摄像头标识，0：多个摄像头列表，1：单个摄像头
     */
    private Integer singleFlag;
    /**
     * 地区ID
     */
    private String provinceId;
    /**
     * Region ids are stored as strings and set independently; nothing here checks that they agree.
     */
    private String cityId;
    private String countryId;
    /**
     * 类别id
     */
    private Long typeCode;

    /**
     * Boxed ids and codes in this class stay null until set, so check before unboxing.
     */
    public Long getActionId() {
        return actionId;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getThumUrl() {
        return thumUrl;
    }

    public void setThumUrl(String thumUrl) {
        this.thumUrl = thumUrl;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public ActionContentEntity getActionContent() {
        return actionContent;
    }

    public void setActionContent(ActionContentEntity actionContent) {
        this.actionContent = actionContent;
    }

    /**
     * Returns null when never set, so unboxing it for an int comparison throws
     * NullPointerException.
     */
    public Integer getSingleFlag() {
        return singleFlag;
    }

    public void setSingleFlag(Integer singleFlag) {
        this.singleFlag = singleFlag;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public Long getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(Long typeCode) {
        this.typeCode = typeCode;
    }

}
