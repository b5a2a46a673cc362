/*
 * Checks, under Robolectric, that the popup inflated by TrafficPopSort reports types 1, 2 and 3
 * through its sort-click listener when its map, sort and search buttons are clicked in that order,
 * and that the map button reads "Map".
 */
package com.valvabex.widget;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.welravia.surfingscene.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrafficPopSortTest {

    @Test
    public void eachButtonOfTheInflatedPopupReportsItsType() {
        TrafficPopSort pop = new TrafficPopSort(RuntimeEnvironment.getApplication());
        final List<Integer> types = new ArrayList<>();
        // Appending through the method reference records the reports in click order.
        pop.setPopSortClick(types::add);

        int[] ids = {R.id.map_tv_btn, R.id.sort_tv_btn, R.id.search_tv_btn};
        for (int id : ids) {
            pop.getContentView().findViewById(id).performClick();
        }
        assertEquals(List.of(1, 2, 3), types);
        assertEquals("Map", ((TextView) pop.getContentView().findViewById(R.id.map_tv_btn)).getText().toString());
    }
}
