package com.welravia.surfingscene.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    static String desTransformation = "DES/ECB/NoPadding";
    static String desedeTransformation = "DESede/ECB/NoPadding";

    /**
     * 计算SHA-256摘要
     *
     * @param data 源字符串
     * @return SHA-256摘要的十六进制字符串
     */
    public static String sha256(String data) {
        String sha256 = digest(data, "SHA-256");
        return sha256.toString();
    }

    private static String digest(String data, String type) {
        byte[] strTemp = data.getBytes();
        MessageDigest mdTemp;
        try {
            if (type == null || type.equals(""))
                type = "SHA-256";
            mdTemp = MessageDigest.getInstance(type);
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            return bytesToHex(md);

        } catch (NoSuchAlgorithmException e) {
            return null;
        }

    }

    /**
     * Takes the raw bytes from the digest and formats them correct.
     *
     * @param bytes the raw bytes from the digest.
     * @return the formatted bytes.
     */
    public static String bytesToHex(byte[] bytes) {
        String result = "";
        for (int i = 0; i < bytes.length; i++) {
            String temp = Integer.toHexString(bytes[i] & 0xFF);
            if (temp.length() == 1) {
                result += "0";
            }
            result += temp;
        }
        return result.toUpperCase();
    }

}
