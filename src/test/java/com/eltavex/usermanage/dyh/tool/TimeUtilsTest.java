/*
 * transForDate1 turns Unix-second strings into text in the caller's pattern, and passes null,
 * empty or non-numeric input through without failing. setUp pins the JVM default zone to
 * Asia/Shanghai (UTC+8) and tearDown restores it, so the expected strings hold whatever zone the
 * machine uses.
 */
package com.eltavex.usermanage.dyh.tool;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/** Lists and detail screens show server times (Unix seconds as text) through transForDate1. */
@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {
    private TimeZone saved;

    @Before
    public void setUp() {
        // The default zone is JVM-wide, so it is saved here and put back in tearDown; otherwise
        // later tests in the same run would see UTC+8.
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void secondsAreFormattedWithTheCallersPattern() {
        // 1559750400 is 16:00 UTC, which UTC+8 shows as midnight of the next day. 1559754061 is
        // 3661 s later, hence 01:01, and 1559797261 is 46861 s later, hence 13:01:01.
        assertEquals("2019-06-06", TimeUtils.transForDate1("1559750400", "yyyy-MM-dd"));
        assertEquals("2019-06-06 01:01", TimeUtils.transForDate1("1559754061", "yyyy-MM-dd HH:mm"));
        assertEquals("2019-06-06 13:01:01", TimeUtils.transForDate1("1559797261", "yyyy-MM-dd HH:mm:ss"));
    }

    @Test
    public void emptyOrAlreadyFormattedTimesAreNotBroken() {
        assertEquals("", TimeUtils.transForDate1(null, "yyyy-MM-dd"));
        assertEquals("", TimeUtils.transForDate1("", "yyyy-MM-dd"));
        // Text that does not parse as a number comes back unchanged.
        assertEquals("2019-06-06", TimeUtils.transForDate1("2019-06-06", "yyyy-MM-dd"));
    }
}
