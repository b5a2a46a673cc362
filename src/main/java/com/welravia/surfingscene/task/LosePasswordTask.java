/*
 * Starts password recovery for a mobile number. It sends the number together with the device IMSI
 * read through Tools.getImsi, and returns 1 only when the return code is exactly "1". The reply
 * stays in response.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.android.api.ApiException;
import com.welravia.surfingscene.request.LosePasswordRequest;
import com.welravia.surfingscene.response.LosePasswordResponse;
import com.welravia.surfingscene.util.Tools;

/**
 * 找回密码
 */

public class LosePasswordTask extends CommonAsyncTask {
	
	private LosePasswordResponse response = null;
	
	public LosePasswordTask(AsyncUpdate asyncUpdate,Context context,int asyncUpdateType) {					
		super(asyncUpdate,context,asyncUpdateType);
	}
	
	@Override
	protected Integer doInBackground(Object... params) {		
		String mobile = (String)params[0];
		String imsi = Tools.getImsi(context);
		LosePasswordRequest arq = new LosePasswordRequest();
		arq.setImis(Tools.getImsi(context));
		arq.setImis(imsi);
		// The mobile number is sent unencrypted here, while LoginTask and RegisterTask send it
		// 3DES-encrypted to hex.
		arq.setMobile(mobile);
		try {
			response = client.execute(arq);
			if(response != null){
				// A null return code compares safely and yields 0; an ApiException also yields 0.
				if("1".equals(response.getReturnCode()))
					return 1;
			}
		} catch (ApiException e) {
			e.printStackTrace();
		}
		return 0;
	}	

	public LosePasswordResponse getResponse() {
		return response;
	}

	public void setResponse(LosePasswordResponse response) {
		this.response = response;
	}

}
