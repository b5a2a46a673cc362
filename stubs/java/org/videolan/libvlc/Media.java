// Stand-in for libVLC (org.videolan.libvlc): a media item, holding the URI or path it is given
// and its options. release() frees nothing: a MediaPlayer given the media keeps reading it.
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Media {

    private final LibVLC libVLC;
    private final Uri uri;
    private final List<String> options = new ArrayList<String>();
    private boolean hwDecoderEnabled = true;

    public Media(LibVLC libVLC, String path) {
        this.libVLC = libVLC;
        this.uri = path != null && path.length() > 0 ? Uri.fromFile(new java.io.File(path)) : null;
    }

    public Media(LibVLC libVLC, Uri uri) {
        this.libVLC = libVLC;
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
        this.hwDecoderEnabled = enabled;
    }

    public void addOption(String option) {
        options.add(option);
    }

    public void release() {
    }
}
