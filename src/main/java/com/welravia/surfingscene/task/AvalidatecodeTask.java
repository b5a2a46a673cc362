/*
 * Requests a validation code for the mobile number passed as params[0], sending it with the device
 * IMSI from Tools. SUCCESS needs a non-null response whose return code is exactly "1", and the
 * response is kept for callers either way.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.android.api.ApiException;
import com.welravia.surfingscene.request.AvalidatecodeRequest;
import com.welravia.surfingscene.response.AvalidatecodeResponse;
import com.welravia.surfingscene.util.Tools;

public class AvalidatecodeTask extends CommonAsyncTask {

	private AvalidatecodeResponse response = null;

	public AvalidatecodeTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {
		String mobile = (String) params[0];
		String imsi = com.welravia.surfingscene.util.Tools.getImsi(context);
		AvalidatecodeRequest arq = new AvalidatecodeRequest();
		arq.setImis(Tools.getImsi(context));
		arq.setImis(imsi);
		arq.setMobile(mobile);
		try {
			response = client.execute(arq);
			if (response != null) {
				// Calling equals on the constant makes a null return code count as failure instead
				// of throwing; with no trim applied, " 1" fails.
				if (CommonAsyncTask.SUCCESS_STRING.equals(
						response.getReturnCode())) {
					return CommonAsyncTask.SUCCESS;
				}
			}
		} catch (ApiException e) {
			e.printStackTrace();
		}
		return CommonAsyncTask.FAIL;
	}

	public AvalidatecodeResponse getResponse() {
		return response;
	}

	public void setResponse(AvalidatecodeResponse response) {
		this.response = response;
	}

}
