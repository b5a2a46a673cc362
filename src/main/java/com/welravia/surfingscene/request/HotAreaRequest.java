/*
 * Describes the "/area/listOfInterface" call, which has no parameters, and reads its reply as
 * HotAreaResponse.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.HotAreaResponse;

import java.util.Map;

public class HotAreaRequest implements FFCSRequest<HotAreaResponse> {

	/**
	 * There are no fields, so the check has nothing to validate.
	 */
	@Override
	public void check() throws ApiRuleException {
		
	}

	@Override
	public String getApiMethodName() {
		return "/area/listOfInterface";
	}

	@Override
	public Class<HotAreaResponse> getResponseClass() {
		return HotAreaResponse.class;
	}

	@Override
	public Map<String, String> getTextParams() {
		// A new, empty map is returned on each call, so the request carries no text params.
		FFCSHashMap objectMap = new FFCSHashMap();
		return objectMap;
	}

	/**
	 * No timestamp: null is returned, and the setter ignores its argument.
	 */
	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {
		
	}

}
