/*
 * Sends a comment for one geye id in the background, taking a Long id followed by phone number,
 * nickname and content Strings. The response is kept in a field so the caller can inspect it after
 * updateViews reports the result.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.android.api.ApiException;
import com.welravia.surfingscene.request.AddICityCommentRequest;
import com.welravia.surfingscene.response.AddICityCommentResponse;

public class AddICityCommentTask extends CommonAsyncTask {

	/**
	 * Stays null if the request threw an ApiException; otherwise it holds whatever execute
	 * returned, which may be null.
	 */
	private AddICityCommentResponse respone = null;

	public AddICityCommentTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);

	}

	@Override
	protected Integer doInBackground(Object... params) {
		// The id must be a boxed Long; an Integer or a String throws ClassCastException here,
		// before the try.
		Long geyeId = (Long) params[0];
		String phoneNum = (String) params[1];
		String nickname = (String) params[2];
		String content = (String) params[3];
		AddICityCommentRequest arq = new AddICityCommentRequest();
		arq.setGeyeId(geyeId);
		arq.setPhoneNum(phoneNum);
		arq.setNickname(nickname);
		arq.setContent(content);
		try {
			respone = client.execute(arq);
			if (respone != null) {
				return CommonAsyncTask.SUCCESS;
			}
		} catch (ApiException e) {
			e.printStackTrace();
		}
		return CommonAsyncTask.FAIL;
	}

	public AddICityCommentResponse getRespone() {
		return respone;
	}

}
