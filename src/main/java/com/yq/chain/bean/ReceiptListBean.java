/*
 * Holds a page of receipt rows: the count plus items. Each Child is a short summary with id,
 * customer, status, code, time, amount and account name, all text. No field is assigned here.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class ReceiptListBean extends BaseBean<ReceiptListBean> implements Serializable {
    /**
     * Keeps the Java default of 0 until set, and is independent of items.size().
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
     * Child is a non-static inner class, so each row keeps its ReceiptListBean and is serialized
     * with it.
     */
    public class Child implements Serializable {
        private String id;
        private String customerName;
        private String billStatusName;
        private String receiptCode;
        private String creationTime;
        private String amount;
        private String settlementAccountName;

        public String getId() {
            return id;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getBillStatusName() {
            return billStatusName;
        }

        public String getReceiptCode() {
            return receiptCode;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getSettlementAccountName() {
            return settlementAccountName;
        }
    }
}
