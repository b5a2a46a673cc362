package com.welravia.surfingscene.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Single-DES sibling of TripleDesCipher for the device identifiers some requests carry: DES/CBC
 * with PKCS5 padding over the first eight bytes of the same key and the same IV, written as
 * URL-safe Base64 like TripleDesCipher's output. A missing value (null) stays empty.
 */
public class DesCipher {

    private static final String CRYPT_KEY = "REPLACE_WITH_24BYTE_KEY!";
    private static final String IV = "10976785";
    private static final String ENCODING = "utf-8";

    public static String encrypt(String plainText) {
        if (plainText == null) {
            return "";
        }
        try {
            SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(CRYPT_KEY.getBytes(ENCODING)));
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(IV.getBytes(ENCODING)));
            return TripleDesCipher.toUrlSafeBase64(cipher.doFinal(plainText.getBytes(ENCODING)));
        } catch (Exception e) {
            throw new IllegalStateException("DES encryption failed", e);
        }
    }
}
