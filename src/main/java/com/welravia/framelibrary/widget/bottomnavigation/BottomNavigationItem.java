package com.welravia.framelibrary.widget.bottomnavigation;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * One tab of a BottomNavigationBar: its title, its icon in the normal and the selected state, the
 * title colour of each state, and the icon size in dp. The setters return the item, for chaining.
 */
public class BottomNavigationItem {
    private Drawable selectedIcon;
    private Drawable normalIcon;
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.BLACK;
    private String title = "";
    private int size = 24;

    public BottomNavigationItem setSelectedIcon(Drawable selectedIcon) {
        this.selectedIcon = selectedIcon;
        return this;
    }

    public BottomNavigationItem setNormalIcon(Drawable normalIcon) {
        this.normalIcon = normalIcon;
        return this;
    }

    public BottomNavigationItem setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    public BottomNavigationItem setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    public BottomNavigationItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public BottomNavigationItem setSize(int size) {
        this.size = size;
        return this;
    }

    Drawable getIcon(boolean selected) {
        Drawable icon = selected && selectedIcon != null ? selectedIcon : normalIcon;
        return icon == null ? null : icon.mutate();
    }

    int getColor(boolean selected) {
        return selected ? selectedColor : normalColor;
    }

    String getTitle() {
        return title;
    }

    int getSize() {
        return size;
    }
}
