/*
 * Describes the "/geyecomment/getComment" call: geyeId, geyeCommentId and pageNum become text
 * params of the same names, and the reply is read as GetICityCommentResponse. No field has a
 * default, so each one that is not set stays null in the map.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.GetICityCommentResponse;

import java.util.Map;

public class GetICityCommentRequest implements FFCSRequest<GetICityCommentResponse>{
	private Long geyeId;
	private Long geyeCommentId;
	/**
	 * Starts null, and no range is enforced here on the page number.
	 */
	private Integer pageNum;

	/**
	 * Empty check, so none of the three fields is required.
	 */
	@Override
	public void check() throws ApiRuleException {
		
	}

	@Override
	public String getApiMethodName() {
		return "/geyecomment/getComment";
	}

	@Override
	public Class<GetICityCommentResponse> getResponseClass() {
		return GetICityCommentResponse.class;
	}

	@Override
	public Map<String, String> getTextParams() {
		FFCSHashMap myMap = new FFCSHashMap();
		// The Long and Integer values go to FFCSHashMap's put as they are, not as Strings.
		myMap.put("geyeId", geyeId);
		myMap.put("geyeCommentId", geyeCommentId);
		myMap.put("pageNum", pageNum);
		return myMap;
	}

	/**
	 * The getter returns null, and setTimestamp ignores its argument.
	 */
	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {
		
	}

	public Long getGeyeId() {
		return geyeId;
	}

	public void setGeyeId(Long geyeId) {
		this.geyeId = geyeId;
	}

	public Long getGeyeCommentId() {
		return geyeCommentId;
	}

	public void setGeyeCommentId(Long geyeCommentId) {
		this.geyeCommentId = geyeCommentId;
	}

	public Integer getPageNum() {
		return pageNum;
	}

	public void setPageNum(Integer pageNum) {
		this.pageNum = pageNum;
	}

}
