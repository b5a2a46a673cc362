package com.welravia.surfingscene.util;

import java.security.MessageDigest;

/**
 * MD5 digest of a text as 32 lower-case hex digits (the advert cache's file names).
 */
public class MD5 {

	public static String Md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
