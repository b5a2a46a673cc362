/*
 * Logs in with a mobile number and password. The number is 3DES-encrypted to hex before sending,
 * while the password goes as given. The result is 1 only when the return code equals "1" exactly;
 * otherwise it is 0. The reply stays in response for getResponse.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.android.api.ApiException;
import com.welravia.surfingscene.request.LoginRequest;
import com.welravia.surfingscene.response.LoginResponse;
import com.welravia.surfingscene.util.ThreeDes;

/**
 * 登录
 */

public class LoginTask extends CommonAsyncTask {
	
	private LoginResponse response = null;
	
	public LoginTask(AsyncUpdate asyncUpdate,Context context,int asyncUpdateType) {					
		super(asyncUpdate,context,asyncUpdateType);
	}
	
	@Override
	protected Integer doInBackground(Object... params) {		
		String mobile = (String)params[0];
		String password = (String)params[1];
		LoginRequest arq = new LoginRequest();
		arq.setMobile(ThreeDes.encryptSrc2Hex(mobile));		
		arq.setPassword(password);		
		try {
			response = client.execute(arq);
			if(response != null){						
				// Comparing from the literal side tolerates a null return code. There is no
				// trimming, unlike the play tasks, so " 1" counts as failure.
				if("1".equals(response.getReturnCode()))
					return 1;
			}
		} catch (ApiException e) {
			e.printStackTrace();
		}
		return 0;
	}	

	public LoginResponse getResponse() {
		return response;
	}

	public void setResponse(LoginResponse response) {
		this.response = response;
	}	

}
