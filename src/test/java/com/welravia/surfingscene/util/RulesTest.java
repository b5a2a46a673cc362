/*
 * Plain JUnit tests for utility rules: the order GlobalEyeComparator gives to sort letters, file
 * sizes read under a German default locale, the start and end of day from TimeUtil, and range
 * checks that include both ends.
 */
package com.welravia.surfingscene.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welravia.surfingscene.mvp.model.entity.surfingscene.GlobalEyeEntity;
import com.welravia.surfingscene.widget.ruler.bean.TimeRange;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class RulesTest {

    /**
     * Sets only the sort letters, the single field the comparator is tested on here.
     */
    private static GlobalEyeEntity eye(String letters) {
        GlobalEyeEntity entity = new GlobalEyeEntity();
        entity.setSortLetters(letters);
        return entity;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void camerasSortWithAtFirstAndHashLast() {
        // Expected order: "@" first, the letters alphabetically, "#" last. Two equal special
        // markers compare as 0.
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
        assertEquals(0, new GlobalEyeComparator().compare(eye("#"), eye("#")));
        assertEquals(0, new GlobalEyeComparator().compare(eye("@"), eye("@")));
    }

    @Test
    public void fileSizesReadTheSameInAnyLocale() throws IOException {
        File file = File.createTempFile("size", ".jpg");
        // 1536 zero bytes are 1.5 × 1024, the value expected back. Under the German locale the
        // decimal separator is a comma, so the result must not depend on locale formatting. The
        // finally block restores the locale and deletes the file even when the assertion fails.
        Files.write(file.toPath(), new byte[1536]);
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(1.5, FileSizeUtil.getFileSize(file.getPath(), 2), 0);
        } finally {
            Locale.setDefault(before);
            file.delete();
        }
    }

    @Test
    public void dayBoundsSpanTheDayToItsLastSecond() {
        // A fixed millisecond instant. Its start of day must fall at hour 0 and minute 0, and its
        // end of day must be 86,400,000 − 1,000 = 86,399,000 ms later, the last whole second of
        // that day.
        long noon = 1700000000000L;
        long start = TimeUtil.getStartOfDay(noon);
        assertEquals(0, TimeUtil.getHour(start));
        assertEquals(0, TimeUtil.getMinute(start));
        assertEquals(24 * 3600 * 1000 - 1000, TimeUtil.getEndOfDay(noon) - start);
        assertTrue(TimeUtil.isInRange(noon, start, TimeUtil.getEndOfDay(noon)));
    }

    @Test
    public void rangeChecksIncludeTheirEnds() {
        // isWithin accepts 100 to 200 but rejects a range starting at 99 or ending at 201.
        // isInRange includes the upper bound 200 and rejects 201.
        TimeRange range = new TimeRange(100, 200);
        assertTrue(TimeUtil.isWithin(range, 100, 200));
        assertFalse(TimeUtil.isWithin(range, 99, 150));
        assertFalse(TimeUtil.isWithin(range, 150, 201));
        assertTrue(TimeUtil.isInRange(200, 100, 200));
        assertFalse(TimeUtil.isInRange(201, 100, 200));
    }
}
