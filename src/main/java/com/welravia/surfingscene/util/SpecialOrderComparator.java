package com.welravia.surfingscene.util;

import java.util.Comparator;

/**
 * Orders index letters: "@" first, "#" last, the others alphabetically (the rule of
 * GlobalEyeComparator, on the letters themselves).
 */
public class SpecialOrderComparator implements Comparator<String> {
    @Override
    public int compare(String s0, String s1) {
        if (s0.equals(s1)) {
            return 0;
        }
        if (s0.equals("@") || s1.equals("#")) {
            return -1;
        }
        if (s0.equals("#") || s1.equals("@")) {
            return 1;
        }
        return s0.compareTo(s1);
    }
}
