/*
 * Describes the "/geyecomment/addComment" call: the fields geyeId, phoneNum, nickname and content
 * become text params of the same names, and the reply is read as AddICityCommentResponse. geyeId
 * is the only Long. The other three are strings.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.AddICityCommentResponse;

import java.util.Map;

public class AddICityCommentRequest implements FFCSRequest<AddICityCommentResponse>{
	private Long geyeId;
	private String phoneNum;
	private String nickname;
	private String content;

	/**
	 * Empty check, so none of the four fields must be set before sending.
	 */
	@Override
	public void check() throws ApiRuleException {
		
	}

	@Override
	public String getApiMethodName() {
		return "/geyecomment/addComment";
	}

	@Override
	public Class<AddICityCommentResponse> getResponseClass() {
		return AddICityCommentResponse.class;
	}

	@Override
	public Map<String, String> getTextParams() {
		FFCSHashMap myMap = new FFCSHashMap();
		// The Long geyeId is handed to FFCSHashMap's put directly, not turned into a String here.
		myMap.put("geyeId", geyeId);
		myMap.put("phoneNum", phoneNum);
		myMap.put("nickname", nickname);
		myMap.put("content", content);
		return myMap;
	}

	/**
	 * No timestamp is kept: null is returned and the setter discards its argument.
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

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
