/*
 * Requests the activity list for a city and an activity type code, and keeps the returned
 * activities for the caller to read through getList after the task ends. doInBackground expects a
 * String city id, then a String type code. It returns 0 only when the request throws; a null or
 * empty result still returns 1 with an empty list.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.surfingscene.entity.ActionEntity;
import com.welravia.surfingscene.request.ActionsRequest;
import com.welravia.surfingscene.response.ActionsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取活动列表
 * @参数: ActionEntity
 */
public class GetActionListTask extends CommonAsyncTask {

	private List<ActionEntity> list = new ArrayList<ActionEntity>();

	public GetActionListTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {
		String cityId = (String) params[0];
		String typeCode = (String) params[1];
		ActionsRequest arq = new ActionsRequest();
		try {
			arq.setCityId(cityId);
			arq.setTypeCode(typeCode);
			ActionsResponse response = client.execute(arq);

			if (response.getActions() != null
					&& response.getActions().size() > 0) {
				list.addAll(response.getActions());
			}

		} catch (Exception e) {

			e.printStackTrace();
			return 0;
		}
		return 1;
	}

	/**
	 * Hands the 0/1 result straight to the parent, with no work of its own.
	 */
	@Override
	protected void onPostExecute(Integer result) {

		super.onPostExecute(result);
	}

	public List<ActionEntity> getList() {
		return list;
	}

	public void setList(List<ActionEntity> list) {
		this.list = list;
	}

}
