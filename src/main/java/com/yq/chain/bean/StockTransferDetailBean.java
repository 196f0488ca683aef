/*
 * Describes one stock transfer between an out warehouse and an in warehouse, each side with a name
 * and an id. It also holds the transfer's own bill code, the codes and ids of the related
 * stock-out and stock-in bills, three status fields, business dates for each side, approval,
 * receipt and creation data, a note, a row version and a list of product lines in the nested Child
 * type. Each line carries its unit, product identity and code, barcode, name, package spec,
 * quantity, index, note and its own row version. Every member is a stored value with a getter and
 * setter; nothing is computed, validated or kept in sync between fields here.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 库存-调库单详情
 */
public class StockTransferDetailBean extends BaseBean<StockTransferDetailBean> implements Serializable {

    private String id;
    /**
     * The out and in sides are each described by a separate name and id. Nothing checks that the
     * two warehouses differ or that a name matches its id.
     */
    private String outWarehouseName;
    private String outWarehouseId;
    private String inWarehouseName;
    private String inWarehouseId;
    private String billCode;
    /**
     * The linked stock-out and stock-in bills are each referenced by both an id and a bill code,
     * and these are set independently of this transfer's billCode.
     */
    private String stockOutBillCode;
    private String stockOutId;
    private String stockInId;
    private String stockInBillCode;
    /**
     * Three status fields are held side by side: billStatus, billStatusName and billStatusKey.
     * Setting any one leaves the other two as they were, so a caller changing the status must set
     * each field it relies on.
     */
    private String billStatus;
    private String billStatusName;
    private String billStatusKey;
    /**
     * Dates and times are Strings kept in whatever format was set, with no parsing or ordering
     * check. For example, an inBusinessDate earlier than outBusinessDate is stored as is.
     */
    private String outBusinessDate;
    private String inBusinessDate;
    private String approvedTime;
    private String approvedUserName;
    private String receiveTime;
    private String receiveUserName;
    private String creatorName;
    private String creationTime;
    private String note;
    /**
     * The header has its own rowVer, and each line below keeps a separate one; the two are not
     * linked.
     */
    private String rowVer;
    /**
     * Null until setItems is called. The setter stores the passed reference, so the caller and
     * this bean share one list.
     */
    private List<Child> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOutWarehouseName() {
        return outWarehouseName;
    }

    public void setOutWarehouseName(String outWarehouseName) {
        this.outWarehouseName = outWarehouseName;
    }

    public String getOutWarehouseId() {
        return outWarehouseId;
    }

    public void setOutWarehouseId(String outWarehouseId) {
        this.outWarehouseId = outWarehouseId;
    }

    public String getInWarehouseName() {
        return inWarehouseName;
    }

    public void setInWarehouseName(String inWarehouseName) {
        this.inWarehouseName = inWarehouseName;
    }

    public String getInWarehouseId() {
        return inWarehouseId;
    }

    public void setInWarehouseId(String inWarehouseId) {
        this.inWarehouseId = inWarehouseId;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getStockOutBillCode() {
        return stockOutBillCode;
    }

    public void setStockOutBillCode(String stockOutBillCode) {
        this.stockOutBillCode = stockOutBillCode;
    }

    public String getStockOutId() {
        return stockOutId;
    }

    public void setStockOutId(String stockOutId) {
        this.stockOutId = stockOutId;
    }

    public String getStockInId() {
        return stockInId;
    }

    public void setStockInId(String stockInId) {
        this.stockInId = stockInId;
    }

    public String getStockInBillCode() {
        return stockInBillCode;
    }

    public void setStockInBillCode(String stockInBillCode) {
        this.stockInBillCode = stockInBillCode;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public String getBillStatusName() {
        return billStatusName;
    }

    public void setBillStatusName(String billStatusName) {
        this.billStatusName = billStatusName;
    }

    public String getBillStatusKey() {
        return billStatusKey;
    }

    public void setBillStatusKey(String billStatusKey) {
        this.billStatusKey = billStatusKey;
    }

    public String getOutBusinessDate() {
        return outBusinessDate;
    }

    public void setOutBusinessDate(String outBusinessDate) {
        this.outBusinessDate = outBusinessDate;
    }

    public String getInBusinessDate() {
        return inBusinessDate;
    }

    public void setInBusinessDate(String inBusinessDate) {
        this.inBusinessDate = inBusinessDate;
    }

    public String getApprovedTime() {
        return approvedTime;
    }

    public void setApprovedTime(String approvedTime) {
        this.approvedTime = approvedTime;
    }

    public String getApprovedUserName() {
        return approvedUserName;
    }

    public void setApprovedUserName(String approvedUserName) {
        this.approvedUserName = approvedUserName;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getRowVer() {
        return rowVer;
    }

    public void setRowVer(String rowVer) {
        this.rowVer = rowVer;
    }

    public List<Child> getItems() {
        return items;
    }

    public void setItems(List<Child> items) {
        this.items = items;
    }

    /**
     * A non-static inner class: a line can only be created with an enclosing bean, as bean.new
     * Child(), because its implicit constructor takes that outer instance. Each line holds a
     * hidden reference to its bean, so Java serialization of a line also writes the whole
     * transfer; this succeeds because the outer class is Serializable.
     */
    public class Child implements Serializable {

        private String id;
        private String productUnitId;
        private String productUnitName;
        private String note;
        private String rowVer;
        private String barCode;
        private String productId;
        private String productCode;
        private String name;
        /**
         * companyProductId, productId, productCode and barCode are separate identifiers stored
         * side by side, and none is derived from another.
         */
        private String companyProductId;
        private String pkgSpec;
        /**
         * Quantity and item index are Strings, so "10" and "10.0" are distinct values here, and
         * any arithmetic or sorting by index needs parsing first. Compared as Strings, for
         * example, "10" sorts before "9".
         */
        private String qty;
        private String itemIndex;

        public String getPkgSpec() {
            return pkgSpec;
        }

        public void setPkgSpec(String pkgSpec) {
            this.pkgSpec = pkgSpec;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompanyProductId() {
            return companyProductId;
        }

        public void setCompanyProductId(String companyProductId) {
            this.companyProductId = companyProductId;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getItemIndex() {
            return itemIndex;
        }

        public void setItemIndex(String itemIndex) {
            this.itemIndex = itemIndex;
        }

        public String getProductUnitId() {
            return productUnitId;
        }

        public void setProductUnitId(String productUnitId) {
            this.productUnitId = productUnitId;
        }

        public String getProductUnitName() {
            return productUnitName;
        }

        public void setProductUnitName(String productUnitName) {
            this.productUnitName = productUnitName;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getRowVer() {
            return rowVer;
        }

        public void setRowVer(String rowVer) {
            this.rowVer = rowVer;
        }
    }
}
