package com.welravia.surfingscene.net.ws;

import android.content.Context;

import com.welravia.baselibrary.base.BaseApp;
import com.welravia.surfingscene.R;

/**
 * Addresses of the camera platform, read from the settings: one CMS per area of R.array.area
 * (R.string.cms_url + "/" + index), the CMS in use, and the PSS that gives a camera's RTSP URL.
 */
public class GlobalEyeConstants {

	/** The client unit's address sent to the CMS. */
	public static final String DEAULT_CUIP = "127.0.0.1";

	/** Indexed like R.array.area. */
	public static final String[] CMS_WSDLS;

	/** The CMS of the chosen area (the first until one is chosen). */
	public static String CMS_WSDL;

	public static final String PSS_ADDRESS;

	static {
		Context context = BaseApp.getAppContext();
		String cms = context.getString(R.string.cms_url);
		int areas = context.getResources().getStringArray(R.array.area).length;
		CMS_WSDLS = new String[areas];
		for (int i = 0; i < areas; i++) {
			CMS_WSDLS[i] = cms + "/" + i;
		}
		CMS_WSDL = CMS_WSDLS.length > 0 ? CMS_WSDLS[0] : cms;
		PSS_ADDRESS = context.getString(R.string.pss_url);
	}
}
