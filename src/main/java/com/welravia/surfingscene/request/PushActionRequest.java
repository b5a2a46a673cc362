/*
 * Sends pushStartTime, pushEndTime and areaCode as text parameters to /push/action/list and reads
 * the reply as PushActionResponse; PushGeyeRequest has the same three fields for /push/geye/list.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.PushActionResponse;

import java.util.Map;

public class PushActionRequest implements FFCSRequest<PushActionResponse> {
	/**
	 * The time fields are plain strings, so their format is whatever the caller passes; nothing
	 * here parses or compares them.
	 */
	private String	pushStartTime;
	private String	pushEndTime;
	private String	areaCode;

	@Override
	public String getApiMethodName() {
		return "/push/action/list";
	}

	@Override
	public Map<String, String> getTextParams() {
		FFCSHashMap myMap = new FFCSHashMap();
		myMap.put("pushStartTime", pushStartTime);
		myMap.put("pushEndTime", pushEndTime);
		myMap.put("areaCode", areaCode);
		return myMap;
	}

	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {

	}

	/**
	 * Does not check that both times are set or that the start comes before the end.
	 */
	@Override
	public void check() throws ApiRuleException {

	}

	public String getPushStartTime() {
		return pushStartTime;
	}

	public void setPushStartTime(String pushStartTime) {
		this.pushStartTime = pushStartTime;
	}

	public String getPushEndTime() {
		return pushEndTime;
	}

	public void setPushEndTime(String pushEndTime) {
		this.pushEndTime = pushEndTime;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	@Override
	public Class<PushActionResponse> getResponseClass() {
		return PushActionResponse.class;
	}

}
