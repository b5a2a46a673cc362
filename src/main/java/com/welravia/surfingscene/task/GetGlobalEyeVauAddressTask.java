/*
 * Looks up the Vau address of one camera through a SOAP operator, given its puid-and-channel
 * string. It stores the address directly and also as the single entity of a new Response.
 * doInBackground always returns 1 and catches nothing itself.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.surfingscene.net.ws.GlobalEyeConstants;
import com.welravia.surfingscene.net.ws.GlobalEyeDataSoapOperator;
import com.welravia.surfingscene.net.ws.Response;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.VauAddress;

/**
 * 获取摄像头Vau地址
 * 
 */
public class GetGlobalEyeVauAddressTask extends CommonAsyncTask {

	private Response<VauAddress> response;
	private VauAddress vauAddress;
	private GlobalEyeDataSoapOperator globalEyeDataSoapOperator = new GlobalEyeDataSoapOperator();

	public GetGlobalEyeVauAddressTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {

		String puidAndChannelno = (String) params[0];

		vauAddress = globalEyeDataSoapOperator.reqVauAdd(puidAndChannelno,
				GlobalEyeConstants.DEAULT_CUIP, 2);

		// This local variable hides the field of the same name; only the setResponse call makes
		// the wrapped result reachable through getResponse.
		Response<VauAddress> response = new Response<VauAddress>();
		response.getEntities().add(vauAddress);
		setResponse(response);

		return 1;
	}

	public Response<VauAddress> getResponse() {
		return response;
	}

	public void setResponse(Response<VauAddress> response) {
		this.response = response;
	}

	public VauAddress getVauAddress() {
		return vauAddress;
	}

	public void setVauAddress(VauAddress vauAddress) {
		this.vauAddress = vauAddress;
	}

}
