// Replacement for Android-PickerView's OnTimeSelectListener (com.contrarywind:Android-PickerView),
// written from the app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** Called when the picked time is submitted; v is null when the picker was opened with show(). */
    void onTimeSelect(Date date, View v);
}
