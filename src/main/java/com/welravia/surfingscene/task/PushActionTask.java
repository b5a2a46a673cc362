/*
 * Fetches the pushed activities for a time window and area. doInBackground only sends the request
 * and keeps the reply; onPostExecute then copies the reply's push entries into list. The result is
 * 1 whenever execute completes, whatever the reply holds, and 0 on an exception.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.surfingscene.entity.Push;
import com.welravia.surfingscene.request.PushActionRequest;
import com.welravia.surfingscene.response.PushActionResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取推送活动列表
 */
public class PushActionTask extends CommonAsyncTask {

	private List<Push> list = new ArrayList<Push>();
	private PushActionResponse response;

	public PushActionTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {
		String pushStartTime = (String) params[0];
		String pushEndTime = (String) params[1];
		String areaCode = (String) params[2];
		PushActionRequest request = new PushActionRequest();
		try {
			request.setPushStartTime(pushStartTime);
			request.setPushEndTime(pushEndTime);
			request.setAreaCode(areaCode);
			response = client.execute(request);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
		return 1;
	}

	@Override
	protected void onPostExecute(Integer result) {
		// The list is filled before the base class handles the result, so it is ready by then; it
		// stays empty on failure, a null reply or a null push list.
		if (result == 1) {
			if ((response != null) && (response.getPushList() != null)) {
				// Entries are appended, so a list set through setList before completion keeps its
				// own items too.
				list.addAll(response.getPushList());
			}
		}
		super.onPostExecute(result);
	}

	public List<Push> getList() {
		return list;
	}

	public void setList(List<Push> list) {
		this.list = list;
	}

}
