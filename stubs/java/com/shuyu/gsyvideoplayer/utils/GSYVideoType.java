// Stand-in for GSYVideoPlayer 6.x (com.shuyu.gsyvideoplayer.utils): the global video show type
// (how the picture is fitted to the view).
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    private static int showType = 0;

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
