/*
 * Holds one page of a sales report by dealer and product. The class is its own BaseBean result
 * type, so getResult() gives the page and getItems() its rows. There are no setters.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list: totalCount is the server's total, items the rows of this page.
 */
public class FranchiseSaleReportDealerBean extends BaseBean<FranchiseSaleReportDealerBean> implements Serializable {
    private int totalCount;
    private List<Child> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Child> getItems() {
        return items;
    }

    public class Child implements Serializable {
        /**
         * rowNumber is a primitive int, so a missing value reads as 0, unlike the text rowNumber
         * in CustomerJournalBean.
         */
        private int rowNumber;
        private String tenantName;
        private String customerName;
        private String productName;
        private String qty;
        private String normalQty;
        private String giftQty;
        /**
         * The quantities and percentages are text as sent. Nothing here derives giftPercentage
         * from giftQty and qty, or returnedPercentage from returnedQty, so the value shown is only
         * what the server sent.
         */
        private String giftPercentage;
        private String returnedQty;
        private String returnedPercentage;

        public int getRowNumber() {
            return rowNumber;
        }

        public String getTenantName() {
            return tenantName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getProductName() {
            return productName;
        }

        public String getQty() {
            return qty;
        }

        public String getNormalQty() {
            return normalQty;
        }

        public String getGiftQty() {
            return giftQty;
        }

        public String getGiftPercentage() {
            return giftPercentage;
        }

        public String getReturnedQty() {
            return returnedQty;
        }

        public String getReturnedPercentage() {
            return returnedPercentage;
        }
    }
}
