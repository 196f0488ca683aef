/*
 * Holds one page of per-customer account balances. The class is its own BaseBean result type, so
 * getResult() yields the page and getItems() the rows. getTotalCount() is the server's total
 * across pages, not the row count of this page. There are no setters.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list: totalCount is the server's total, items the rows of this page.
 */
public class CustomerJournalBean extends BaseBean<CustomerJournalBean> implements Serializable {
    private int totalCount;
    private List<Child> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Child> getItems() {
        return items;
    }

    /**
     * All five money fields are text: receivable, receipt, refundable, refund and debt. A caller
     * that compares or sums them must parse each one. rowNumber is text here too, unlike the int
     * rowNumber of FranchiseSaleReportDealerBean.
     */
    public class Child implements Serializable {
        private String rowNumber;
        private String customerId;
        private String customerName;
        private String customerTypeKey;
        private String receivableAmount;
        private String receiptAmount;
        private String refundableAmount;
        private String refundAmount;
        private String debtAmount;

        public String getRowNumber() {
            return rowNumber;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerTypeKey() {
            return customerTypeKey;
        }

        public String getReceivableAmount() {
            return receivableAmount;
        }

        public String getReceiptAmount() {
            return receiptAmount;
        }

        public String getRefundableAmount() {
            return refundableAmount;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getDebtAmount() {
            return debtAmount;
        }
    }
}
