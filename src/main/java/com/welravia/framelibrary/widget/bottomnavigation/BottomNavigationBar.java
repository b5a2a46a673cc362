package com.welravia.framelibrary.widget.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom bar of tabs, each an icon over a title. Tabs are added with addTab, then initialise()
 * lays them out; a tap selects a tab and tells the listener. selectTab may be called before
 * initialise(): the selection is kept and shown once the tabs exist.
 */
public class BottomNavigationBar extends LinearLayout {
    private final List<BottomNavigationItem> items = new ArrayList<>();
    private final List<TextView> tabViews = new ArrayList<>();
    private final View line;
    private final LinearLayout menu;
    private OnTabSelectedListener listener;
    private int selectedPosition = -1;
    private int menuHeight = 50;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        line = new View(context);
        line.setBackgroundColor(Color.parseColor("#ffdddddd"));
        line.setVisibility(GONE);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f))));
        menu = new LinearLayout(context);
        menu.setOrientation(HORIZONTAL);
        menu.setBackgroundColor(Color.WHITE);
        addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, dp(menuHeight)));
    }

    public BottomNavigationBar addTab(BottomNavigationItem item) {
        items.add(item);
        return this;
    }

    /** Shows or hides the thin line above the tabs. */
    public BottomNavigationBar setViewLineVisible(boolean visible) {
        line.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** The height of the tab row, in dp. */
    public BottomNavigationBar setMenuHeight(int heightDp) {
        menuHeight = heightDp;
        menu.getLayoutParams().height = dp(heightDp);
        menu.requestLayout();
        return this;
    }

    public BottomNavigationBar setTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds one view per added tab. */
    public void initialise() {
        menu.removeAllViews();
        tabViews.clear();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.setText(items.get(i).getTitle());
            tab.setCompoundDrawablePadding(dp(2));
            tab.setClickable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
            menu.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabViews.add(tab);
        }
        refresh();
    }

    /**
     * Selects the tab at position and tells the listener: the tab left, then the tab selected, or
     * that the same tab was selected again.
     */
    public void selectTab(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        refresh();
        if (listener == null) {
            return;
        }
        if (old == position) {
            listener.onTabReselected(position);
        } else {
            if (old >= 0) {
                listener.onTabUnselected(old);
            }
            listener.onTabSelected(position);
        }
    }

    private void refresh() {
        for (int i = 0; i < tabViews.size(); i++) {
            BottomNavigationItem item = items.get(i);
            boolean selected = i == selectedPosition;
            TextView tab = tabViews.get(i);
            tab.setSelected(selected);
            tab.setTextColor(item.getColor(selected));
            Drawable icon = item.getIcon(selected);
            if (icon != null) {
                int size = dp(item.getSize());
                icon.setBounds(0, 0, size, size);
            }
            tab.setCompoundDrawables(null, icon, null, null);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
