/*
 * Holds a page of per-salesperson sales figures. Each Child holds an index, a name, gift and
 * purchase sums, an order count, totals for amount, paid and discount, and a profit amount. Every
 * figure is text, read-only, and unset until filled from outside the class.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class SaleReportSalesManBean extends BaseBean<SaleReportSalesManBean> implements Serializable {
    private int totalCount;
    private List<Child> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Child> getItems() {
        return items;
    }

    /**
     * Child is a non-static inner class, tied to its enclosing page and serialized with it.
     */
    public class Child implements Serializable {
        private String itemIndex;
        private String businessUserName;
        private String sumGiftPurchaseAmount;
        private String sumPurchaseAmount;
        /**
         * orderCount is text; Integer.parseInt gives the number but throws on null or empty input.
         */
        private String orderCount;
        private String orderTotalAmount;
        private String orderTotalPaidAmount;
        private String orderTotalDiscountAmount;
        /**
         * Nothing here derives profitAmount from the other totals; it is returned as stored.
         */
        private String profitAmount;

        public String getItemIndex() {
            return itemIndex;
        }

        public String getBusinessUserName() {
            return businessUserName;
        }

        public String getSumGiftPurchaseAmount() {
            return sumGiftPurchaseAmount;
        }

        public String getSumPurchaseAmount() {
            return sumPurchaseAmount;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getOrderTotalAmount() {
            return orderTotalAmount;
        }

        public String getOrderTotalPaidAmount() {
            return orderTotalPaidAmount;
        }

        public String getOrderTotalDiscountAmount() {
            return orderTotalDiscountAmount;
        }

        public String getProfitAmount() {
            return profitAmount;
        }
    }
}
