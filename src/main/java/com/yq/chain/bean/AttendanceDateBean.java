/*
 * Groups one day's attendance data into two nested parts. The record part holds a flat begin/end
 * check-in pair plus morning, afternoon and night shift groups, and the settings part holds the
 * begin and end time for each of those three shifts. Every value, including the sign flags, is a
 * String, and accessors only store and return, so conversion and validation are left to callers.
 * Both nested types are inner rather than static classes, so each instance is tied to an enclosing
 * AttendanceDateBean.
 */
package com.yq.chain.bean;

import java.io.Serializable;

/**
 * The outer bean only links the two parts; either reference stays null until its setter is called,
 * and nothing ties their contents together beyond sitting in the same object.
 */
public class AttendanceDateBean extends BaseBean<AttendanceDateBean> implements Serializable {
    /**
     * Holds the check-in results. Because RecordsChild is an inner class, a new instance has to be
     * created through an existing outer bean, as in outer.new RecordsChild().
     */
    private RecordsChild attendanceRecords;
    /**
     * Holds the configured shift times, whose am, pm and night pairs line up with the shift groups
     * in RecordsChild.
     */
    private SettingTimeChild attendanceSettingTime;

    /**
     * Returns the stored reference itself, so changes made through it are visible in this bean;
     * returns null when nothing was set.
     */
    public RecordsChild getAttendanceRecords() {
        return attendanceRecords;
    }

    /**
     * Stores the given reference without copying it, so later changes to that RecordsChild show
     * through this bean.
     */
    public void setAttendanceRecords(RecordsChild attendanceRecords) {
        this.attendanceRecords = attendanceRecords;
    }

    /**
     * Returns null until setAttendanceSettingTime runs; no default schedule is created.
     */
    public SettingTimeChild getAttendanceSettingTime() {
        return attendanceSettingTime;
    }

    public void setAttendanceSettingTime(SettingTimeChild attendanceSettingTime) {
        this.attendanceSettingTime = attendanceSettingTime;
    }

    /**
     * Record container that mirrors AttendanceBean's begin/end fields and adds three shift groups.
     * As a non-static inner class, each instance keeps a hidden reference to its enclosing bean,
     * and Java serialization writes that bean along with it, which works because the outer class
     * is Serializable too.
     */
    public class RecordsChild implements Serializable {
        /**
         * The flat begin group uses names such as beginSchedulingTypeName, without the Attendance
         * infix the shift groups use, so any key mapping has to follow each group's own spelling.
         */
        private String beginSchedulingTypeName;
        private String beginResultTypeName;
        private String beginAttendanceTime;
        private String beginAddress;
        private String beginCheckingInPlace;
        private String beginDistance;
        private String beginImagePath;
        /**
         * The end group matches the begin group field for field, including a distance value that
         * the shift groups do not have.
         */
        private String endSchedulingTypeName;
        private String endResultTypeName;
        private String endAttendanceTime;
        private String endAddress;
        private String endCheckingInPlace;
        private String endDistance;
        private String endImagePath;
        /**
         * Unlike AttendanceBean, the sign flags here are strings, so copying between the two types
         * needs an explicit conversion, and null or unexpected text has to be handled there.
         */
        private String isSignIn;
        private String isSignOut;

        /**
         * Morning begin group: six strings for scheduling type, result type, address, image path,
         * check-in place and time, with no distance field.
         */
        private String amBeginAttendanceSchedulingTypeName;
        private String amBeginResultTypeName;
        private String amBeginAddress;
        private String amBeginImagePath;
        private String amBeginCheckingInPlace;
        private String amBeginAttendanceTime;

        /**
         * The morning end group holds the same six kinds of value as the morning begin group,
         * declared in a different order, which has no effect on the accessors.
         */
        private String amEndAttendanceSchedulingTypeName;
        private String amEndResultTypeName;
        private String amEndAddress;
        private String amEndImagePath;
        private String amEndAttendanceTime;
        private String amEndCheckingInPlace;

