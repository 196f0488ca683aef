/*
 * Holds one page of stock in/out records as a totalCount and a list of Child rows, each row giving
 * display text for one record. It extends BaseBean typed with itself. No member here assigns a
 * field, so values are only read through getters.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class StockInOutListBean extends BaseBean<StockInOutListBean> implements Serializable {
    /**
     * The total is not computed from items, so nothing here ties it to items.size().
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
     * Inner (non-static) class, so each Child instance is bound to an enclosing
     * StockInOutListBean.
     */
    public class Child implements Serializable {
        private String id;
        private String customerName;
        private String billStatusName;
        private String stockInOutCode;
        private String creationTime;
        private String stockInOutTypeName;

        public String getId() {
            return id;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getBillStatusName() {
            return billStatusName;
        }

        public String getStockInOutCode() {
            return stockInOutCode;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getStockInOutTypeName() {
            return stockInOutTypeName;
        }
    }
}
