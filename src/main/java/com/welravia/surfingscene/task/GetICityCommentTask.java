/*
 * Loads one page of comments for a camera. Parameters are a Long camera id, a Long comment id and
 * an Integer page number, in that order, and all are cast before the try. It returns 1 only when a
 * response with a non-null comment list arrives, and 0 otherwise; only ApiException is caught.
 * Afterwards, getList gives the page and getRespone the full response.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.android.api.ApiException;
import com.welravia.surfingscene.entity.ICityGeyeComment;
import com.welravia.surfingscene.request.GetICityCommentRequest;
import com.welravia.surfingscene.response.GetICityCommentResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取评论
 * 
 */
public class GetICityCommentTask extends CommonAsyncTask {
	private List<ICityGeyeComment> list = new ArrayList<ICityGeyeComment>();
	private GetICityCommentResponse respone = null;

	public GetICityCommentTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {
		Long geyeId = (Long) params[0];
		Long geyeCommentId = (Long) params[1];
		Integer pageNum = (Integer) params[2];
		GetICityCommentRequest arq = new GetICityCommentRequest();
		arq.setGeyeId(geyeId);
		arq.setGeyeCommentId(geyeCommentId);
		arq.setPageNum(pageNum);
		try {
			respone = client.execute(arq);// 执行
			if (respone != null && respone.getGeyeComments() != null) {
				// The list holds only the latest page, so a caller that pages through comments
				// must keep its own copy of earlier pages.
				list.clear();
				list.addAll(respone.getGeyeComments());
				return 1;
			}
		} catch (ApiException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public List<ICityGeyeComment> getList() {
		return list;
	}

	public void setList(List<ICityGeyeComment> list) {
		this.list = list;
	}

	public GetICityCommentResponse getRespone() {
		return respone;
	}

	public void setRespone(GetICityCommentResponse respone) {
		this.respone = respone;
	}

}
