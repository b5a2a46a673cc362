/*
 * Downloads the full area list, then on the UI thread replaces the shared Constants.areasList with
 * it and writes it to the local areas table. doInBackground reads no parameters and returns 0 if
 * the request throws. onPostExecute clears the shared list in every case, so a failed fetch leaves
 * it empty rather than stale.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.surfingscene.db.DatebaseHelp;
import com.welravia.surfingscene.entity.AreaEntity;
import com.welravia.surfingscene.request.AreaRequest;
import com.welravia.surfingscene.response.AreaResponse;
import com.welravia.surfingscene.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市信息列表
 * @参数: 无
 */
public class GetAreasTask extends CommonAsyncTask {

	private List<AreaEntity> list = new ArrayList<AreaEntity>();

	public GetAreasTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {
		AreaRequest arq = new AreaRequest();
		try {
			AreaResponse myResponse = client.execute(arq);
			if (myResponse.getArea() != null && myResponse.getArea().size() > 0) {
				list.addAll(myResponse.getArea());
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
		return 1;
	}

	@Override
	protected void onPostExecute(Integer result) {
		Constants.areasList.clear();
		if (result == 1) {
			Constants.areasList.addAll(list);
			if (list != null && list.size() > 0) {
				// The table is written only after a successful fetch that returned at least one
				// area, and the helper is closed right after the insert.
				DatebaseHelp dbHelp = new DatebaseHelp(context, true);
				dbHelp. insertIntoAreasTable(list);
				dbHelp.close();
			}
		}
		super.onPostExecute(result);
	}

}
