package com.welravia.baselibrary.util;

/**
 * Small string helpers: the empty check the screens use and the masking of a phone number's
 * middle digits for display.
 */
public class StringUtils {

    /** True for null or a string with nothing but whitespace. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    /**
     * Replaces the middle of the text with '*': an 11-digit phone number keeps its first three and
     * last four digits ("138****0001"); a shorter text keeps only its first and last character.
     */
    public static String maskMiddle(String text) {
        if (text == null || text.length() < 3) {
            return text;
        }
        int head = text.length() > 7 ? 3 : 1;
        int tail = text.length() > 7 ? 4 : 1;
        StringBuilder masked = new StringBuilder(text.substring(0, head));
        for (int i = head; i < text.length() - tail; i++) {
            masked.append('*');
        }
        return masked.append(text.substring(text.length() - tail)).toString();
    }
}