        /**
         * Afternoon begin group, with the same six-value layout as the morning groups.
         */
        private String pmBeginAttendanceSchedulingTypeName;
        private String pmBeginResultTypeName;
        private String pmBeginAddress;
        private String pmBeginImagePath;
        private String pmBeginAttendanceTime;
        private String pmBeginCheckingInPlace;

        /**
         * Afternoon end group. The configured time for this point lives separately in
         * SettingTimeChild.pmEndTime, and no code here relates the two.
         */
        private String pmEndAttendanceSchedulingTypeName;
        private String pmEndResultTypeName;
        private String pmEndAddress;
        private String pmEndImagePath;
        private String pmEndAttendanceTime;
        private String pmEndCheckingInPlace;

        /**
         * Night begin group, with the same six-value layout; like every field here, it starts as
         * null.
         */
        private String nightBeginAttendanceSchedulingTypeName;
        private String nightBeginResultTypeName;
        private String nightBeginAddress;
        private String nightBeginImagePath;
        private String nightBeginAttendanceTime;
        private String nightBeginCheckingInPlace;

        /**
         * Night end group, which closes the six shift groups declared in this class: begin and end
         * for each of am, pm and night.
         */
        private String nightEndAttendanceSchedulingTypeName;
        private String nightEndResultTypeName;
        private String nightEndAddress;
        private String nightEndImagePath;
        private String nightEndAttendanceTime;
        private String nightEndCheckingInPlace;

        /**
         * Accessors for all shift groups are plain pass-throughs with no trimming or defaulting,
         * so an empty string and null stay distinct for callers.
         */
        public String getAmBeginAttendanceSchedulingTypeName() {
            return amBeginAttendanceSchedulingTypeName;
        }

        public void setAmBeginAttendanceSchedulingTypeName(String amBeginAttendanceSchedulingTypeName) {
            this.amBeginAttendanceSchedulingTypeName = amBeginAttendanceSchedulingTypeName;
        }

        public String getAmBeginResultTypeName() {
            return amBeginResultTypeName;
        }

        public void setAmBeginResultTypeName(String amBeginResultTypeName) {
            this.amBeginResultTypeName = amBeginResultTypeName;
        }

        public String getAmBeginAddress() {
            return amBeginAddress;
        }

        public void setAmBeginAddress(String amBeginAddress) {
            this.amBeginAddress = amBeginAddress;
        }

        public String getAmBeginImagePath() {
            return amBeginImagePath;
        }

        public void setAmBeginImagePath(String amBeginImagePath) {
            this.amBeginImagePath = amBeginImagePath;
        }

        public String getAmBeginCheckingInPlace() {
            return amBeginCheckingInPlace;
        }

        public void setAmBeginCheckingInPlace(String amBeginCheckingInPlace) {
            this.amBeginCheckingInPlace = amBeginCheckingInPlace;
        }

        public String getAmBeginAttendanceTime() {
            return amBeginAttendanceTime;
        }

        public void setAmBeginAttendanceTime(String amBeginAttendanceTime) {
            this.amBeginAttendanceTime = amBeginAttendanceTime;
        }

        /**
         * Morning end accessors: the getter order differs from the field order, but each pair
         * reads and writes its own field.
         */
        public String getAmEndAttendanceSchedulingTypeName() {
            return amEndAttendanceSchedulingTypeName;
        }

        public void setAmEndAttendanceSchedulingTypeName(String amEndAttendanceSchedulingTypeName) {
            this.amEndAttendanceSchedulingTypeName = amEndAttendanceSchedulingTypeName;
        }

        public String getAmEndResultTypeName() {
            return amEndResultTypeName;
        }

        public void setAmEndResultTypeName(String amEndResultTypeName) {
            this.amEndResultTypeName = amEndResultTypeName;
        }

        public String getAmEndAddress() {
            return amEndAddress;
        }

        public void setAmEndAddress(String amEndAddress) {
            this.amEndAddress = amEndAddress;
        }

        public String getAmEndImagePath() {
            return amEndImagePath;
        }

        public void setAmEndImagePath(String amEndImagePath) {
            this.amEndImagePath = amEndImagePath;
        }

        public String getAmEndAttendanceTime() {
            return amEndAttendanceTime;
        }

