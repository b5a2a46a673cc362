/*
 * Result of the submit call; OpinionTask treats only a resp_code of "0" as success, and nothing
 * shown reads resp_desc.
 */
package com.welravia.surfingscene.feedback;

import com.welravia.android.api.FFCSResponse;

public class OpinionResponse extends FFCSResponse {
	private String resp_code;
	private String resp_desc;

	public String getResp_code() {
		return resp_code;
	}

	public void setResp_code(String resp_code) {
		this.resp_code = resp_code;
	}

	public String getResp_desc() {
		return resp_desc;
	}

	public void setResp_desc(String resp_desc) {
		this.resp_desc = resp_desc;
	}

}
