/*
 * One customer row that can be passed between Android components as a Parcelable. Values come from
 * the server through the setters or from parsing, and writeToParcel and the Parcel constructor
 * copy every field, including the screen-only select mark. Because select is copied, a row chosen
 * on one screen stays marked after it is passed to another.
 */
package com.yq.chain.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One customer (store or dealer) of a customer list. distance is in metres from the user.
 * select is the screen's own mark and is not sent by the server.
 */
public class CustomerChild implements Parcelable {
    private String id;
    private String name;
    private String customerCode;
    private String customerTypeKey;
    private String address;
    private String imagePath;
    private String latitude;
    private String longitude;
    private int distance;
    private int displayOrder;
    private boolean visitStatus;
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

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerTypeKey() {
        return customerTypeKey;
    }

    public void setCustomerTypeKey(String customerTypeKey) {
        this.customerTypeKey = customerTypeKey;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getDistance() {
        return distance;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public boolean isVisitStatus() {
        return visitStatus;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor exactly, since a Parcel carries
        // no field names. A new field has to be added at the same position in both methods.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.customerCode);
        dest.writeString(this.customerTypeKey);
        dest.writeString(this.address);
        dest.writeString(this.imagePath);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeInt(this.distance);
        dest.writeInt(this.displayOrder);
        // Each boolean travels as one byte, 1 or 0, and the constructor reads any non-zero byte as
        // true.
        dest.writeByte(this.visitStatus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field at its default: null strings, 0 for distance and displayOrder, and false
     * flags.
     */
    public CustomerChild() {
    }

    /**
     * Fields are read back in writeToParcel's order. If the orders differ, every later field
     * shifts, for example a string read where an int was written, and no error points to the
     * cause.
     */
    protected CustomerChild(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.customerCode = in.readString();
        this.customerTypeKey = in.readString();
        this.address = in.readString();
        this.imagePath = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.distance = in.readInt();
        this.displayOrder = in.readInt();
        this.visitStatus = in.readByte() != 0;
        this.select = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild rows from a Parcel, for example from an Intent extra. newArray
     * lets the framework allocate typed CustomerChild arrays.
     */
    public static final Parcelable.Creator<CustomerChild> CREATOR = new Parcelable.Creator<CustomerChild>() {
        @Override
        public CustomerChild createFromParcel(Parcel source) {
            return new CustomerChild(source);
        }

        @Override
        public CustomerChild[] newArray(int size) {
            return new CustomerChild[size];
        }
    };
}
