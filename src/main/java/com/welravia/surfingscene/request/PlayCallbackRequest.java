/*
 * Reports a playback outcome to /geye/playCallback by packing seven status, timing and error
 * fields into a text parameter map, and reads the reply as PlayCallbackResponse. Every field
 * starts null and is filled only through its setter, so whatever is set when getTextParams runs is
 * what gets sent. No timestamp is kept, and check() accepts any state.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.PlayCallbackResponse;

import java.util.Map;

public class PlayCallbackRequest implements FFCSRequest<PlayCallbackResponse>{
	private Integer geyeId;
	private Long timestampId;
	/**
	 * 播放状态
	 */
	private Integer playStatus;
	/**
	 * 播放子状态
	 */
	private Integer playSubStatus;
	private Long playLongTime;
	private String callBackError;
	/**
	 * Sent under the key qosRequestId together with the status fields; it has no default.
	 */
	private String qosRequestId;
	
	@Override
	public String getApiMethodName() {
		return "/geye/playCallback";
	}

	@Override
	public Map<String, String> getTextParams() {
		// FFCSHashMap.put takes the Integer and Long fields directly, so nothing is converted to
		// String here.
		FFCSHashMap myMap = new FFCSHashMap();
		myMap.put("geyeId", this.geyeId);
		myMap.put("timestampId", this.timestampId);
		myMap.put("playStatus", this.playStatus);
		myMap.put("playSubStatus", this.playSubStatus);
		myMap.put("playLongTime", this.playLongTime);
		myMap.put("callBackError", this.callBackError);
		myMap.put("qosRequestId", this.qosRequestId);
		return myMap;
	}

	@Override
	public Long getTimestamp() {
		return null;
	}

	/**
	 * Discards its argument, so getTimestamp always returns null for this request.
	 */
	@Override
	public void setTimestamp(Long timestamp) {
		
	}

	@Override
	public Class<PlayCallbackResponse> getResponseClass() {
		return PlayCallbackResponse.class;
	}

	/**
	 * Accepts any field state, including all fields null; no rule is enforced here.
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

	public Integer getPlayStatus() {
		return playStatus;
	}

	public void setPlayStatus(Integer playStatus) {
		this.playStatus = playStatus;
	}

	public Integer getPlaySubStatus() {
		return playSubStatus;
	}

	public void setPlaySubStatus(Integer playSubStatus) {
		this.playSubStatus = playSubStatus;
	}

	public Long getPlayLongTime() {
		return playLongTime;
	}

	public void setPlayLongTime(Long playLongTime) {
		this.playLongTime = playLongTime;
	}

	public String getCallBackError() {
		return callBackError;
	}

	public void setCallBackError(String callBackError) {
		this.callBackError = callBackError;
	}

	public String getQosRequestId() {
		return qosRequestId;
	}

	public void setQosRequestId(String qosRequestId) {
		this.qosRequestId = qosRequestId;
	}
	
}
