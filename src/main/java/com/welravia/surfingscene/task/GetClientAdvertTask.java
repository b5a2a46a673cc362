/*
 * Fetches the client advert settings. It stores the server's enable flag in the static field and
 * in saved preferences under "Client_Advert_Enable", and makes any returned advert the single
 * entry of Constants.clientAdvert. If the request throws, it returns 0 and leaves the flag and the
 * list as they were.
 */
package com.welravia.surfingscene.task;

import android.content.Context;
import android.util.Log;

import com.welravia.surfingscene.SurfingSceneApp;
import com.welravia.surfingscene.entity.ClientAdvert;
import com.welravia.surfingscene.request.ClientAdvertRequest;
import com.welravia.surfingscene.response.ClientAdvertResponse;
import com.welravia.surfingscene.util.Constants;

public class GetClientAdvertTask extends CommonAsyncTask {
	private ClientAdvert clientAdvert;
	
	/**
	 * Shared by all instances; starts at "0" and is overwritten by each successful response.
	 */
	public static String enable="0";

	public GetClientAdvertTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {
		ClientAdvertRequest car = new ClientAdvertRequest();

		try {
			ClientAdvertResponse response = client.execute(car);
			enable = response.getEnable();  /**是否显示广告的标志*/
			Log.i("advert", "advert_enable-->"+enable);
			SurfingSceneApp.surfingSceneApp.preferences.saveConfig("Client_Advert_Enable", enable);
			if (response.getClientAdvert() != null) {
				clientAdvert = response.getClientAdvert();
				// Clearing first keeps at most one advert in the shared list; a response without
				// an advert leaves the previous one in place.
				Constants.clientAdvert.clear();
				Constants.clientAdvert.add(clientAdvert);
			}

		} catch (Exception e) {
			e.printStackTrace();
			Log.i("advert", "err:" + e.getMessage());
			return 0;
		}
		return 1;
	}

}
