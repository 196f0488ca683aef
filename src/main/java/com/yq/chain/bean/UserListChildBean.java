/*
 * Represents one user row with a selection flag and moves it between Android components as a
 * Parcelable. writeToParcel writes seven values in a fixed order, and the Parcel constructor reads
 * them back in that same order. CREATOR hands that constructor to the framework. The select flag
 * travels in the parcel with the user fields.
 */
package com.yq.chain.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserListChildBean implements Parcelable {
    private String id;
    private String name;
    private String departmentId;
    private String departmentName;
    private String phoneNumber;
    private String roleNames;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * departmentId and roleNames have setters but no getters, yet both are still written to and
     * read from the parcel.
     */
    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRoleNames(String roleNames) {
        this.roleNames = roleNames;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor exactly: id, name,
        // departmentId, departmentName, phoneNumber, roleNames, select. A new field must go in the
        // same position in both places.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.departmentId);
        dest.writeString(this.departmentName);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.roleNames);
        // The boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every string null and select false until the setters fill them.
     */
    public UserListChildBean() {
    }

    /**
     * Reads in the write order; reading in a different order would shift values into the wrong
     * fields.
     */
    protected UserListChildBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.departmentId = in.readString();
        this.departmentName = in.readString();
        this.phoneNumber = in.readString();
        this.roleNames = in.readString();
        // Any nonzero byte reads as true, so the 1/0 written above round-trips.
        this.select = in.readByte() != 0;
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding instances from a parcel.
     */
    public static final Parcelable.Creator<UserListChildBean> CREATOR = new Parcelable.Creator<UserListChildBean>() {
        @Override
        public UserListChildBean createFromParcel(Parcel source) {
            return new UserListChildBean(source);
        }

        @Override
        public UserListChildBean[] newArray(int size) {
            return new UserListChildBean[size];
        }
    };
}
