/*
 * Holds one page of per-person attendance statistics. The class is its own BaseBean result type,
 * so getResult() yields the page and getItems() yields its rows. There are no setters, so the
 * values come only from the parsed answer.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list: totalCount is the server's total, items the rows of this page.
 */
public class AttendanceStatisticsBean extends BaseBean<AttendanceStatisticsBean> implements Serializable {
    private int totalCount;
    private List<Child> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Child> getItems() {
        return items;
    }

    /**
     * Each row is one person on one attendanceDate. The normal, early, late and absence counts are
     * text, so a caller that sums or compares them must parse each one and handle null.
     */
    public class Child implements Serializable {
        private String attendanceDate;
        private String userName;
        private String normalCount;
        private String earlyCount;
        private String lateCount;
        private String absenceCount;

        public String getAttendanceDate() {
            return attendanceDate;
        }

        public String getUserName() {
            return userName;
        }

        public String getNormalCount() {
            return normalCount;
        }

        public String getEarlyCount() {
            return earlyCount;
        }

        public String getLateCount() {
            return lateCount;
        }

        public String getAbsenceCount() {
            return absenceCount;
        }
    }
}
