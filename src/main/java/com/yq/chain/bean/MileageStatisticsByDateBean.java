/*
 * Gives per-person, per-day mileage totals as a page of Child rows. Each row names the user,
 * vehicle and date, with the opening and closing readings, their difference, and the opening
 * reading's difference from the latest. All row values are text, and nothing in the file assigns
 * them.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of mileage totals per person and day. A Child travels to the detail screen as a Serializable extra.
 */
public class MileageStatisticsByDateBean extends BaseBean<MileageStatisticsByDateBean> implements Serializable {
    private int totalCount;
    private List<Child> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Child> getItems() {
        return items;
    }

    /**
     * Child is a non-static inner class, so each row keeps a reference to its
     * MileageStatisticsByDateBean; serializing a single row for another screen therefore writes
     * the whole outer page, items included.
     */
    public class Child implements Serializable {
        private String userId;
        private String userName;
        private String vehicleName;
        private String licencePlateNo;
        private String recordDate;
        /**
         * beginMileage, endMileage and differMileage are text. To recompute a difference, for
         * example 1500 − 1420 = 80, parse both readings first; nothing here ties differMileage to
         * the other two.
         */
        private String beginMileage;
        private String endMileage;
        private String differMileage;
        private String beginDifferMileageFromLatest;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public String getLicencePlateNo() {
            return licencePlateNo;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public String getBeginMileage() {
            return beginMileage;
        }

        public String getEndMileage() {
            return endMileage;
        }

        public String getDifferMileage() {
            return differMileage;
        }

        public String getBeginDifferMileageFromLatest() {
            return beginDifferMileageFromLatest;
        }
    }
}
