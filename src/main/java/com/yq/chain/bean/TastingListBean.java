/*
 * One page of tasting records: a totalCount plus Child rows carrying a subset of the detail
 * fields, such as status, dealer, store, creator, time, place and address. Each row keeps an id
 * alongside its display text, and every field is read-only.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class TastingListBean extends BaseBean<TastingListBean> implements Serializable {
    /**
     * Taken as supplied with the page rather than derived from items.
     */
    private int totalCount;
    private List<Child> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Child> getItems() {
        return items;
    }

    /**
     * Inner class; every Child refers back to its enclosing TastingListBean.
     */
    public class Child implements Serializable {
        private String id;
        private String billStatusName;
        private String dealerName;
        private String storeName;
        private String creatorUserName;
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
