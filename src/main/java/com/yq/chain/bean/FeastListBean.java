/*
 * Holds one page of feast records. The class is its own BaseBean result type, so getResult() gives
 * the page, getTotalCount() the server total and getItems() the rows. There are no setters.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list: totalCount is the server's total, items the rows of this page.
 */
public class FeastListBean extends BaseBean<FeastListBean> implements Serializable {
    private int totalCount;
    private List<Child> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Child> getItems() {
        return items;
    }

    /**
     * The row shares id, dealerName, storeName, linkMan, phone, place and address with
     * FeastDetailBean. billStatusName, creatorUserName and creationTime appear only in this row,
     * not in the detail.
     */
    public class Child implements Serializable {
        private String id;
        private String billStatusName;
        private String dealerName;
        private String storeName;
        private String creatorUserName;
        private String linkMan;
        private String phone;
        private String creationTime;
        private String place;
        private String address;

        public String getId() {
            return id;
        }

        public String getBillStatusName() {
            return billStatusName;
        }

        public String getDealerName() {
            return dealerName;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getCreatorUserName() {
            return creatorUserName;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getPlace() {
            return place;
        }

        public String getAddress() {
            return address;
        }
    }
}
