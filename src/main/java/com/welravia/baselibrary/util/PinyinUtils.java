package com.welravia.baselibrary.util;

import java.nio.charset.Charset;

/**
 * Chinese to pinyin letters for sorting and searching names. A common Chinese character (the first
 * level of GB2312, which is ordered by pinyin) becomes the upper-case initial of its pinyin; any
 * other character is kept as it is.
 */
public final class PinyinUtils {
    /** The first GB2312 code of each initial, in order, and the end of the first level. */
    private static final int[] BOUNDS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC,
            0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1, 0xD7FA};
    private static final char[] INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();
    private static final Charset GB2312 = Charset.forName("GB2312");

    private PinyinUtils() {
    }

    /** The text with each Chinese character replaced by its pinyin letter, joined by separator. */
    public static String toPinyin(String text, String separator) {
        return convert(text, separator);
    }

    /** The pinyin initials of the text, joined by separator. */
    public static String toPinyinAbbr(String text, String separator) {
        return convert(text, separator);
    }

    private static String convert(String text, String separator) {
        StringBuilder out = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (int i = 0; i < text.length(); i++) {
            if (i > 0 && separator != null) {
                out.append(separator);
            }
            out.append(initial(text.charAt(i)));
        }
        return out.toString();
    }

    private static char initial(char c) {
        if (c < 0x80) {
            return c;
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return c;
        }
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) {
                return INITIALS[i];
            }
        }
        return c;
    }
}