        public void setAmEndAttendanceTime(String amEndAttendanceTime) {
            this.amEndAttendanceTime = amEndAttendanceTime;
        }

        public String getAmEndCheckingInPlace() {
            return amEndCheckingInPlace;
        }

        public void setAmEndCheckingInPlace(String amEndCheckingInPlace) {
            this.amEndCheckingInPlace = amEndCheckingInPlace;
        }

        /**
         * Afternoon begin accessors, mirroring the morning ones; a setter called with null simply
         * clears the value.
         */
        public String getPmBeginAttendanceSchedulingTypeName() {
            return pmBeginAttendanceSchedulingTypeName;
        }

        public void setPmBeginAttendanceSchedulingTypeName(String pmBeginAttendanceSchedulingTypeName) {
            this.pmBeginAttendanceSchedulingTypeName = pmBeginAttendanceSchedulingTypeName;
        }

        public String getPmBeginResultTypeName() {
            return pmBeginResultTypeName;
        }

        public void setPmBeginResultTypeName(String pmBeginResultTypeName) {
            this.pmBeginResultTypeName = pmBeginResultTypeName;
        }

        public String getPmBeginAddress() {
            return pmBeginAddress;
        }

        public void setPmBeginAddress(String pmBeginAddress) {
            this.pmBeginAddress = pmBeginAddress;
        }

        public String getPmBeginImagePath() {
            return pmBeginImagePath;
        }

        public void setPmBeginImagePath(String pmBeginImagePath) {
            this.pmBeginImagePath = pmBeginImagePath;
        }

        public String getPmBeginAttendanceTime() {
            return pmBeginAttendanceTime;
        }

        public void setPmBeginAttendanceTime(String pmBeginAttendanceTime) {
            this.pmBeginAttendanceTime = pmBeginAttendanceTime;
        }

        public String getPmBeginCheckingInPlace() {
            return pmBeginCheckingInPlace;
        }

        public void setPmBeginCheckingInPlace(String pmBeginCheckingInPlace) {
            this.pmBeginCheckingInPlace = pmBeginCheckingInPlace;
        }

        /**
         * Afternoon end accessors; renaming any of these would change the bean property name seen
         * by accessor-based tools.
         */
        public String getPmEndAttendanceSchedulingTypeName() {
            return pmEndAttendanceSchedulingTypeName;
        }

        public void setPmEndAttendanceSchedulingTypeName(String pmEndAttendanceSchedulingTypeName) {
            this.pmEndAttendanceSchedulingTypeName = pmEndAttendanceSchedulingTypeName;
        }

        public String getPmEndResultTypeName() {
            return pmEndResultTypeName;
        }

        public void setPmEndResultTypeName(String pmEndResultTypeName) {
            this.pmEndResultTypeName = pmEndResultTypeName;
        }

        public String getPmEndAddress() {
            return pmEndAddress;
        }

        public void setPmEndAddress(String pmEndAddress) {
            this.pmEndAddress = pmEndAddress;
        }

        public String getPmEndImagePath() {
            return pmEndImagePath;
        }

        public void setPmEndImagePath(String pmEndImagePath) {
            this.pmEndImagePath = pmEndImagePath;
        }

        public String getPmEndAttendanceTime() {
            return pmEndAttendanceTime;
        }

        public void setPmEndAttendanceTime(String pmEndAttendanceTime) {
            this.pmEndAttendanceTime = pmEndAttendanceTime;
        }

        public String getPmEndCheckingInPlace() {
            return pmEndCheckingInPlace;
        }

        public void setPmEndCheckingInPlace(String pmEndCheckingInPlace) {
            this.pmEndCheckingInPlace = pmEndCheckingInPlace;
        }
        /**
         * Night begin accessors follow the same pass-through pattern as the am and pm groups.
         */
        public String getNightBeginAttendanceSchedulingTypeName() {
            return nightBeginAttendanceSchedulingTypeName;
        }

        public void setNightBeginAttendanceSchedulingTypeName(String nightBeginAttendanceSchedulingTypeName) {
            this.nightBeginAttendanceSchedulingTypeName = nightBeginAttendanceSchedulingTypeName;
        }

