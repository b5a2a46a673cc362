/*
 * Posts a comment in the background from three String params: puidAndChannelno, the commenter's
 * username and the text. Success means only that the client returned a non-null
 * AddCommentResponse; its return code is not checked.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.android.api.ApiException;
import com.welravia.surfingscene.request.AddCommentRequest;
import com.welravia.surfingscene.response.AddCommentResponse;

public class AddCommentTask extends CommonAsyncTask {

	public AddCommentTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);

	}

	@Override
	protected Integer doInBackground(Object... params) {
		String puidAndChannelno = (String) params[0];
		String commentUsername = (String) params[1];
		String content = (String) params[2];
		AddCommentRequest arq = new AddCommentRequest();
		arq.setPuidAndChannelno(puidAndChannelno);
		arq.setCommentUsername(commentUsername);
		arq.setContent(content);
		// Only ApiException is caught, and both a caught exception and a null response fall
		// through to FAIL.
		try {
			AddCommentResponse response = client.execute(arq);
			if (response != null) {
				return CommonAsyncTask.SUCCESS;
			}
		} catch (ApiException e) {
			e.printStackTrace();
		}
		return CommonAsyncTask.FAIL;
	}

}
