/*
 * Fetches ActionEntity records in the background for a city id, a type code and a county id, given
 * in that order as three String params. The records are gathered into a list that the caller reads
 * once updateViews reports the result. The casts run before the try, so a wrong type or too few
 * params throw instead of becoming FAIL.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.surfingscene.entity.ActionEntity;
import com.welravia.surfingscene.request.ActionNormalRequest;
import com.welravia.surfingscene.response.ActionNormalResponse;

import java.util.ArrayList;
import java.util.List;

public class ActionNormalTask extends CommonAsyncTask {

	/**
	 * Written on the background thread and only ever appended to; read it from updateViews, which
	 * runs after doInBackground has finished.
	 */
	private List<ActionEntity> list = new ArrayList<ActionEntity>();

	public ActionNormalTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {
		String cityId = (String) params[0];
		String codeId = (String) params[1];
		String countrId = (String) params[2];
		ActionNormalRequest arq = new ActionNormalRequest();
		try {
			arq.setCityId(cityId);
			arq.setTypeCode(codeId);
			// 区域id 查询条件
			arq.setCountyId(countrId);
			// A null response or a null action list still gives SUCCESS with an empty list; only
			// an exception gives FAIL.
			ActionNormalResponse response = client.execute(arq);
			if (response != null) {
				if (response.getActions() != null) {
					list.addAll(response.getActions());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return CommonAsyncTask.FAIL;
		}
		return CommonAsyncTask.SUCCESS;
	}

	public List<ActionEntity> getList() {
		return list;
	}

	public void setList(List<ActionEntity> list) {
		this.list = list;
	}

}
