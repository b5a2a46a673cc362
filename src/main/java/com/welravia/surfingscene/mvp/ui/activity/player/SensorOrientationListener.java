/*
 * Turns accelerometer readings into one of four screen orientation constants and calls the
 * callback only when the result differs from the last orientation reported. Only accelerometer
 * events are handled, and only the x and y axes are compared against a fixed 4.5 threshold. The
 * last reported value is kept in a field, so repeated readings in the same pose produce no further
 * calls.
 */
package com.welravia.surfingscene.mvp.ui.activity.player;

import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class SensorOrientationListener implements SensorEventListener {

    private OrientationListener listener;
    /**
     * Starts as portrait, so a first reading that is classified as portrait produces no callback.
     */
    private int lastOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public SensorOrientationListener(OrientationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        int orientation;
        switch (sensorType) {
            case Sensor.TYPE_ACCELEROMETER:
                //这里我们可以得到数据，然后根据加速度数据来判断设备处于什么样的方向

                //这里我们一般只要用到x轴和y轴上的数据来作为我们判断方向的依据就足够了
                float[] values = event.values;
                float x = values[0];
                float y = values[1];

                // Example: x=0.3, y=9.6 gives portrait, and x=9.7, y=0.5 gives landscape. Readings
                // with both axes small, such as a device lying flat, match no branch and fall
                // through to reverse portrait, as does x=4.5 with y=9.
                if (x < 4.5 && x >= -4.5 && y >= 4.5) {
                    //这里我们认为是正常的竖屏模式
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (x >= 4.5 && y < 4.5 && y >= -4.5) {
                    //这里我们认为是顺时针旋转90度即向左横屏模式
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else if (x <= -4.5 && y < 4.5 && y >= -4.5) {
                    //这里我们认为是顺时针旋转270度即向右横屏模式
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else {
                    //其余情况视为倒置竖屏模式
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                }

                // lastOrientation is updated even when listener is null, so a listener set later
                // would not hear about the current pose.
                if (lastOrientation != orientation) {
                    if (listener != null) {
                        listener.orientationChanged(orientation);
                    }
                    lastOrientation = orientation;
                }
                break;
        }
    }

    public interface OrientationListener {
        void orientationChanged(int orientation);
    }
}
