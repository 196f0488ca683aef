/*
 * Holds one page of customer fee bills. The class is its own BaseBean result type, so getResult()
 * gives the page, getTotalCount() the server total and getItems() the rows. There are no setters.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list: totalCount is the server's total, items the rows of this page.
 */
public class CustomerFeeListBean extends BaseBean<CustomerFeeListBean> implements Serializable {
    private int totalCount;
    private List<Child> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Child> getItems() {
        return items;
    }

    /**
     * Every field of this row also exists under the same name at the top level of
     * CustomerFeeDetailBean. amount and creationTime stay as text.
     */
    public class Child implements Serializable {
        private String id;
        private String billCode;
        private String billStatusName;
        private String customerName;
        private String feeTypeName;
        private String amount;
        private String creationTime;

        public String getId() {
            return id;
        }

        public String getBillCode() {
            return billCode;
        }

        public String getBillStatusName() {
            return billStatusName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getFeeTypeName() {
            return feeTypeName;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreationTime() {
            return creationTime;
        }
    }
}
