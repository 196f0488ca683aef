/*
 * Holds the full detail of one customer fee bill as the result of a BaseBean envelope of the same
 * type. Each reference comes as a pair: the customer by id and name, the status by key and name.
 * Product lines and attached files are nested lists of inner row types. There are no setters, so
 * everything comes from the parsed answer.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerFeeDetailBean extends BaseBean<CustomerFeeDetailBean> implements Serializable {
    private String id;
    private String billCode;
    private String billStatusKey;
    private String billStatusName;
    private String customerId;
    private String customerName;
    private String customerTypeKey;
    private String feeTypeName;
    /**
     * The bill amount is text, held apart from the items and not derived from them in this class.
     */
    private String amount;
    private String warehouseName;
    private String note;
    private String creatorUserName;
    private String creationTime;
    private String approvedUserName;
    private String approvedDate;
    /**
     * Either list may be null if the answer omits it, so callers should check before iterating.
     */
    private List<OrderItem> items;
    private List<ResFiles> resFiles;

    public String getId() {
        return id;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getBillStatusKey() {
        return billStatusKey;
    }

    public String getBillStatusName() {
        return billStatusName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerTypeKey() {
        return customerTypeKey;
    }

    public String getFeeTypeName() {
        return feeTypeName;
    }

    public String getAmount() {
        return amount;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getNote() {
        return note;
    }

    public String getCreatorUserName() {
        return creatorUserName;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getApprovedUserName() {
        return approvedUserName;
    }

    public String getApprovedDate() {
        return approvedDate;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public List<ResFiles> getResFiles() {
        return resFiles;
    }

    /**
     * A product line whose price and qty are both text, so a line total needs both to be parsed.
     */
    public class OrderItem implements Serializable {
        private String productName;
        private String productUnitName;
        private String price;
        private String qty;

        public String getProductName() {
            return productName;
        }

        public String getProductUnitName() {
            return productUnitName;
        }

        public String getPrice() {
            return price;
        }

        public String getQty() {
            return qty;
        }
    }

    /**
     * Each attached file carries three independent paths, the original plus a big and a small
     * image, with no id.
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
