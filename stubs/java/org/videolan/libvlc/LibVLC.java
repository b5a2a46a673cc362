// Stand-in for libVLC (org.videolan.libvlc): no native library is loaded; it only keeps the
// context and the options it is given, and has nothing to free on release().
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;

public class LibVLC {

    final Context mAppContext;
    final ArrayList<String> options;

    public LibVLC(Context context, ArrayList<String> options) {
        this.mAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options != null ? new ArrayList<String>(options) : new ArrayList<String>();
    }

    public void release() {
    }
}
