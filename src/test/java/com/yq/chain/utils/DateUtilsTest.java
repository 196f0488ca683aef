/*
 * Pins the DateUtils rules for reading server timestamps in several forms and zones, comparing
 * dates of mixed precision, formatting elapsed seconds and finding month bounds.
 */
package com.yq.chain.utils;

import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/** The date rules the screens send to the server and show from it. */
public class DateUtilsTest {

    @Test
    public void serverTimesAreReadInTheirFormsAndZones() {
        assertEquals("2019-05-20", DateUtils.getDate("2019-05-20T08:30:00.123"));
        assertEquals("08:30", DateUtils.getTime("2019-05-20 08:30:00"));
        // The default zone is restored in finally, so a failed assertion cannot leave later tests
        // in Shanghai time.
        TimeZone saved = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
            // 00:30 UTC plus eight hours is 08:30 in Shanghai.
            assertEquals("08:30", DateUtils.getTime("2019-05-20T00:30:00Z"));
            // 23:30 at -01:00 is 00:30 UTC on the 21st, which is 08:30 in Shanghai, so the date
            // rolls forward a day.
            assertEquals("2019-05-21", DateUtils.getDate("2019-05-20T23:30:00-01:00"));
        } finally {
            TimeZone.setDefault(saved);
        }
        // An unparseable string comes back unchanged.
        assertEquals("不是日期", DateUtils.getDate("不是日期"));
        assertEquals(0, DateUtils.getTimeLong(null));
    }

    @Test
    public void comparesAndCountsVisitTime() {
        assertEquals(1, DateUtils.compareDate("2019-05-21", "2019-05-20 23:59:59"));
        assertEquals(-1, DateUtils.compareDate("2019-05-20 08:00", "2019-05-20T08:00:01"));
        assertEquals(0, DateUtils.compareDate("", "2019-05-20"));
        long visit = DateUtils.getTimeLong("2019-05-20 08:00:00");
        long now = DateUtils.getTimeLong("2019-05-21 09:02:05");
        // The two times are 25 h 2 min 5 s apart, which is 90125 seconds; the hours do not wrap at
        // 24.
        assertEquals("25:02:05", DateUtils.secondToTime((now - visit) / 1000));
    }

    @Test
    public void monthRangesMeetAtTheMonthsEdge() {
        Calendar begin = Calendar.getInstance();
        // The day before this month's first day must match getTimesUnMonthEndDay's string.
        begin.setTime(DateUtils.getDate3(DateUtils.getTimesMonthBeginDay()));
        begin.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(DateUtils.getTimesUnMonthEndDay(), DateUtils.dateToStr(begin.getTime()));
        Calendar end = Calendar.getInstance();
        end.setTime(DateUtils.getDate3(DateUtils.getTimesMonthEndDay()));
        end.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(1, end.get(Calendar.DAY_OF_MONTH));
        assertEquals(DateUtils.longToDate(System.currentTimeMillis()), DateUtils.addOrSubDay1(0));
    }
}
