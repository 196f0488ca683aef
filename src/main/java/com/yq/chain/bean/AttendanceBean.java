/*
 * Carries one attendance record split into a begin side and an end side. Each side has scheduling
 * type, result type, time, address, check-in place, distance and image path, all kept as raw
 * strings, plus two boolean sign flags. Accessors only store and return values, with no parsing,
 * checking or defaults, so unset strings stay null and the flags stay false.
 */
package com.yq.chain.bean;

import java.io.Serializable;

/**
 * Its own fields are all String or boolean, so Java serialization needs no custom handling for
 * them; anything BaseBean adds is defined there.
 */
public class AttendanceBean extends BaseBean<AttendanceBean> implements Serializable {
    private String beginSchedulingTypeName;
    private String beginResultTypeName;
    /**
     * Time is kept as text in whatever format the source supplied, so callers that compare or sort
     * times must parse it themselves.
     */
    private String beginAttendanceTime;
    private String beginAddress;
    private String beginCheckingInPlace;
    /**
     * Distance is a string with no fixed unit or format here, so arithmetic on it needs an
     * explicit parse that can fail on empty or non-numeric text.
     */
    private String beginDistance;
    private String beginImagePath;
    private String endSchedulingTypeName;
    private String endResultTypeName;
    private String endAttendanceTime;
    private String endAddress;
    private String endCheckingInPlace;
    private String endDistance;
    private String endImagePath;
    /**
     * The boolean fields carry an is prefix but are exposed as isSignOut()/setSignOut(), so
     * accessor-based bean tools see a property called signOut while field-based mappers see
     * isSignOut. In AttendanceDateBean.RecordsChild the same flags are strings.
     */
    private boolean isSignOut;
    private boolean isSignIn;

    public boolean isSignIn() {
        return isSignIn;
    }

    public void setSignIn(boolean signIn) {
        isSignIn = signIn;
    }

    public boolean isSignOut() {
        return isSignOut;
    }

    public void setSignOut(boolean signOut) {
        isSignOut = signOut;
    }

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
