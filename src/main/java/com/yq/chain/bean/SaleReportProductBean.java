/*
 * Holds a page of per-product sales figures. Each Child gives a row index, a product name,
 * purchase and order sums, and a percent rate, all as text.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class SaleReportProductBean extends BaseBean<SaleReportProductBean> implements Serializable {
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
         * itemIndex is text, so sorting by it as a string would put "10" before "2".
         */
        private String itemIndex;
        private String productName;
        private String sumPurchaseAmount;
        private String sumOrderAmount;
        /**
         * percentRate is held as text; parse it before comparing or sorting, since string order
         * puts "9" after "10".
         */
        private String percentRate;

        public String getItemIndex() {
            return itemIndex;
        }

        public String getProductName() {
            return productName;
        }

        public String getSumPurchaseAmount() {
            return sumPurchaseAmount;
        }

        public String getSumOrderAmount() {
            return sumOrderAmount;
        }

        public String getPercentRate() {
            return percentRate;
        }
    }
}
