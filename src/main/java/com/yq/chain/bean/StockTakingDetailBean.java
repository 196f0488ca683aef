/*
 * Holds one stock-taking record: header data such as warehouse, codes, and status and type as
 * key/name pairs, the count of takings done, the accounting time and user, and a list of line
 * items in the nested Child type. Each line pairs a product and unit with a system quantity, up to
 * three taking quantities, an accounting quantity, a cost price, a loss-or-profit quantity, a note
 * and a goods number. All members are plain stored values with getters and setters. No quantity is
 * computed or checked here, so any relation between the taking rounds and the accounting or
 * loss-or-profit values is left to callers.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class StockTakingDetailBean extends BaseBean<StockTakingDetailBean> implements Serializable {

    private String creationTime;
    private String creatorUserName;
    private String rowVer;
    private String id;
    private String warehouseId;
    private String warehouseName;
    private String licencePlateNo;
    private String stockTakingCode;
    /**
     * Status and type each come as a key and a display name held in separate fields. Setting one
     * does not update the other, so a caller changing the key must also set the matching name.
     */
    private String stockTakingStatusKey;
    private String stockTakingStatusName;
    private String stockTakingTypeKey;
    private String stockTakingTypeName;
    /**
     * A primitive int, so it reads 0 rather than null when it was never set. Unlike the String
     * fields, there is no way to tell "not provided" from zero.
     */
    private int takedTimes;
    private String accountingTime;
    private String accountingUserId;
    private String accountingUserName;
    /**
     * Null until setItems is called. The setter keeps the passed list reference, so the bean and
     * the caller share the same list and see each other's later changes.
     */
    private List<Child> items;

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

    public List<Child> getItems() {
        return items;
    }

    public void setItems(List<Child> items) {
        this.items = items;
    }

    /**
     * Static nested, so a line item can be built without a StockTakingDetailBean instance.
     * Serializable lets it be serialized along with the outer bean's items list.
     */
    public static class Child implements Serializable {

        private String id;
        private String productId;
        private String productName;
        private String productUnitId;
        private String productUnitName;
        /**
         * The system quantity and the three taking rounds are Strings that stay null until set,
         * while the accounting and loss-or-profit quantities below are doubles that default to
         * 0.0. A caller comparing them has to parse the Strings first, for example "3" against
         * 3.0.
         */
        private String systemQty;
        private String firstTakingQty;
        private String secondTakingQty;
        private String thirdTakingQty;
        /**
         * Stored as given; this class never derives it from the taking rounds.
         */
        private double takingAccountingQty;
        private String costPrice;
        /**
         * A double that accepts any sign as given. Nothing here computes it from systemQty or the
         * taking rounds.
         */
        private double loseOrProfitQty;
        private String note;
        /**
         * Starts at -1 instead of the 0.0 a double field would otherwise get. A freshly created
         * item therefore reads -1 until setGoodsNum is called, which keeps "never set" apart from
         * an explicit zero.
         */
        private double goodsNum = -1;

        public double getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(double goodsNum) {
            this.goodsNum = goodsNum;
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

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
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

        public String getSystemQty() {
            return systemQty;
        }

        public void setSystemQty(String systemQty) {
            this.systemQty = systemQty;
        }

        public String getFirstTakingQty() {
            return firstTakingQty;
        }

        public void setFirstTakingQty(String firstTakingQty) {
            this.firstTakingQty = firstTakingQty;
        }

        public String getSecondTakingQty() {
            return secondTakingQty;
        }

        public void setSecondTakingQty(String secondTakingQty) {
            this.secondTakingQty = secondTakingQty;
        }

        public String getThirdTakingQty() {
            return thirdTakingQty;
        }

        public void setThirdTakingQty(String thirdTakingQty) {
            this.thirdTakingQty = thirdTakingQty;
        }

        public double getTakingAccountingQty() {
            return takingAccountingQty;
        }

        public void setTakingAccountingQty(double takingAccountingQty) {
            this.takingAccountingQty = takingAccountingQty;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        public double getLoseOrProfitQty() {
            return loseOrProfitQty;
        }

        public void setLoseOrProfitQty(double loseOrProfitQty) {
            this.loseOrProfitQty = loseOrProfitQty;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
