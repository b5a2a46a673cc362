package com.welravia.surfingscene.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.welravia.surfingscene.AppRule;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.mvp.model.entity.MySelfInfo;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.GlobalEyeEntity;
import com.welravia.surfingscene.mvp.ui.activity.document.DownloadListActivity;
import com.welravia.surfingscene.mvp.ui.activity.player.PlayerActivity;
import com.welravia.surfingscene.mvp.ui.activity.setting.SettingActivity;
import com.welravia.surfingscene.mvp.ui.fragment.MineFragment;
import com.welravia.surfingscene.mvp.ui.fragment.device.DeviceFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

/** Home: the two tabs, the camera list (tree or flat), the search screen and the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @Rule
    public AppRule rule = new AppRule();

    @Test
    public void explore() {
        HomeMainActivity home = home();
        rule.tap(home.findViewById(R.id.search_key_et));
        Intent search = rule.nextActivity();
        System.out.println("EXTRAS " + search.getExtras());
        SearchDeviceActivity screen = rule.launch(SearchDeviceActivity.class, search);
        ListView list = screen.findViewById(R.id.device_list_lv);
        View bar = screen.findViewById(R.id.sidebar);
        System.out.println("bar h=" + bar.getHeight() + " list h=" + list.getHeight() + " touch=" + list.isInTouchMode()
                + " sel=" + list.getSelectedItemPosition() + " first=" + list.getFirstVisiblePosition());
        rule.tap(bar);
        System.out.println("sel=" + list.getSelectedItemPosition() + " first=" + list.getFirstVisiblePosition() + " touch=" + list.isInTouchMode());
        dump(screen.getWindow().getDecorView(), "");
    }

    /** Logs the seeded account in and brings up the home screen Login starts, its list loaded. */
    private HomeMainActivity home() {
        Intent next = rule.loginSeeded();
        HomeMainActivity home = rule.launch(HomeMainActivity.class, next);
        assertTrue(rule.waitUntil(() -> find(home.getWindow().getDecorView(), "大门口") != null));
        return home;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void dump(View view, String indent) {
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + " vis=" + view.getVisibility()
                + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
