package com.welravia.surfingscene.net.ws;

import com.google.gson.Gson;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.VauAddress;

import java.net.URLEncoder;

/**
 * Client of the camera platform's CMS service (stand-in for its SOAP call): asks the CMS at
 * GlobalEyeConstants.CMS_WSDL over plain HTTP for a camera's VAU (video access unit) address,
 * answered as JSON {vauRtspAdd, vauRtspPort, vauPtzAdd, vauPtzPort}.
 */
public class GlobalEyeDataSoapOperator {

	/** The VAU address of the camera, or null when the CMS does not answer. */
	public VauAddress reqVauAdd(String puidAndChannelno, String cuip, int type) {
		try {
			String text = GlobalEyeHelper.doGet(GlobalEyeConstants.CMS_WSDL + "/reqVauAdd?puidAndChannelno="
					+ URLEncoder.encode(puidAndChannelno, "UTF-8") + "&cuip=" + URLEncoder.encode(cuip, "UTF-8")
					+ "&type=" + type);
			return text == null ? null : new Gson().fromJson(text, VauAddress.class);
		} catch (Exception e) {
			return null;
		}
	}
}
