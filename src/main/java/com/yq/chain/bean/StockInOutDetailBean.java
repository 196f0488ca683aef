/*
 * Holds one stock in/out bill: customer and type, status key and name, code and type name,
 * warehouse, note, creator, approver and their times, plus two lists of OrderItem lines and
 * ResFiles attachments. Both list entry types are non-static inner classes, so each entry holds
 * its enclosing bill and serializes it too. No field is assigned in this file.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class StockInOutDetailBean extends BaseBean<StockInOutDetailBean> implements Serializable {
    private String customerId;
    private String customerName;
    private String customerTypeKey;
    /**
     * billStatusKey and billStatusName are separate strings, and nothing here keeps them
     * consistent.
     */
    private String billStatusKey;
    private String billStatusName;
    private String stockInOutCode;
    private String stockInOutTypeName;
    private String warehouseName;
    private String note;
    private String creatorName;
    private String creationTime;
    private String approvedUserName;
    private String approvedTime;
    /**
     * Either list may be null while the other is filled, so check each one before iterating.
     */
    private List<OrderItem> items;
    private List<ResFiles> resFiles;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerTypeKey() {
        return customerTypeKey;
    }

    public String getBillStatusKey() {
        return billStatusKey;
    }

    public String getBillStatusName() {
        return billStatusName;
    }

    public String getStockInOutCode() {
        return stockInOutCode;
    }

    public String getStockInOutTypeName() {
        return stockInOutTypeName;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getNote() {
        return note;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getApprovedUserName() {
        return approvedUserName;
    }

    public String getApprovedTime() {
        return approvedTime;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public List<ResFiles> getResFiles() {
        return resFiles;
    }

    public class OrderItem implements Serializable {
        private String name;
        /**
         * purchasePrice and qty are text; a line value such as 3.20 × 5 = 16.00 needs both parsed,
         * and BigDecimal keeps the cents exact.
         */
        private String purchasePrice;
        private String qty;
        private String productUnitName;

        public String getName() {
            return name;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public String getQty() {
            return qty;
        }

        public String getProductUnitName() {
            return productUnitName;
        }
    }

    /**
     * Each attachment holds three separate paths (file, big image and small image), and none is
     * derived from another here.
     */
    public class ResFiles implements Serializable {
        private String filePath;
        private String bigImagePath;
        private String smallImagePath;

        public String getFilePath() {
            return filePath;
        }

        public String getBigImagePath() {
            return bigImagePath;
        }

        public String getSmallImagePath() {
            return smallImagePath;
        }
    }
}
