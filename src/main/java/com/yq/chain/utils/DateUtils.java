/*
 * Formats dates for the server and parses server or UI date strings, using a SimpleDateFormat
 * built per call with Locale.CHINA. Every method taking a string goes through parse, which strips
 * a 'T', fractional seconds and a zone suffix, then tries each pattern in PARSE_PATTERNS; the
 * public methods differ only in how they format the result or what they return on failure. Methods
 * with no input read the device clock and default time zone.
 */
package com.yq.chain.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日期时间：发给服务器的日期为 yyyy-MM-dd，时间为 yyyy-MM-dd HH:mm:ss；服务器返回的时间
 * （如 2019-05-20T08:30:00、2019-05-20T08:30:00.123+08:00、2019-05-20 08:30:00）按本机时区显示。
 */
public class DateUtils {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_MINUTE = "yyyy-MM-dd HH:mm";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String TIME = "HH:mm";
    /**
     * Dash and slash dates, each with seconds, with minutes only, or date only.
     */
    private static final String[] PARSE_PATTERNS = {DATE_TIME, DATE_MINUTE, DATE,
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd"};
    /** 时区后缀：Z 或 +08:00 / +0800 / +08 */
    private static final Pattern ZONE = Pattern.compile("(Z|[+-]\\d{2}(:?\\d{2})?)$");
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static String format(String pattern, Date date) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 解析服务器或界面上的日期时间文字，解析不了时返回 null
     */
    private static Date parse(String str) {
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        // Turns 2019-05-20T08:30:00 into the space-separated form the patterns expect.
        String s = str.trim().replace('T', ' ');
        TimeZone zone = TimeZone.getDefault();
        int offsetMillis = 0;
        boolean hasZone = false;
        // A zone suffix only counts after a time part, so the "-dd" of a plain date is not taken for one.
        if (s.length() > 10) {
            Matcher m = ZONE.matcher(s);
            if (m.find() && m.start() > 10) {
                String z = m.group(1);
                hasZone = true;
                if (!"Z".equals(z)) {
                    // Colon removed, so +08:00 gives 0800: 8 hours, 0 minutes, offset 28800000 ms;
                    // -0530 gives -19800000 ms; +08 supplies hours only.
                    String digits = z.substring(1).replace(":", "");
                    int hours = Integer.parseInt(digits.substring(0, 2));
                    int minutes = digits.length() >= 4 ? Integer.parseInt(digits.substring(2, 4)) : 0;
                    offsetMillis = (hours * 60 + minutes) * 60000 * (z.charAt(0) == '-' ? -1 : 1);
                }
                // Parsing continues on the text before the suffix.
                s = s.substring(0, m.start()).trim();
            }
        }
        // Drops fractional seconds, so 08:30:00.123 becomes 08:30:00; only a dot after the date
        // part counts.
        int dot = s.indexOf('.');
        if (dot > 10) {
            s = s.substring(0, dot);
        }
        // With a zone, the clock text is read as UTC and the offset subtracted below to get the
        // real instant; without one, the text is local time.
        if (hasZone) {
            zone = TimeZone.getTimeZone("UTC");
        }
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            // Not lenient, so a field out of range such as month 13 fails instead of rolling over.
            sdf.setLenient(false);
            sdf.setTimeZone(zone);
            ParsePosition pos = new ParsePosition(0);
            Date date = sdf.parse(s, pos);
            // A pattern wins only if it uses up the whole string, so the date-only pattern never
            // takes just the date part of a full timestamp.
            if (date != null && pos.getIndex() == s.length()) {
                // 08:30:00+08:00 is read as 08:30 UTC, minus 8 hours gives 00:30 UTC, which shows
                // as 08:30 on a device in UTC+8.
                return hasZone ? new Date(date.getTime() - offsetMillis) : date;
            }
        }
        return null;
    }

