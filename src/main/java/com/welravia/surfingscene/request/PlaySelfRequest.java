/*
 * Builds the parameter set for /geye/play, the same endpoint and PlayResponse reply type as
 * PlayRequest, but without geyeId, typeCode or actionId, so puidAndChannelno and timestampId are
 * the only identifiers left. Its fields and defaults match PlayRequest except that loginFlag
 * starts at 1 instead of 0. Setters overwrite fields, and getTextParams copies their current
 * values into a new map of 18 keys.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.PlayResponse;

import java.util.Map;

import vlc.android.VLC;

public class PlaySelfRequest implements FFCSRequest<PlayResponse> {
	/**
	 * streamingType 2, plid 1, deviceType 1, netType 0 and apiversion 3 are the values sent unless
	 * their setters are called.
	 */
	private Integer	streamingType	= 2;
	private String	puidAndChannelno;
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
	 * Starts at 1, unlike PlayRequest and SingleActionPlayRequest, where it starts at 0.
	 */
	private Integer	loginFlag		= 1;
	private String	userId;
	/**
	 * reqFlag has no default; if it is never set, it is still null when the map is built.
	 */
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
		// Each call creates a new FFCSHashMap and reads every field at that moment, so the map
		// reflects the latest setter calls.
		FFCSHashMap myMap = new FFCSHashMap();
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
		// vPlayer is taken from VLC.VERION each time the map is built.
		myMap.put("vPlayer", VLC.VERION);
		myMap.put("netType", this.netType);
		// puidAndChannelno is the only channel identifier in this map, since geyeId is not a field
		// of this class.
		myMap.put("puidAndChannelno", this.puidAndChannelno);
		myMap.put("areaCode", this.areaCode);
		myMap.put("apiversion", this.apiversion);
		return myMap;
	}

	/**
	 * Always null, because setTimestamp below ignores its argument.
	 */
	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {

	}

	/**
	 * The reply is read into PlayResponse, the same type used for PlayRequest.
	 */
	@Override
	public Class<PlayResponse> getResponseClass() {
		return PlayResponse.class;
	}

	/**
	 * Empty, so any combination of null fields is accepted.
	 */
	@Override
	public void check() throws ApiRuleException {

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
}
