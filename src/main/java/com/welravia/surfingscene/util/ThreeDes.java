package com.welravia.surfingscene.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES (DESede/CBC/PKCS5Padding) of a text, written as upper-case hex: the older API's encrypted
 * fields (mobile, IMSI, IMEI). The key is the same scrubbed placeholder as TripleDesCipher's.
 */
public class ThreeDes {

	private static final String KEY = "REPLACE_WITH_24BYTE_KEY!";
	private static final String IV = "10976785";

	/** The hex ciphertext, or null for a null text. */
	public static String encryptSrc2Hex(String src) {
		if (src == null) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE,
					SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(KEY.getBytes("UTF-8"))),
					new IvParameterSpec(IV.getBytes("UTF-8")));
			StringBuilder hex = new StringBuilder();
			for (byte b : cipher.doFinal(src.getBytes("UTF-8"))) {
				hex.append(String.format("%02X", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
