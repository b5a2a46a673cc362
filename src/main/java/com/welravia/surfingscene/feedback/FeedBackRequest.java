/*
 * Builds the request for the "opinion_resp" API method, and its result is parsed into
 * FeedBackResponse. The caller sets the serial and type through the setters before the request is
 * sent, because getTextParams reads both fields at that time. No timestamp is kept: getTimestamp
 * returns null and setTimestamp discards its argument.
 */
package com.welravia.surfingscene.feedback;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;

import java.util.Map;

public class FeedBackRequest implements FFCSRequest<FeedBackResponse>{
	private String REQ_SERIAL;
	private String REQ_TYPE;
	@Override
	public void check() throws ApiRuleException {

	}

	@Override
	public String getApiMethodName() {
		return "opinion_resp";//接口名称
	}

	@Override
	public Class<FeedBackResponse> getResponseClass() {
		return FeedBackResponse.class;
	}

	@Override
	public Map<String, String> getTextParams() {
		// Sends exactly two text parameters, "req_serial" and "req_type"; a field that was never
		// set is passed as null.
		FFCSHashMap ffcsMap = new FFCSHashMap();
		ffcsMap.put("req_serial", this.REQ_SERIAL);
		ffcsMap.put("req_type", this.REQ_TYPE);
		return ffcsMap;
		
	}

	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {

	}

	public String getREQ_SERIAL() {
		return REQ_SERIAL;
	}

	public void setREQ_SERIAL(String rEQ_SERIAL) {
		REQ_SERIAL = rEQ_SERIAL;
	}

	public String getREQ_TYPE() {
		return REQ_TYPE;
	}

	public void setREQ_TYPE(String rEQ_TYPE) {
		REQ_TYPE = rEQ_TYPE;
	}

}