        public String getNightBeginResultTypeName() {
            return nightBeginResultTypeName;
        }

        public void setNightBeginResultTypeName(String nightBeginResultTypeName) {
            this.nightBeginResultTypeName = nightBeginResultTypeName;
        }

        public String getNightBeginAddress() {
            return nightBeginAddress;
        }

        public void setNightBeginAddress(String nightBeginAddress) {
            this.nightBeginAddress = nightBeginAddress;
        }

        public String getNightBeginImagePath() {
            return nightBeginImagePath;
        }

        public void setNightBeginImagePath(String nightBeginImagePath) {
            this.nightBeginImagePath = nightBeginImagePath;
        }

        public String getNightBeginAttendanceTime() {
            return nightBeginAttendanceTime;
        }

        public void setNightBeginAttendanceTime(String nightBeginAttendanceTime) {
            this.nightBeginAttendanceTime = nightBeginAttendanceTime;
        }

        public String getNightBeginCheckingInPlace() {
            return nightBeginCheckingInPlace;
        }

        public void setNightBeginCheckingInPlace(String nightBeginCheckingInPlace) {
            this.nightBeginCheckingInPlace = nightBeginCheckingInPlace;
        }

        /**
         * Night end accessors; nothing here requires the end time to come after the begin time,
         * since both are stored as unparsed text.
         */
        public String getNightEndAttendanceSchedulingTypeName() {
            return nightEndAttendanceSchedulingTypeName;
        }

        public void setNightEndAttendanceSchedulingTypeName(String nightEndAttendanceSchedulingTypeName) {
            this.nightEndAttendanceSchedulingTypeName = nightEndAttendanceSchedulingTypeName;
        }

        public String getNightEndResultTypeName() {
            return nightEndResultTypeName;
        }

        public void setNightEndResultTypeName(String nightEndResultTypeName) {
            this.nightEndResultTypeName = nightEndResultTypeName;
        }

        public String getNightEndAddress() {
            return nightEndAddress;
        }

        public void setNightEndAddress(String nightEndAddress) {
            this.nightEndAddress = nightEndAddress;
        }

        public String getNightEndImagePath() {
            return nightEndImagePath;
        }

        public void setNightEndImagePath(String nightEndImagePath) {
            this.nightEndImagePath = nightEndImagePath;
        }

        public String getNightEndAttendanceTime() {
            return nightEndAttendanceTime;
        }

        public void setNightEndAttendanceTime(String nightEndAttendanceTime) {
            this.nightEndAttendanceTime = nightEndAttendanceTime;
        }

        public String getNightEndCheckingInPlace() {
            return nightEndCheckingInPlace;
        }

        public void setNightEndCheckingInPlace(String nightEndCheckingInPlace) {
            this.nightEndCheckingInPlace = nightEndCheckingInPlace;
        }

        /**
         * Returns the raw flag text. Unlike AttendanceBean.isSignIn(), it is neither a boolean nor
         * defaulted, so a record without the value yields null.
         */
        public String getIsSignIn() {
            return isSignIn;
        }

        public void setIsSignIn(String isSignIn) {
            this.isSignIn = isSignIn;
        }

        /**
         * Behaves like the sign-in flag: raw text, and null when unset.
         */
        public String getIsSignOut() {
            return isSignOut;
        }

        public void setIsSignOut(String isSignOut) {
            this.isSignOut = isSignOut;
        }

        /**
         * Flat begin accessors keep the same names as AttendanceBean's, so code written against
         * either type reads these fields the same way, apart from the sign flags.
         */
        public String getBeginSchedulingTypeName() {
            return beginSchedulingTypeName;
        }

        public void setBeginSchedulingTypeName(String beginSchedulingTypeName) {
            this.beginSchedulingTypeName = beginSchedulingTypeName;
        }

        public String getBeginResultTypeName() {
            return beginResultTypeName;
        }

        public void setBeginResultTypeName(String beginResultTypeName) {
            this.beginResultTypeName = beginResultTypeName;
        }

        public String getBeginAttendanceTime() {
            return beginAttendanceTime;
        }

