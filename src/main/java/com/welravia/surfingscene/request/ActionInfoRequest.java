/*
 * Describes one call for an FFCSRequest client: the method path "/action/showMult", the
 * ActionInfoResponse class the reply is read into, and two text params taken from actionId and
 * cityId. The setters must run before getTextParams, which reads the fields at call time.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.ActionInfoResponse;

import java.util.Map;

public class ActionInfoRequest implements FFCSRequest<ActionInfoResponse>{
	private Long actionId;
	private String cityId;

	/**
	 * Nothing is checked here, so null fields reach getTextParams unchanged.
	 */
	@Override
	public void check() throws ApiRuleException {
		
	}

	@Override
	public String getApiMethodName() {
		return "/action/showMult";
	}

	@Override
	public Class<ActionInfoResponse> getResponseClass() {
		return ActionInfoResponse.class;
	}

	@Override
	public Map<String, String> getTextParams() {
		FFCSHashMap myMap = new FFCSHashMap();
		// actionId is a Long and goes to FFCSHashMap's put as is, not as a String.
		myMap.put("actionId", actionId);
		myMap.put("cityId", cityId);
		return myMap;
	}

	/**
	 * No timestamp is kept: the getter returns null and setTimestamp drops its argument.
	 */
	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {
		
	}

	public Long getActionId() {
		return actionId;
	}

	public void setActionId(Long actionId) {
		this.actionId = actionId;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

}
