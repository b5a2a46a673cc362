/*
 * Holds one client advert record: image and link URLs, version string, enabled flag and display
 * time, each through a plain getter and setter.
 */
package com.welravia.surfingscene.entity;

public class ClientAdvert extends ObjectEntity{
    /**
     * A primitive long, so an unset id reads as 0, while the boxed Integer fields below read as
     * null.
     */
    private long clientadvertId;
    /**
     * 客户端名称
     */
    private String clientName;
    /**
     * 客户端类型
     */
    private Integer clientType;
    /**
     * 广告位图片地址
     */
    private String advertImgurl;
    /**
     * 广告位链接地址
     */
    private String advertLinkurl;
    /**
     * 版本号
     */
    private String advertVersion;
    /**
     * 是否有效
     */
    private Integer enable;
    /**
     * 广告显示时间
     */
    private Integer showtime;
	public long getClientadvertId() {
		return clientadvertId;
	}
	public void setClientadvertId(long clientadvertId) {
		this.clientadvertId = clientadvertId;
	}
	public String getClientName() {
		return clientName;
	}
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}
	public Integer getClientType() {
		return clientType;
	}
	public void setClientType(Integer clientType) {
		this.clientType = clientType;
	}
	public String getAdvertImgurl() {
		return advertImgurl;
	}
	public void setAdvertImgurl(String advertImgurl) {
		this.advertImgurl = advertImgurl;
	}
	public String getAdvertLinkurl() {
		return advertLinkurl;
	}
	public void setAdvertLinkurl(String advertLinkurl) {
		this.advertLinkurl = advertLinkurl;
	}
	/**
	 * The version is a string, so compare it with equals rather than ==.
	 */
	public String getAdvertVersion() {
		return advertVersion;
	}
	public void setAdvertVersion(String advertVersion) {
		this.advertVersion = advertVersion;
	}
	/**
	 * Boxed, so null when never set; unboxing it for a comparison then throws
	 * NullPointerException.
	 */
	public Integer getEnable() {
		return enable;
	}
	public void setEnable(Integer enable) {
		this.enable = enable;
	}
	/**
	 * Also boxed; check for null before using it as a number.
	 */
	public Integer getShowtime() {
		return showtime;
	}
	public void setShowtime(Integer showtime) {
		this.showtime = showtime;
	}

}
