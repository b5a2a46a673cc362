package com.welravia.framelibrary.widget.bottomnavigation;

/**
 * Told by a BottomNavigationBar when a tab is selected, left, or selected again.
 */
public interface OnTabSelectedListener {
    void onTabSelected(int position);

    void onTabUnselected(int position);

    void onTabReselected(int position);
}
