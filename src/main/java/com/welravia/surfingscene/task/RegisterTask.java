/*
 * Registers an account. City code, code, display name and password are sent as given; the mobile
 * number and the device IMSI are 3DES-encrypted to hex. The result is 1 only when the return code
 * is non-null and equals "1" exactly, and 0 otherwise or on an ApiException. The reply stays in
 * response.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.android.api.ApiException;
import com.welravia.surfingscene.request.RegisterRequest;
import com.welravia.surfingscene.response.RegisterResponse;
import com.welravia.surfingscene.util.ThreeDes;
import com.welravia.surfingscene.util.Tools;

/**
 * 注册
 */

public class RegisterTask extends CommonAsyncTask {

	private RegisterResponse response = null;

	public RegisterTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {
		String mobile = (String) params[0];
		String password = (String) params[1];
		String cityCode = (String) params[2];
		String code = (String) params[3];
		String name = (String) params[4];
		// params must be five Strings: mobile, password, city code, code, name. All fields are set
		// outside the try, so only ApiException from execute becomes 0.
		RegisterRequest arq = new RegisterRequest();
		arq.setCityCode(cityCode);
		arq.setCode(code);
		arq.setMobile(ThreeDes.encryptSrc2Hex(mobile));
		arq.setPassword(password);
		arq.setImsi(ThreeDes.encryptSrc2Hex(Tools.getImsi(context)));
		arq.setName(name);
		try {
			response = client.execute(arq);
			// The explicit null check keeps a reply without a return code from throwing; it counts
			// as failure.
			if ((response != null) && (response.getReturnCode() != null)) {
				if (response.getReturnCode().equals("1")) {
					return 1;
				}
			}
		} catch (ApiException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public RegisterResponse getResponse() {
		return response;
	}

	public void setResponse(RegisterResponse response) {
		this.response = response;
	}

}
