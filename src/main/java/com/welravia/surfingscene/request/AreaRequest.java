/*
 * Describes the "/area/list" call, which carries no parameters and reads its reply as
 * AreaResponse. Each getTextParams call returns a new, empty FFCSHashMap.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.AreaResponse;

import java.util.Map;

public class AreaRequest implements FFCSRequest<AreaResponse> {

	/**
	 * There are no fields, so there is nothing to validate.
	 */
	@Override
	public void check() throws ApiRuleException {
		
	}

	@Override
	public String getApiMethodName() {
		return "/area/list";
	}

	@Override
	public Class<AreaResponse> getResponseClass() {
		return AreaResponse.class;
	}

	@Override
	public Map<String, String> getTextParams() {
		FFCSHashMap objectMap = new FFCSHashMap();
		return objectMap;
	}

	/**
	 * The getter returns null and the setter keeps nothing.
	 */
	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {
		
	}

}
