/*
 * Describes the attendance place as the result of a BaseBean envelope of this same type, so
 * callers read the fields from getResult(). A null or malformed coordinate shows up only where a
 * caller parses it.
 */
package com.yq.chain.bean;

import java.io.Serializable;

/**
 * The company's attendance place. latitude and longitude are text, parsed by the caller.
 */
public class AttendanceSettingBean extends BaseBean<AttendanceSettingBean> implements Serializable {
    private String id;
    private String name;
    private String latitude;
    private String longitude;
    private String attendanceTypeName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAttendanceTypeName() {
        return attendanceTypeName;
    }
}
