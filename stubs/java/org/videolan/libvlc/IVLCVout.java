// Stand-in for libVLC (org.videolan.libvlc): the video output of a MediaPlayer.
package org.videolan.libvlc;

public interface IVLCVout {

    void setWindowSize(int width, int height);
}
