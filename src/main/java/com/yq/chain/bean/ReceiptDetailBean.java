/*
 * Holds one receipt in full: customer and type, status key and name, receipt code and type, time,
 * settlement account, amounts, note, creator, approver and date, a verified flag and a row
 * version. Only getters exist, so every field stays at its default until it is set from outside
 * the class.
 */
package com.yq.chain.bean;

import java.io.Serializable;

public class ReceiptDetailBean extends BaseBean<ReceiptDetailBean> implements Serializable {
    private String id;
    private String customerId;
    private String customerName;
    private String customerTypeKey;
    private String billStatusKey;
    private String billStatusName;
    private String receiptCode;
    private String receiptTypeName;
    private String creationTime;
    private String settlementAccountName;
    /**
     * discountAmount and amount are text, so parse both before any arithmetic; for example, new
     * BigDecimal("100") minus new BigDecimal("5") gives 95.
     */
    private String discountAmount;
    private String amount;
    private String note;
    private String createdUserName;
    private String approvedUserName;
    private String approvedDate;
    /**
     * This is a primitive boolean, so it is false when absent, and "not verified" and "never
     * filled" read the same.
     */
    private boolean isVerified;
    private String rowVer;

    public String getId() {
        return id;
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

    public String getBillStatusKey() {
        return billStatusKey;
    }

    public String getBillStatusName() {
        return billStatusName;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public String getReceiptTypeName() {
        return receiptTypeName;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getSettlementAccountName() {
        return settlementAccountName;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getAmount() {
        return amount;
    }

    public String getNote() {
        return note;
    }

    public String getCreatedUserName() {
        return createdUserName;
    }

    public String getApprovedUserName() {
        return approvedUserName;
    }

    public String getApprovedDate() {
        return approvedDate;
    }

    /**
     * The getter is named isVerified to match the field, whose name also begins with "is".
     */
    public boolean isVerified() {
        return isVerified;
    }

    public String getRowVer() {
        return rowVer;
    }
}
