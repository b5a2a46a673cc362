/*
 * Fetches the hot-city list and, on the UI thread, replaces the shared Constants.hotCityList with
 * it. The shared list is cleared in every case, so a failed request (result 0) leaves it empty.
 * Unlike the full area list, nothing is written to the database.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.surfingscene.entity.AreaEntity;
import com.welravia.surfingscene.request.HotAreaRequest;
import com.welravia.surfingscene.response.HotAreaResponse;
import com.welravia.surfingscene.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点城市信息列表
 * @参数: 无
 */
public class GetHotCityTask extends CommonAsyncTask {

	private List<AreaEntity> list = new ArrayList<AreaEntity>();

	public GetHotCityTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {
		HotAreaRequest har = new HotAreaRequest();
		try {
			HotAreaResponse response = client.execute(har);
			if (response.getArea() != null) {
				list.addAll(response.getArea());
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
		return 1;
	}

	@Override
	protected void onPostExecute(Integer result) {
		Constants.hotCityList.clear();
		if (result == 1) {
			Constants.hotCityList.addAll(list);
		}
		super.onPostExecute(result);
	}

}
