/*
 * Builds the parameter set for /geye/play from the geye, channel, device, user and region fields,
 * and reads the reply as PlayResponse. Several numeric fields start with defaults, so a caller
 * only needs to set the identifiers and user data. Each setter just overwrites its field, and
 * getTextParams reads the fields at call time into a new map of 21 keys. PlaySelfRequest uses the
 * same endpoint and response type but leaves out geyeId, typeCode and actionId.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.PlayResponse;

import java.util.Map;

import vlc.android.VLC;

public class PlayRequest implements FFCSRequest<PlayResponse> {
	/**
	 * The defaults are streamingType 2, plid 1, deviceType 1, loginFlag 0, netType 0 and
	 * apiversion 3, and they are sent unless a setter replaces them; every other field starts
	 * null.
	 */
	private Integer streamingType	= 2;
	private String	puidAndChannelno;
	private Integer	geyeId;
	private Long	timestampId;
	private Integer	plid			= 1;
	private String	imsi;
	private String	imei;
	private String	phoneNum;
	private String	userProvinceId;
	private String	userCityId;
	private String	userCountryId;
	private Integer	deviceType		= 1;
	/**
	 * loginFlag defaults to 0 here, while PlaySelfRequest defaults it to 1.
	 */
	private Integer	loginFlag		= 0;
	private String	userId;
	/**
	 * typeCode, actionId and reqFlag have no default, so each is sent only with whatever value the
	 * caller set.
	 */
	private Long	typeCode;
	private Long	actionId;
	private Integer	reqFlag;
	private Float	vPlayer;
	private Integer	netType			= 0;
	private String	areaCode;
	private Integer apiversion    = 3;

	@Override
	public String getApiMethodName() {
		return "/geye/play";
	}

	@Override
	public Map<String, String> getTextParams() {
		// Each value is read from its field when this runs, so setters called after a map is built
		// affect only maps built later.
		FFCSHashMap myMap = new FFCSHashMap();
		myMap.put("geyeId", this.geyeId);
		myMap.put("typeCode", this.typeCode);
		myMap.put("actionId", this.actionId);
		myMap.put("reqFlag", this.reqFlag);
		myMap.put("timestampId", this.timestampId);
		myMap.put("streamingType", this.streamingType);
		myMap.put("plid", this.plid);
		myMap.put("imsi", this.imsi);
		myMap.put("imei", this.imei);
		myMap.put("phoneNum", this.phoneNum);
		myMap.put("userProvinceId", this.userProvinceId);
		myMap.put("userCityId", this.userCityId);
		myMap.put("userCountryId", this.userCountryId);
		myMap.put("deviceType", this.deviceType);
		myMap.put("loginFlag", this.loginFlag);
		myMap.put("userId", this.userId);
		// vPlayer is filled from the VLC.VERION constant of the vlc.android library each time the
		// map is built.
		myMap.put("vPlayer", VLC.VERION);
		myMap.put("netType", this.netType);
		// puidAndChannelno is passed through as one string; this class neither splits nor checks
		// it.
		myMap.put("puidAndChannelno", this.puidAndChannelno);
		myMap.put("areaCode", this.areaCode);
		myMap.put("apiversion", this.apiversion);
		return myMap;
	}

	/**
	 * No timestamp is stored: setTimestamp below drops its argument, so this always returns null.
	 */
	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {

	}

	/**
	 * Performs no checks, so null identifiers such as geyeId reach getTextParams unchanged.
	 */
	@Override
	public void check() throws ApiRuleException {

	}

	public Integer getGeyeId() {
		return geyeId;
	}

	public void setGeyeId(Integer geyeId) {
		this.geyeId = geyeId;
	}

	public Long getTimestampId() {
		return timestampId;
	}

	public void setTimestampId(Long timestampId) {
		this.timestampId = timestampId;
	}

	public Integer getStreamingType() {
		return streamingType;
	}

	public void setStreamingType(Integer streamingType) {
		this.streamingType = streamingType;
	}

	public Integer getPlid() {
		return plid;
	}

	public void setPlid(Integer plid) {
		this.plid = plid;
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getUserProvinceId() {
		return userProvinceId;
	}

	public void setUserProvinceId(String userProvinceId) {
		this.userProvinceId = userProvinceId;
	}

	public String getUserCityId() {
		return userCityId;
	}

	public void setUserCityId(String userCityId) {
		this.userCityId = userCityId;
	}

	public String getUserCountryId() {
		return userCountryId;
	}

	public void setUserCountryId(String userCountryId) {
		this.userCountryId = userCountryId;
	}

	public Integer getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(Integer deviceType) {
		this.deviceType = deviceType;
	}

	public Integer getLoginFlag() {
		return loginFlag;
	}

	public void setLoginFlag(Integer loginFlag) {
		this.loginFlag = loginFlag;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Long getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(Long typeCode) {
		this.typeCode = typeCode;
	}

	public Long getActionId() {
		return actionId;
	}

	public void setActionId(Long actionId) {
		this.actionId = actionId;
	}

	public Integer getReqFlag() {
		return reqFlag;
	}

	public void setReqFlag(Integer reqFlag) {
		this.reqFlag = reqFlag;
	}

	public Float getvPlayer() {
		return vPlayer;
	}

	public void setvPlayer(Float vPlayer) {
		this.vPlayer = vPlayer;
	}

	public Integer getNetType() {
		return netType;
	}

	public void setNetType(Integer netType) {
		this.netType = netType;
	}

	public String getPuidAndChannelno() {
		return puidAndChannelno;
	}

	public void setPuidAndChannelno(String puidAndChannelno) {
		this.puidAndChannelno = puidAndChannelno;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public Integer getApiversion() {
		return apiversion;
	}

	public void setApiversion(Integer apiversion) {
		this.apiversion = apiversion;
	}
	
	@Override
	public Class<PlayResponse> getResponseClass() {
		return PlayResponse.class;
	}
}
