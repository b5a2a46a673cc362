package com.welravia.surfingscene.util;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;

/**
 * Small helpers of the older screens: the SIM's IMSI, string and password checks, the SD card
 * check and dp to pixels.
 */
public class Tools {

	/** The SIM's subscriber id, or null when there is none or it may not be read. */
	public static String getImsi(Context context) {
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return manager == null ? null : manager.getSubscriberId();
		} catch (SecurityException e) {
			return null;
		}
	}

	public static boolean isStringNullOrEmpty(String text) {
		return text == null || text.length() == 0;
	}

	/** A password: 1 to 12 letters and digits. */
	public static boolean checkString(String text) {
		return text != null && text.matches("[A-Za-z0-9]{1,12}");
	}

	public static boolean checkSDCardExist() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
