/*
 * Builds a GestureDetector that turns flings and double taps into integer codes for the single
 * OnGestureResult given at construction; each Buile() call makes a new detector sharing that
 * callback.
 */
package vlc.android;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns a fling on the player into a direction (1 up, 2 down, 3 left, 4 right) and a double tap
 * into 5.
 */
public class BuileGestureExt {

	public interface OnGestureResult {
		void onGestureResult(int direction);
	}

	/**
	 * Minimum travel in pixels along the winning axis before a fling counts.
	 */
	private static final int MIN_DISTANCE = 50;

	private final Context context;
	private final OnGestureResult onGestureResult;

	public BuileGestureExt(Context context, OnGestureResult onGestureResult) {
		this.context = context;
		this.onGestureResult = onGestureResult;
	}

	public GestureDetector Buile() {
		return new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Claiming the down event lets the detector go on to report flings and double
				// taps.
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (e1 == null || e2 == null) {
					return false;
				}
				float dx = e2.getX() - e1.getX();
				float dy = e2.getY() - e1.getY();
				// Horizontal wins only when strictly longer: dx -80 with dy 30 gives 3, while
				// equal lengths fall through to the vertical test.
				if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > MIN_DISTANCE) {
					onGestureResult.onGestureResult(dx < 0 ? 3 : 4);
					return true;
				}
				if (Math.abs(dy) > MIN_DISTANCE) {
					onGestureResult.onGestureResult(dy < 0 ? 1 : 2);
					return true;
				}
				return false;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				onGestureResult.onGestureResult(5);
				return true;
			}
		});
	}
}
