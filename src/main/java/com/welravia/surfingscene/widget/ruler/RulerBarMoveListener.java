package com.welravia.surfingscene.widget.ruler;

/**
 * Callbacks of a RulerView: the time line dragged (start, moving, released at a time) and zoomed.
 */
public interface RulerBarMoveListener {
    void onBarMoveStart();

    void onBarMoveFinish(long timeMillis);

    void onBarMoving(boolean fastSlide, long timeMillis);

    void onMaxScale();

    void onMinScale();

    void onScaleChanged();
}
