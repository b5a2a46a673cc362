/*
 * Sends one login request on a background thread and reports 1 only when the server's return code
 * is the string "1", otherwise 0. The parameters are username, password and area code, in that
 * order. The raw response is kept for callers even when login fails.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.surfingscene.request.UserLoginRequest;
import com.welravia.surfingscene.response.UserLoginResponse;

public class UserLoginTask extends CommonAsyncTask {

	private UserLoginResponse response = null;

	public UserLoginTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {

		String username = (String) params[0];
		String password = (String) params[1];
		String areaCode = (String) params[2];
		UserLoginRequest req = new UserLoginRequest();
		try {
			req.setAreaCode(areaCode);
			req.setPassword(password);
			req.setUsername(username);

			// client comes from CommonAsyncTask. If execute throws, response keeps its previous
			// value and the task yields 0.
			response = client.execute(req);

			if (response != null && response.getReturnCode() != null
					&& response.getReturnCode().equals("1")) {
				return Integer.valueOf(1);
			} else {
				return Integer.valueOf(0);
			}

		} catch (Exception e) {
			e.printStackTrace();
			return Integer.valueOf(0);
		}
	}

	public UserLoginResponse getResponse() {
		return response;
	}

	public void setResponse(UserLoginResponse response) {
		this.response = response;
	}

}