        public void setBeginAttendanceTime(String beginAttendanceTime) {
            this.beginAttendanceTime = beginAttendanceTime;
        }

        public String getBeginAddress() {
            return beginAddress;
        }

        public void setBeginAddress(String beginAddress) {
            this.beginAddress = beginAddress;
        }

        public String getBeginCheckingInPlace() {
            return beginCheckingInPlace;
        }

        public void setBeginCheckingInPlace(String beginCheckingInPlace) {
            this.beginCheckingInPlace = beginCheckingInPlace;
        }

        /**
         * Distance is text here, as in AttendanceBean; parse it before numeric use, and expect
         * parsing to fail on empty values.
         */
        public String getBeginDistance() {
            return beginDistance;
        }

        public void setBeginDistance(String beginDistance) {
            this.beginDistance = beginDistance;
        }

        public String getBeginImagePath() {
            return beginImagePath;
        }

        public void setBeginImagePath(String beginImagePath) {
            this.beginImagePath = beginImagePath;
        }

        /**
         * End accessors close RecordsChild; the end group has the same seven values as the begin
         * group.
         */
        public String getEndSchedulingTypeName() {
            return endSchedulingTypeName;
        }

        public void setEndSchedulingTypeName(String endSchedulingTypeName) {
            this.endSchedulingTypeName = endSchedulingTypeName;
        }

        public String getEndResultTypeName() {
            return endResultTypeName;
        }

        public void setEndResultTypeName(String endResultTypeName) {
            this.endResultTypeName = endResultTypeName;
        }

        public String getEndAttendanceTime() {
            return endAttendanceTime;
        }

        public void setEndAttendanceTime(String endAttendanceTime) {
            this.endAttendanceTime = endAttendanceTime;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public String getEndCheckingInPlace() {
            return endCheckingInPlace;
        }

        public void setEndCheckingInPlace(String endCheckingInPlace) {
            this.endCheckingInPlace = endCheckingInPlace;
        }

        public String getEndDistance() {
            return endDistance;
        }

        public void setEndDistance(String endDistance) {
            this.endDistance = endDistance;
        }

        public String getEndImagePath() {
            return endImagePath;
        }

        public void setEndImagePath(String endImagePath) {
            this.endImagePath = endImagePath;
        }
    }
    /**
     * Configured schedule for the three shifts, stored as begin/end text pairs. It is also a
     * non-static inner class, so it needs an outer instance to be created and is serialized
     * together with that instance.
     */
    public class SettingTimeChild implements Serializable {
        /**
         * No time format is checked here, so comparing these times with the recorded times in
         * RecordsChild requires parsing both sides.
         */
        private String amBeginTime;
        private String amEndTime;
        private String pmBeginTime;
        private String pmEndTime;
        private String nightBeginTime;
        private String nightEndTime;

        /**
         * Each getter returns null until its setter runs, so code that shows a schedule has to
         * handle missing shifts, such as a day with no night pair set.
         */
        public String getAmBeginTime() {
            return amBeginTime;
        }

        public void setAmBeginTime(String amBeginTime) {
            this.amBeginTime = amBeginTime;
        }

        public String getAmEndTime() {
            return amEndTime;
        }

        public void setAmEndTime(String amEndTime) {
            this.amEndTime = amEndTime;
        }

        public String getPmBeginTime() {
            return pmBeginTime;
        }

        public void setPmBeginTime(String pmBeginTime) {
            this.pmBeginTime = pmBeginTime;
        }

        public String getPmEndTime() {
            return pmEndTime;
        }

        public void setPmEndTime(String pmEndTime) {
            this.pmEndTime = pmEndTime;
        }

        /**
         * Night pair accessors; no rule here relates nightEndTime to nightBeginTime.
         */
        public String getNightBeginTime() {
            return nightBeginTime;
        }

        public void setNightBeginTime(String nightBeginTime) {
            this.nightBeginTime = nightBeginTime;
        }

        /**
         * Last settings accessor; the value is returned exactly as set.
         */
        public String getNightEndTime() {
            return nightEndTime;
        }

        public void setNightEndTime(String nightEndTime) {
            this.nightEndTime = nightEndTime;
        }
    }
}
