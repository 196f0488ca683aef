/*
 * Holds one page of attendance records. The class is its own BaseBean result type, so one object
 * serves as both the envelope and the page, and callers reach the rows through
 * getResult().getItems(). There are no setters, so the values come only from whatever fills the
 * fields from the JSON.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list: totalCount is the server's total, items the rows of this page.
 */
public class AttendanceListBean extends BaseBean<AttendanceListBean> implements Serializable {
    private int totalCount;
    private List<Child> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Child> getItems() {
        return items;
    }

    /**
     * This is a non-static inner class, so every row holds a reference to an outer
     * AttendanceListBean. Serializing a row therefore also serializes that outer object. All five
     * fields are plain text, and attendanceTime stays in the server's own format.
     */
    public class Child implements Serializable {
        private String address;
        private String attendanceImagePath;
        private String attendanceResultTypeName;
        private String attendanceSchedulingTypeName;
        private String attendanceTime;

        public String getAddress() {
            return address;
        }

        public String getAttendanceImagePath() {
            return attendanceImagePath;
        }

        public String getAttendanceResultTypeName() {
            return attendanceResultTypeName;
        }

        public String getAttendanceSchedulingTypeName() {
            return attendanceSchedulingTypeName;
        }

        public String getAttendanceTime() {
            return attendanceTime;
        }
    }
}
