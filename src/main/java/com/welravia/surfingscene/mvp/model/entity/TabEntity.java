/*
 * Holds a tab's text and two icon resource ids, which it hands unchanged to the tab layout through
 * the CustomTabEntity getters.
 */
package com.welravia.surfingscene.mvp.model.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of a CommonTabLayout: its title and its unselected and selected icons.
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int unSelectedIcon;
    private int selectedIcon;

    /**
     * The arguments put the unselected icon before the selected one; swapping them would show each
     * icon in the wrong state.
     */
    public TabEntity(String title, int unSelectedIcon, int selectedIcon) {
        this.title = title;
        this.unSelectedIcon = unSelectedIcon;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