    private static Calendar today(int addDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, addDays);
        return calendar;
    }

    /**
     * 当前时间 HH:mm
     */
    public static String getTime() {
        return format(TIME, new Date());
    }

    /**
     * 服务器时间取 HH:mm；解析不了时原样返回
     */
    public static String getTime(String dateTime) {
        Date date = parse(dateTime);
        // Unparseable input comes back unchanged and null becomes an empty string, so the UI
        // always gets text.
        return date == null ? (dateTime == null ? "" : dateTime) : format(TIME, date);
    }

    /**
     * 服务器时间取日期 yyyy-MM-dd；解析不了时原样返回
     */
    public static String getDate(String dateTime) {
        Date date = parse(dateTime);
        return date == null ? (dateTime == null ? "" : dateTime) : format(DATE, date);
    }

    /**
     * yyyy-MM-dd HH:mm:ss（也接受其他服务器格式）转 Date，解析不了时为 null
     */
    public static Date getDate2(String dateTime) {
        return parse(dateTime);
    }

    /**
     * yyyy-MM-dd 转 Date（当天 0 点），解析不了时为 null
     */
    public static Date getDate3(String date) {
        // Same parser as getDate2, so a string with a time part is accepted and keeps its time.
        return parse(date);
    }

    /**
     * 比较两个时间：前者晚返回 1，前者早返回 -1，相同或有一个解析不了返回 0
     */
    public static int compareDate(String date1, String date2) {
        Date d1 = parse(date1);
        Date d2 = parse(date2);
        // A result of 0 covers both equal and unparseable input.
        if (d1 == null || d2 == null) {
            return 0;
        }
        return d1.getTime() > d2.getTime() ? 1 : (d1.getTime() < d2.getTime() ? -1 : 0);
    }

    /**
     * 毫秒转 yyyy-MM-dd
     */
    public static String longToDate(long millis) {
        return format(DATE, new Date(millis));
    }

    /**
     * 毫秒转 yyyy-MM-dd HH:mm:ss
     */
    public static String longToDate1(long millis) {
        return format(DATE_TIME, new Date(millis));
    }

    /**
     * 服务器时间转毫秒，解析不了时为 0
     */
    public static long getTimeLong(String dateTime) {
        Date date = parse(dateTime);
        return date == null ? 0 : date.getTime();
    }

    /**
     * 秒数转 HH:mm:ss（小时可超过 24），负数按 0
     */
    public static String secondToTime(long seconds) {
        long s = Math.max(0, seconds);
        // 3725 seconds gives 01:02:05; 90000 gives 25:00:00 since hours do not wrap.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60);
    }

    /**
     * 今天前后 n 天是几号（dd），首页日历条
     */
    public static String addOrSubDay(int days) {
        return format("dd", today(days).getTime());
    }

    /**
     * 今天前后 n 天的日期 yyyy-MM-dd
     */
    public static String addOrSubDay1(int days) {
        return format(DATE, today(days).getTime());
    }

    public static String dateToStr(Date date) {
        return format(DATE, date);
    }

    public static String dateToStr1(Date date) {
        return format(DATE_MINUTE, date);
    }

    public static String dateToStr3(Date date) {
        return format(DATE_TIME, date);
    }

    /**
     * 如 05月20日 星期一
     */
    public static String getMonthDayWeek() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7, hence the minus one into WEEK.
        return format("MM月dd日", calendar.getTime()) + " " + WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 今天是几号（dd）
     */
    public static String getNowDay() {
        return format("dd", new Date());
    }

    /**
     * 本月，如 5月
     */
    public static String getNowMonth() {
        return format("M月", new Date());
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getSystemDate() {
        return format(DATE_TIME, new Date());
    }

    /**
     * 本月第一天 yyyy-MM-dd
     */
    public static String getTimesMonthBeginDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(DATE, calendar.getTime());
    }

    /**
     * 本月最后一天 yyyy-MM-dd
     */
    public static String getTimesMonthEndDay() {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum follows the month's length, leap years included.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(DATE, calendar.getTime());
    }

    /**
     * 上月第一天 yyyy-MM-dd
     */
    public static String getTimesUnMonthBeginDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Moving to day 1 before going back a month gives the first of last month; in January it
        // rolls back to 1 December of the year before.
        calendar.add(Calendar.MONTH, -1);
        return format(DATE, calendar.getTime());
    }

    /**
     * 上月最后一天 yyyy-MM-dd
     */
    public static String getTimesUnMonthEndDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The day before the first of this month is the last of last month, whatever its length:
        // any March date gives 28 or 29 February.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(DATE, calendar.getTime());
    }

    /**
     * 昨天 yyyy-MM-dd
     */
    public static String getYesterday() {
        return format(DATE, today(-1).getTime());
    }
}
