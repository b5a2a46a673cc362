/*
 * Fetches the camera list of another account. doInBackground sends the given user name, password
 * and area code in a LoginEyesRequest and appends every returned camera to eyes. It returns 1 when
 * the reply carries a camera list, even an empty one. It returns 0 on a null reply, a missing list
 * or any exception.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.surfingscene.entity.GlobalEyeEntity;
import com.welravia.surfingscene.request.LoginEyesRequest;
import com.welravia.surfingscene.response.LoginEyesResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取另外用户的摄像头列表信息
 */
public class GetOtherUserGlobalEyeListTask extends CommonAsyncTask {
	/**
	 * Starts empty and is only appended to, so getEyes is empty unless doInBackground reached the
	 * addAll.
	 */
	private List<GlobalEyeEntity> eyes = new ArrayList<GlobalEyeEntity>();

	public GetOtherUserGlobalEyeListTask(AsyncUpdate asyncUpdate,
			Context context, int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {
		// params must be three Strings: user name, password, area code.
		String username = (String) params[0];
		String password = (String) params[1];
		String area    = (String) params[2];
		LoginEyesRequest csr = new LoginEyesRequest();
		try {
			csr.setAreaCode(area);
			csr.setPassword(password);
			csr.setUsername(username);
			LoginEyesResponse response = client.execute(csr);
			if (response != null && response.getGeyes() != null) {
				eyes.addAll(response.getGeyes());
				return 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public List<GlobalEyeEntity> getEyes() {
		return eyes;
	}

	public void setEyes(List<GlobalEyeEntity> eyes) {
		this.eyes = eyes;
	}

}
