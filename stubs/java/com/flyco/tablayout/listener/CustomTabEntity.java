// Replacement for FlycoTabLayout's listener.CustomTabEntity (com.flyco.tablayout), written from the
// app's calls: one tab's title and its selected / unselected icons.
package com.flyco.tablayout.listener;

import android.support.annotation.DrawableRes;

public interface CustomTabEntity {

    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
