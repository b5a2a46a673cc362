/*
 * Sends a single actionId to /actionvideo/listNormal and reads the reply as VideoResponse; the map
 * built by getTextParams holds only that one key.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.VideoResponse;

import java.util.Map;

public class VideoRequest implements FFCSRequest<VideoResponse> {
	
	/**
	 * No default: until setActionId is called, the value put under actionId is null.
	 */
	private Long	actionId;

	@Override
	public String getApiMethodName() {
		return "/actionvideo/listNormal";
	}

	@Override
	public Map<String, String> getTextParams() {
		FFCSHashMap myMap = new FFCSHashMap();
		myMap.put("actionId", this.actionId);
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
	 * Empty, so a missing actionId is not caught here.
	 */
	@Override
	public void check() throws ApiRuleException {

	}

	public Long getActionId() {
		return actionId;
	}

	public void setActionId(Long actionId) {
		this.actionId = actionId;
	}

	@Override
	public Class<VideoResponse> getResponseClass() {
		return VideoResponse.class;
	}

}
