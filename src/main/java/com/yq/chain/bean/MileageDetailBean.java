/*
 * Gives a read-only view of one mileage record: vehicle, creator, reading, customer, place, a
 * note, and a list of Child images, each with a full path and a small path. Fields are only read
 * here and never assigned, so any field left unset stays null.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class MileageDetailBean extends BaseBean<MileageDetailBean> implements Serializable {
    private String vehicleName;
    private String licencePlateNo;
    private String creatorUserName;
    private String creationTime;
    /**
     * mileage and differMileageFromLatest arrive as text; parse them before comparing or summing.
     */
    private String mileage;
    private String differMileageFromLatest;
    private String customerName;
    private String customerTypeName;
    private String address;
    /**
     * The field and its getter are both spelled discanceFromCustomer; it is held as text like the
     * mileage values.
     */
    private String discanceFromCustomer;
    private String note;
    /**
     * Each Child pairs filePath with smallImagePath, so one entry gives both sizes of an image;
     * the list is null if never set.
     */
    private List<Child> images;

    public String getVehicleName() {
        return vehicleName;
    }

    public String getLicencePlateNo() {
        return licencePlateNo;
    }

    public String getCreatorUserName() {
        return creatorUserName;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getMileage() {
        return mileage;
    }

    public String getDifferMileageFromLatest() {
        return differMileageFromLatest;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerTypeName() {
        return customerTypeName;
    }

    public String getAddress() {
        return address;
    }

    public String getDiscanceFromCustomer() {
        return discanceFromCustomer;
    }

    public String getNote() {
        return note;
    }

    public List<Child> getImages() {
        return images;
    }

    /**
     * Child is a non-static inner class, so every image row keeps a hidden link to its
     * MileageDetailBean, and Java serialization writes that bean along with the row.
     */
    public class Child implements Serializable {
        private String filePath;
        private String smallImagePath;

        public String getFilePath() {
            return filePath;
        }

        public String getSmallImagePath() {
            return smallImagePath;
        }
    }
}
