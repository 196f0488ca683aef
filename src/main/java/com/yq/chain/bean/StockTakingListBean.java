/*
 * Holds one list result of stock-taking records: a totalCount and a list of Child entries. Each
 * entry carries the same header data as a stock-taking detail (warehouse, codes, status and type
 * key/name pairs, taking count, accounting time and user) but no line items. Both levels only
 * store and return values through getters and setters.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class StockTakingListBean extends BaseBean<StockTakingListBean> implements Serializable {

    /**
     * A separate int that defaults to 0. Nothing here ties it to items.size(), so it may differ
     * from the number of entries actually held.
     */
    private int totalCount;
    private List<Child> items;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<Child> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so changes to that list show up
     * through getItems.
     */
    public void setItems(List<Child> items) {
        this.items = items;
    }

    /**
     * Unlike a static nested class, this inner class needs an enclosing StockTakingListBean:
     * outside the bean it is created as bean.new Child(). Its implicit constructor takes the outer
     * instance, so there is no true no-argument constructor for reflective creation. Each entry
     * also keeps a hidden reference to its bean, so serializing an entry serializes that bean as
     * well; this works because the outer class implements Serializable.
     */
    public class Child implements Serializable {

        private String id;
        private String creationTime;
        private String creatorUserName;
        /**
         * Held as an opaque String; this class never reads or changes it beyond the getter and
         * setter.
         */
        private String rowVer;
        private String warehouseId;
        private String warehouseName;
        private String licencePlateNo;
        private String stockTakingCode;
        /**
         * Key and display name are independent fields, so updating one leaves the other unchanged.
         */
        private String stockTakingStatusKey;
        private String stockTakingStatusName;
        private String stockTakingTypeKey;
        private String stockTakingTypeName;
        /**
         * A primitive int, so an entry where it was never set reads 0, not null.
         */
        private int takedTimes;
        private String accountingTime;
        private String accountingUserId;
        private String accountingUserName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public String getCreatorUserName() {
            return creatorUserName;
        }

        public void setCreatorUserName(String creatorUserName) {
            this.creatorUserName = creatorUserName;
        }

        public String getRowVer() {
            return rowVer;
        }

        public void setRowVer(String rowVer) {
            this.rowVer = rowVer;
        }

        public String getWarehouseId() {
            return warehouseId;
        }

        public void setWarehouseId(String warehouseId) {
            this.warehouseId = warehouseId;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        public String getLicencePlateNo() {
            return licencePlateNo;
        }

        public void setLicencePlateNo(String licencePlateNo) {
            this.licencePlateNo = licencePlateNo;
        }

        public String getStockTakingCode() {
            return stockTakingCode;
        }

        public void setStockTakingCode(String stockTakingCode) {
            this.stockTakingCode = stockTakingCode;
        }

        public String getStockTakingStatusKey() {
            return stockTakingStatusKey;
        }

        public void setStockTakingStatusKey(String stockTakingStatusKey) {
            this.stockTakingStatusKey = stockTakingStatusKey;
        }

        public String getStockTakingStatusName() {
            return stockTakingStatusName;
        }

        public void setStockTakingStatusName(String stockTakingStatusName) {
            this.stockTakingStatusName = stockTakingStatusName;
        }

        public String getStockTakingTypeKey() {
            return stockTakingTypeKey;
        }

        public void setStockTakingTypeKey(String stockTakingTypeKey) {
            this.stockTakingTypeKey = stockTakingTypeKey;
        }

        public String getStockTakingTypeName() {
            return stockTakingTypeName;
        }

        public void setStockTakingTypeName(String stockTakingTypeName) {
            this.stockTakingTypeName = stockTakingTypeName;
        }

        public int getTakedTimes() {
            return takedTimes;
        }

        public void setTakedTimes(int takedTimes) {
            this.takedTimes = takedTimes;
        }

        public String getAccountingTime() {
            return accountingTime;
        }

        public void setAccountingTime(String accountingTime) {
            this.accountingTime = accountingTime;
        }

        public String getAccountingUserId() {
            return accountingUserId;
        }

        public void setAccountingUserId(String accountingUserId) {
            this.accountingUserId = accountingUserId;
        }

        public String getAccountingUserName() {
            return accountingUserName;
        }

        public void setAccountingUserName(String accountingUserName) {
            this.accountingUserName = accountingUserName;
        }
    }
}
