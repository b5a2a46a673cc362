// Stand-in for the VlcVideoView wrapper (org.videolan.vlc.util): the default libVLC options.
package org.videolan.vlc.util;

import android.content.Context;

import java.util.ArrayList;

public class VLCOptions {

    public static ArrayList<String> getLibOptions(Context context) {
        ArrayList<String> options = new ArrayList<String>();
        options.add("--audio-time-stretch");
        options.add("--network-caching=1500");
        return options;
    }
}
