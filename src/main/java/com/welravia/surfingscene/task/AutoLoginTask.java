/*
 * Sends an automatic login using the device IMSI, which is read through Tools and turned into a
 * hex string by ThreeDes before sending. The task succeeds only when the trimmed return code
 * equals "1". The response is stored whenever the client returns one, so callers can read the
 * telephone number afterwards.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.android.api.ApiException;
import com.welravia.surfingscene.request.AutoLoginRequest;
import com.welravia.surfingscene.response.AutoLoginResponse;
import com.welravia.surfingscene.util.ThreeDes;
import com.welravia.surfingscene.util.Tools;

public class AutoLoginTask extends CommonAsyncTask {

	private AutoLoginResponse response = null;

	public AutoLoginTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {
		// Takes no params. The IMSI lookup and the encryption run before the try, so any exception
		// they throw escapes instead of becoming FAIL.
		String imsi = Tools.getImsi(context);
		AutoLoginRequest arq = new AutoLoginRequest();
		String imsiStr = ThreeDes.encryptSrc2Hex(imsi);
		arq.setImsi(imsiStr);
		try {
			response = client.execute(arq);
			if (response != null) {
				if (response.getReturnCode() != null) {
					// The trim lets surrounding whitespace pass; for example, " 1 " still counts
					// as success.
					if (response.getReturnCode().trim()
							.equals(CommonAsyncTask.SUCCESS_STRING)) {
						return CommonAsyncTask.SUCCESS;
					}
				}
			}
		} catch (ApiException e) {
			e.printStackTrace();
		}
		return CommonAsyncTask.FAIL;
	}

	public AutoLoginResponse getResponse() {
		return response;
	}

	public void setResponse(AutoLoginResponse response) {
		this.response = response;
	}
}
