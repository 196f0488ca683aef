/*
 * One page of product stock rows: a totalCount plus Child rows giving product name, sale price,
 * unit, category, brand, warehouse and stock quantity. Price and quantity are display strings, so
 * no numeric work happens here.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class WarehouseListBean extends BaseBean<WarehouseListBean> implements Serializable {
    private int totalCount;
    private List<Child> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Child> getItems() {
        return items;
    }

    /**
     * Inner class bound to an enclosing WarehouseListBean.
     */
    public class Child implements Serializable {
        private String name;
        /**
         * The price is text; parse it, e.g. with new BigDecimal, before comparing or summing.
         */
        private String salePrice;
        private String productUnitName;
        private String productCategoryName;
        private String warehouseName;
        private String productBrandName;
        private String stockQtyDisplay;

        public String getName() {
            return name;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getProductUnitName() {
            return productUnitName;
        }

        public String getProductCategoryName() {
            return productCategoryName;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public String getProductBrandName() {
            return productBrandName;
        }

        public String getStockQtyDisplay() {
            return stockQtyDisplay;
        }
    }
}
