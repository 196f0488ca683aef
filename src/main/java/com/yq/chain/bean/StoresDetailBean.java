/*
 * Describes one store or customer record through identity, contact, location, classification,
 * image, money and visit fields. Nearly every field is exposed read-only. customerTypeKey is the
 * one field callers can overwrite, through its setter. The class extends BaseBean typed with
 * itself.
 */
package com.yq.chain.bean;

import java.io.Serializable;

public class StoresDetailBean extends BaseBean<StoresDetailBean> implements Serializable {
    private String customerId;
    private String customerTypeKey;
    private String customerCode;
    private String name;
    private String linkMan;
    private String phone;
    private String telephone;
    private String address;
    /**
     * Coordinates are strings; convert them, e.g. with Double.parseDouble, before using them as
     * numbers. Non-numeric text makes that call throw.
     */
    private String latitude;
    private String longitude;
    private String districtsId;
    private String districtsName;
    private String storeTypeId;
    private String storeTypeName;
    private String storeGradeKey;
    private String storeGradeName;
    private String imageId;
    private String imagePath;
    private String bigImagePath;
    /**
     * The getter for this flag is isEffective(), named after the field itself.
     */
    private boolean isEffective;
    /**
     * Money amounts are doubles, so totals built from many values can carry binary rounding error.
     */
    private double redBillAmount;
    private double debtAmount;
    /**
     * Sign-in and sign-out are stored as ints rather than booleans, and this class does not limit
     * their range.
     */
    private int isSignIn;
    private int isSignOut;
    private String visitRecordId;
    private String visitStartImageId;
    private String visitStartImagePath;
    private String lastVisitDate;
    /**
     * Row version text is only exposed; nothing in this class compares or changes it.
     */
    private String rowVer;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerTypeKey() {
        return customerTypeKey;
    }

    /**
     * The only mutator in the class. It replaces the key without validation and accepts null.
     */
    public void setCustomerTypeKey(String customerTypeKey) {
        this.customerTypeKey = customerTypeKey;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getName() {
        return name;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getPhone() {
        return phone;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDistrictsId() {
        return districtsId;
    }

    public String getDistrictsName() {
        return districtsName;
    }

    public String getStoreTypeId() {
        return storeTypeId;
    }

    public String getStoreTypeName() {
        return storeTypeName;
    }

    public String getStoreGradeKey() {
        return storeGradeKey;
    }

    public String getStoreGradeName() {
        return storeGradeName;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getBigImagePath() {
        return bigImagePath;
    }

    public boolean isEffective() {
        return isEffective;
    }

    public double getRedBillAmount() {
        return redBillAmount;
    }

    public double getDebtAmount() {
        return debtAmount;
    }

    public int getIsSignIn() {
        return isSignIn;
    }

    public int getIsSignOut() {
        return isSignOut;
    }

    public String getVisitRecordId() {
        return visitRecordId;
    }

    public String getVisitStartImageId() {
        return visitStartImageId;
    }

    public String getVisitStartImagePath() {
        return visitStartImagePath;
    }

    public String getLastVisitDate() {
        return lastVisitDate;
    }

    public String getRowVer() {
        return rowVer;
    }
}
