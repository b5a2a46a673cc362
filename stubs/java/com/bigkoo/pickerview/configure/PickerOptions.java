// Replacement for Android-PickerView's PickerOptions (com.contrarywind:Android-PickerView), written
// from the app's calls: the settings a TimePickerBuilder collects for its TimePickerView.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;

    /** Which of year, month, day, hours, minutes, seconds are shown. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = new String[]{"", "", "", "", "", ""};

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";

    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorTitle = 0xFF000000;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = 0xFFFFFFFF;
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;

    public boolean cyclic;
    public boolean cancelable = true;
    public boolean isCenterLabel = true;
    public boolean isDialog;
}
