/*
 * Pages through pictures: each page is a new PictureInfoFragment built from the path of the Info
 * at that position, and FragmentStatePagerAdapter keeps the page state. The list is held by
 * reference, and its size is the page count.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welravia.surfingscene.mvp.ui.activity.document.Info;
import com.welravia.surfingscene.mvp.ui.fragment.document.PictureInfoFragment;

import java.util.List;

public class PictureFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Info> infos;

    public PictureFragmentAdapter(FragmentManager fm, List<Info> infos) {
        super(fm);
        this.infos= infos;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Fragment getItem(int position) {
        return PictureInfoFragment.newInstance(infos.get(position).getPath());
    }
}
