package com.welravia.surfingscene.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welravia.surfingscene.mvp.model.entity.surfingscene.GlobalEyeEntity;
import com.welravia.surfingscene.widget.ruler.bean.TimeRange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class RulesTest {

    private static GlobalEyeEntity eye(String letters) {
        GlobalEyeEntity entity = new GlobalEyeEntity();
        entity.setSortLetters(letters);
        return entity;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void camerasSortWithAtFirstAndHashLast() {
        List<GlobalEyeEntity> eyes = new ArrayList<>();
        for (String s : Arrays.asList("M", "#", "B", "@", "Z")) {
            eyes.add(eye(s));
        }
        Collections.sort(eyes, new GlobalEyeComparator());
        List<String> order = new ArrayList<>();
        for (GlobalEyeEntity e : eyes) {
            order.add(e.getSortLetters());
        }
        assertEquals(Arrays.asList("@", "B", "M", "Z", "#"), order);
    }

    @Test
    public void dayBoundsSpanTheDayToItsLastSecond() {
        long noon = 1700000000000L;
        long start = TimeUtil.getStartOfDay(noon);
        assertEquals(0, TimeUtil.getHour(start));
        assertEquals(0, TimeUtil.getMinute(start));
        assertEquals(24 * 3600 * 1000 - 1000, TimeUtil.getEndOfDay(noon) - start);
        assertTrue(TimeUtil.isInRange(noon, start, TimeUtil.getEndOfDay(noon)));
    }

    @Test
    public void rangeChecksIncludeTheirEnds() {
        TimeRange range = new TimeRange(100, 200);
        assertTrue(TimeUtil.isWithin(range, 100, 200));
        assertFalse(TimeUtil.isWithin(range, 99, 150));
        assertFalse(TimeUtil.isWithin(range, 150, 201));
        assertTrue(TimeUtil.isInRange(200, 100, 200));
        assertFalse(TimeUtil.isInRange(201, 100, 200));
    }
}
