/*
 * Orders device entries by sort letter, with "@" first, "#" last and all others in String order;
 * compare casts both arguments, so only GlobalEyeEntity collections can be sorted with it.
 */
package com.welravia.surfingscene.util;

import com.welravia.surfingscene.mvp.model.entity.surfingscene.GlobalEyeEntity;

import java.util.Comparator;

public class GlobalEyeComparator implements Comparator {

    public int compareBySortLetters(GlobalEyeEntity g0, GlobalEyeEntity g1) {

        // "@" 排在最前，"#" 排在最后，其余按字母排序
        if (g0.getSortLetters().equals(g1.getSortLetters())) {
            return 0;
        } else if (g0.getSortLetters().equals("@")
                || g1.getSortLetters().equals("#")) {
            return -1;
        } else if (g0.getSortLetters().equals("#")
                || g1.getSortLetters().equals("@")){
            return 1;
        } else {
            // For example "B" against "A" gives a positive value, placing A first.
            return g0.getSortLetters().compareTo(g1.getSortLetters());
        }
    }

    @Override
    public int compare(Object o0, Object o1) {
        GlobalEyeEntity g0 = (GlobalEyeEntity) o0;
        GlobalEyeEntity g1 = (GlobalEyeEntity) o1;
        return compareBySortLetters(g0, g1);
    }
}
