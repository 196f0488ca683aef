/*
 * Holds a page of mileage records: totalCount with items, where each Child row carries the
 * vehicle, time, address, reading, position and one image path. Every value except the count is
 * text, and nothing here sets any field.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list: totalCount is the server's total, items the rows of this page.
 */
public class MileageListBean extends BaseBean<MileageListBean> implements Serializable {
    private int totalCount;
    private List<Child> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Child> getItems() {
        return items;
    }

    /**
     * Child is a non-static inner class, so serializing a row also serializes its enclosing page
     * and all of that page's rows.
     */
    public class Child implements Serializable {
        private String id;
        private String vehicleName;
        private String licencePlateNo;
        private String creationTime;
        private String address;
        private String mileage;
        private String differMileageFromLatest;
        /**
         * latitude and longitude are strings; to use them as a position, parse each with
         * Double.parseDouble, which throws on null or non-numeric text.
         */
        private String latitude;
        private String longitude;
        /**
         * Each row has a single image path, unlike the image list in MileageDetailBean.
         */
        private String mileageImagePath;

        public String getId() {
            return id;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public String getLicencePlateNo() {
            return licencePlateNo;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getAddress() {
            return address;
        }

        public String getMileage() {
            return mileage;
        }

        public String getDifferMileageFromLatest() {
            return differMileageFromLatest;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMileageImagePath() {
            return mileageImagePath;
        }
    }
}
