/*
 * Loads the comments for one camera, given its puid-and-channel string as the only parameter, and
 * exposes both the comment list and the raw response. It returns 1 only when a response with a
 * non-null comment list arrives; a null response, a null list or an ApiException all give 0. Only
 * ApiException is caught, so other runtime exceptions leave doInBackground.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.android.api.ApiException;
import com.welravia.surfingscene.entity.GeyeComment;
import com.welravia.surfingscene.request.GetCommentRequest;
import com.welravia.surfingscene.response.GetCommentRespone;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取评论
 * 
 */
public class GetCommentTask extends CommonAsyncTask {
	private List<GeyeComment> list = new ArrayList<GeyeComment>();
	/**
	 * Set whenever execute returns, so callers can read the whole response through getRespone, not
	 * just the comments.
	 */
	private GetCommentRespone respone = null;

	public GetCommentTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {
		String puidAndChannelno = (String) params[0];
		GetCommentRequest arq = new GetCommentRequest();
		arq.setPuidAndChannelno(puidAndChannelno);
		try {
			respone = client.execute(arq);// 执行
			if (respone != null && respone.getComments() != null) {
				// Clearing before adding makes the list mirror the latest response rather than
				// grow across runs.
				list.clear();
				list.addAll(respone.getComments());
				return 1;
			}
		} catch (ApiException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public List<GeyeComment> getList() {
		return list;
	}

	public void setList(List<GeyeComment> list) {
		this.list = list;
	}

	public GetCommentRespone getRespone() {
		return respone;
	}

	public void setRespone(GetCommentRespone respone) {
		this.respone = respone;
	}

}
