/*
 * Encodes bytes to standard Base64 text and decodes it back, using the +/ alphabet with = padding.
 * The encoder packs three bytes into a 24-bit group, emits four 6-bit indexes per group and adds a
 * space after every fifteenth group. Before each four-character group the decoder skips any
 * character at or below a space, so that spacing round-trips.
 */
package com.welravia.surfingscene.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 功能描述：base64 编码、解码
 */
public class Base64Codec {
    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                    .toCharArray();

    /**
     * Maps one Base64 character to its 6-bit value; '=' counts as 0 so padded groups still parse,
     * and any character outside the alphabet throws.
     */
    private static int decodeChar(char code) {
        if (code >= 'A' && code <= 'Z')
            return code - 'A';
        if (code >= 'a' && code <= 'z')
            return code - 'a' + 26;
        if (code >= '0' && code <= '9')
            return code - '0' + 26 + 26;
        switch (code) {
            case '+':
                return 62;
            case '/':
                return 63;
            case '=':
                return 0;
            default:
                throw new RuntimeException("unexpected code: " + code);
        }
    }

    public static String encode(byte[] data) {
        int start = 0;
        int len = data.length;
        StringBuffer buf = new StringBuffer(data.length * 3 / 2);

        // The loop handles only whole three-byte groups; for length 5, end is 2, so only i=0 runs
        // and i stops at 3, leaving a two-byte tail.
        int end = len - 3;
        int i = start;
        int n = 0;

        while (i <= end) {
            int d = ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8) | (data[i + 2] & 0xff);

            buf.append(ALPHABET[(d >> 18) & 0x3f]);
            buf.append(ALPHABET[(d >> 12) & 0x3f]);
            buf.append(ALPHABET[(d >> 6) & 0x3f]);
            buf.append(ALPHABET[d & 0x3f]);

            i += 3;

            // 每15组字符后插入一个空格
            if (n++ >= 14) {
                // Reached when n was 14, that is on the fifteenth group since the last reset, so a
                // space follows every 60 output characters.
                n = 0;
                buf.append(" ");
            }
        }

        // A two-byte tail gives three characters plus one '=', a one-byte tail gives two
        // characters plus '=='; with no tail nothing is added.
        if (i == start + len - 2) {
            int d = ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8);

            buf.append(ALPHABET[(d >> 18) & 0x3f]);
            buf.append(ALPHABET[(d >> 12) & 0x3f]);
            buf.append(ALPHABET[(d >> 6) & 0x3f]);
            buf.append("=");
        } else if (i == start + len - 1) {
            int d = (data[i] & 0xff) << 16;

            buf.append(ALPHABET[(d >> 18) & 0x3f]);
            buf.append(ALPHABET[(d >> 12) & 0x3f]);
            buf.append("==");
        }

        return buf.toString();
    }

    /**
     * Decodes the data from Base64 notation, appending the results to a
     * supplied <code>OutputStream</code>.
     *
     * @param s        the string to decode
     * @param os       the output stream
     * @throws IOException if an I/O error occurs
     */
    private static void decodeToStream(String s, OutputStream os)
            throws IOException {
        int i = 0;

        int len = s.length();

        while (true) {
            while (i < len && s.charAt(i) <= ' ')
                i++;

            if (i == len)
                break;

            // Assumes four characters remain after the skipped whitespace; a shorter trailing
            // group throws StringIndexOutOfBoundsException.
            int tri = (decodeChar(s.charAt(i)) << 18)
                    + (decodeChar(s.charAt(i + 1)) << 12)
                    + (decodeChar(s.charAt(i + 2)) << 6)
                    + (decodeChar(s.charAt(i + 3)));

            os.write((tri >> 16) & 255);
            // '=' in the third position means the group carried one byte, in the fourth two bytes;
            // decoding stops there, so nothing after padding is read.
            if (s.charAt(i + 2) == '=')
                break;
            os.write((tri >> 8) & 255);
            if (s.charAt(i + 3) == '=')
                break;
            os.write(tri & 255);

            i += 4;
        }
    }

    public static byte[] decode(String s) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] result = null;

        try {
            decodeToStream(s, bos);
        } catch (IOException e) { //  Cannot happen.
            throw new RuntimeException();
        }
        result = bos.toByteArray();

        try {
            bos.close();
        } catch (IOException e) {
            System.err.println("Error while decoding BASE64: " + e.toString());
        }

        return result;
    }
}
