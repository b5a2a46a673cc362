/*
 * Holds the parsed reply to a FeedBackRequest: a response code and description, the echoed request
 * serial, a status, and the list of feedback records in datas. All fields start as null and are
 * filled through the setters.
 */
package com.welravia.surfingscene.feedback;

import com.welravia.android.api.FFCSResponse;

import java.util.List;

public class FeedBackResponse extends FFCSResponse {

	private String resp_code;
	private String resp_desc;
	private String req_serial;
	private String status;
	/**
	 * Each element is one feedback record. The list stays null, not empty, until setDatas is
	 * called.
	 */
	private List<JsonEntity> datas;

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

	public String getReq_serial() {
		return req_serial;
	}

	public void setReq_serial(String req_serial) {
		this.req_serial = req_serial;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<JsonEntity> getDatas() {
		return datas;
	}

	public void setDatas(List<JsonEntity> datas) {
		this.datas = datas;
	}

	
}
