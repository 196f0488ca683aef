/*
 * Holds a full purchase order. The header covers supplier, status key and name, code, amounts,
 * settlement state, people and times, warehouse and row version, followed by a list of OrderItem
 * lines. Every value except the list is text, and none are assigned here.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class PurchaseOrderDetailBean extends BaseBean<PurchaseOrderDetailBean> implements Serializable {
    private String id;
    private String supplierName;
    /**
     * billStatusKey and billStatusKeyName are two separate strings; nothing here keeps them in
     * step.
     */
    private String billStatusKey;
    private String billStatusKeyName;
    private String orderCode;
    private String creationTime;
    /**
     * amount, discountAmount and paidAmount are separate strings. Any figure derived from them,
     * for example 100.00 − 5.00 = 95.00, needs each one parsed first, and BigDecimal avoids binary
     * rounding.
     */
    private String amount;
    private String discountAmount;
    private String paidAmount;
    /**
     * Spelled settlemnetStatusKeyName in both the field and the getter, so callers must use this
     * spelling.
     */
    private String settlemnetStatusKeyName;
    private String note;
    private String creatorName;
    private String approvedUserName;
    private String approvedTime;
    private String warehouseId;
    private String warehouseName;
    /**
     * rowVer is held as opaque text and returned unchanged.
     */
    private String rowVer;
    private List<OrderItem> items;

    public String getId() {
        return id;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getBillStatusKey() {
        return billStatusKey;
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

    public String getAmount() {
        return amount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getSettlemnetStatusKeyName() {
        return settlemnetStatusKeyName;
    }

    public String getNote() {
        return note;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getApprovedUserName() {
        return approvedUserName;
    }

    public String getApprovedTime() {
        return approvedTime;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getRowVer() {
        return rowVer;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    /**
     * OrderItem is non-static, so each line holds its enclosing order and serializes with it.
     * price and qty are text, so a line total such as 2.50 × 4 = 10.00 needs both parsed.
     */
    public class OrderItem implements Serializable {
        private String productName;
        private String productSaleTypeKey;
        private String price;
        private String qty;
        private String productUnitName;

        public String getProductName() {
            return productName;
        }

        public String getProductSaleTypeKey() {
            return productSaleTypeKey;
        }

        public String getPrice() {
            return price;
        }

        public String getQty() {
            return qty;
        }

        public String getProductUnitName() {
            return productUnitName;
        }
    }
}
