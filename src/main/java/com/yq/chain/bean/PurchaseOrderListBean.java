/*
 * Holds a page of purchase-order rows: totalCount plus items. Each Child is a summary with id,
 * supplier, status name, code, time, paid amount and settlement status name, all text.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class PurchaseOrderListBean extends BaseBean<PurchaseOrderListBean> implements Serializable {
    /**
     * Reads 0 if never set, and is kept apart from the size of items.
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
     * Child is a non-static inner class, so a row cannot exist without a PurchaseOrderListBean and
     * serializes together with it.
     */
    public class Child implements Serializable {
        private String id;
        private String supplierName;
        private String billStatusKeyName;
        private String orderCode;
        private String creationTime;
        private String paidAmount;
        private String settlemnetStatusKeyName;

        public String getId() {
            return id;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getBillStatusKeyName() {
            return billStatusKeyName;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public String getSettlemnetStatusKeyName() {
            return settlemnetStatusKeyName;
        }
    }
}
