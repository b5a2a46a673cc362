/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding under a fixed key
 * and IV, and carries the ciphertext as URL-safe Base64 built on Base64Codec. encrypt and decrypt
 * rebuild the key and cipher on every call, so they share no state. decrypt expects text in the
 * form encrypt produces.
 */
package com.welravia.surfingscene.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class TripleDesCipher {

    private static final String PASSWORD_CRYPT_KEY = "REPLACE_WITH_24BYTE_KEY!";
    private final static String IV = "10976785";
    private final static String encoding = "utf-8";

    public static String encrypt(String plainText)
            throws Exception {
        SecretKey deskey = null;
        // DESedeKeySpec reads the first 24 bytes of the key and throws if the key string encodes
        // to fewer.
        DESedeKeySpec spec = new DESedeKeySpec(PASSWORD_CRYPT_KEY.getBytes());
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        deskey = keyfactory.generateSecret(spec);

        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        // CBC with DESede needs an 8-byte IV, so IV must encode to exactly 8 bytes.
        IvParameterSpec ips = new IvParameterSpec(IV.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, deskey, ips);
        byte[] encryptData = cipher.doFinal(plainText.getBytes(encoding));
        return toUrlSafeBase64(encryptData);
    }

    public static String toUrlSafeBase64(byte[] data) {
        // '+' becomes '-' and '/' becomes '_' so the text can sit in URLs; '=' padding and the
        // spaces Base64Codec inserts are kept.
        String encodeBase64 = Base64Codec.encode(data);
        //对字符做替换
        String safeBase64Str = encodeBase64.replace('+', '-');
        safeBase64Str = safeBase64Str.replace('/', '_');
        return safeBase64Str;
    }

    /**
     * 解密
     *
     * @param cryptData 资源数据
     * @return
     * @throws Exception
     */

    public static String decrypt(String cryptData)
            throws Exception {
        SecretKey deskey = null;
        DESedeKeySpec spec = new DESedeKeySpec(PASSWORD_CRYPT_KEY.getBytes());
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        deskey = keyfactory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ips = new IvParameterSpec(IV.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, deskey, ips);

        byte[] decryptData = cipher.doFinal(Base64Codec.decode(fromUrlSafeBase64(cryptData)));
        return new String(decryptData, encoding);
    }

    public static String fromUrlSafeBase64(String data) {
        // 对字符做替换
        String safeBase64Str = data.replace('-', '+');
        safeBase64Str = safeBase64Str.replace('_', '/');
        // 把URL安全的Base64字符串恢复成标准的Base64字符串
        // 因为标准的Base64字符串是4的倍数，少了的就在后面补=，不齐就会报错
        int mod4 = safeBase64Str.length() % 4;
        if (mod4 > 0) {
            // Appends the first mod4 characters of "====", so a length of 10 gets "==" and becomes
            // 12.
            safeBase64Str = safeBase64Str + "====".substring(0, mod4);
        }

        return safeBase64Str;
    }
}
