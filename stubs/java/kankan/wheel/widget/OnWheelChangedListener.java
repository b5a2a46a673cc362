// Replacement for android-wheel's OnWheelChangedListener (kankan.wheel.widget), written from the app's calls.
package kankan.wheel.widget;

public interface OnWheelChangedListener {

    /** Called when the current item of the wheel changes from oldValue to newValue. */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
