// Stand-in for the VlcVideoView wrapper (org.videolan.vlc.listener): playback callbacks of a
// VlcVideoView.
package org.videolan.vlc.listener;

public interface MediaListenerEvent {

    void eventBuffing(int event, float buffing);

    void eventStop(boolean isPlayError);

    void eventError(int event, boolean show);

    void eventPlay(boolean isPlaying);

    void eventPlayInit(boolean openClose);
}
