/*
 * Holds one result page of sale orders: a totalCount number plus a list of Child summaries, one
 * per order. Each Child mirrors most header fields of SaleOrderDetailBean but carries no line
 * items. It adds the return order type key and name, and types isNeedDeliver as a boolean. Callers
 * fill the page and its children through the setters and read them through the getters, and
 * nothing here calculates or checks any value.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Passes its own type as BaseBean's type argument. It is Serializable together with its inner
 * Child class, so serializing a page also writes every child it holds.
 */
public class SaleOrderListBean extends BaseBean<SaleOrderListBean> implements Serializable {
    /**
     * totalCount is independent of items: nothing ties it to items.size(), so a page holding 20
     * children can report a totalCount of 153. As a primitive int, it reads 0 when never set.
     */
    private int totalCount;
    /**
     * The list is null until setItems is called, which is different from a page that holds zero
     * children.
     */
    private List<Child> items;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list reference itself, so changes made by the caller affect this page.
     */
    public List<Child> getItems() {
        return items;
    }

    public void setItems(List<Child> items) {
        this.items = items;
    }

    /**
     * A summary of one order. It is a non-static inner class, so each Child keeps a reference to
     * its SaleOrderListBean and is created with page.new Child().
     */
    public class Child implements Serializable{
        private String id;
        private String creationTime;
        private String creatorUserName;
        /**
         * rowVer is only stored and returned, never compared or updated here.
         */
        private String rowVer;
        private String orderCode;
        private String customerId;
        private String customerName;
        private String saleTypeKey;
        private String saleTypeName;
        private String billStatusKey;
        private String billStatusName;
        /**
         * amount, discountAmount, paidAmount and balanceAmount are strings, as in the detail bean,
         * and no total or balance is derived from them.
         */
        private String amount;
        private String discountAmount;
        private String paidAmount;
        private String settlementStatusKey;
        private String settlementStatusName;
        private String isPaid;
        private String businessDate;
        /**
         * Child has warehouseId but declares no warehouse name field, unlike SaleOrderDetailBean.
         */
        private String warehouseId;
        private String businessDepartmentId;
        private String businessDepartmentName;
        private String businessUserId;
        private String businessUserName;
        private String customerSourcePurchaseOrderId;
        private String customerSourcePurchaseOrderCode;
        private String customerTypeKey;
        private String deliverStatusKey;
        private String deliverStatusName;
        /**
         * Unlike the String isNeedDeliver in SaleOrderDetailBean, this flag is a primitive
         * boolean. It reads false when never set.
         */
        private boolean isNeedDeliver;
        private String balanceAmount;
        private String approvedUserName;
        private String approvedTime;
        private String isGeneratePurchaseOrderForDealer;
        private String isCustomerApproved;
        /**
         * The return order type key and name pair appears only in Child, not in
         * SaleOrderDetailBean, so it is lost when an order is read only through the detail bean.
         */
        private String saleReturnOrderTypeKey;
        private String saleReturnOrderTypeName;
        private String note;
        private String isReturned;
        private String isStored;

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

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getSaleTypeKey() {
            return saleTypeKey;
        }

        public void setSaleTypeKey(String saleTypeKey) {
            this.saleTypeKey = saleTypeKey;
        }

        public String getSaleTypeName() {
            return saleTypeName;
        }

        public void setSaleTypeName(String saleTypeName) {
            this.saleTypeName = saleTypeName;
        }

        public String getBillStatusKey() {
            return billStatusKey;
        }

        public void setBillStatusKey(String billStatusKey) {
            this.billStatusKey = billStatusKey;
        }

        public String getBillStatusName() {
            return billStatusName;
        }

        public void setBillStatusName(String billStatusName) {
            this.billStatusName = billStatusName;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount;
        }

        public String getSettlementStatusKey() {
            return settlementStatusKey;
        }

        public void setSettlementStatusKey(String settlementStatusKey) {
            this.settlementStatusKey = settlementStatusKey;
        }

        public String getSettlementStatusName() {
            return settlementStatusName;
        }

        public void setSettlementStatusName(String settlementStatusName) {
            this.settlementStatusName = settlementStatusName;
        }

        public String getIsPaid() {
            return isPaid;
        }

        public void setIsPaid(String isPaid) {
            this.isPaid = isPaid;
        }

        public String getBusinessDate() {
            return businessDate;
        }

        public void setBusinessDate(String businessDate) {
            this.businessDate = businessDate;
        }

        public String getWarehouseId() {
            return warehouseId;
        }

        public void setWarehouseId(String warehouseId) {
            this.warehouseId = warehouseId;
        }

        public String getBusinessDepartmentId() {
            return businessDepartmentId;
        }

        public void setBusinessDepartmentId(String businessDepartmentId) {
            this.businessDepartmentId = businessDepartmentId;
        }

        public String getBusinessDepartmentName() {
            return businessDepartmentName;
        }

        public void setBusinessDepartmentName(String businessDepartmentName) {
            this.businessDepartmentName = businessDepartmentName;
        }

        public String getBusinessUserId() {
            return businessUserId;
        }

        public void setBusinessUserId(String businessUserId) {
            this.businessUserId = businessUserId;
        }

        public String getBusinessUserName() {
            return businessUserName;
        }

        public void setBusinessUserName(String businessUserName) {
            this.businessUserName = businessUserName;
        }

        public String getApprovedUserName() {
            return approvedUserName;
        }

        public void setApprovedUserName(String approvedUserName) {
            this.approvedUserName = approvedUserName;
        }

        public String getApprovedTime() {
            return approvedTime;
        }

        public void setApprovedTime(String approvedTime) {
            this.approvedTime = approvedTime;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(String balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public String getIsReturned() {
            return isReturned;
        }

        /**
         * The parameter is named returned but is assigned to isReturned. The bean property stays
         * isReturned because the accessors are getIsReturned and setIsReturned.
         */
        public void setIsReturned(String returned) {
            isReturned = returned;
        }

        public String getIsStored() {
            return isStored;
        }

        public void setIsStored(String stored) {
            isStored = stored;
        }

        public String getDeliverStatusKey() {
            return deliverStatusKey;
        }

        public void setDeliverStatusKey(String deliverStatusKey) {
            this.deliverStatusKey = deliverStatusKey;
        }

        public String getDeliverStatusName() {
            return deliverStatusName;
        }

        public void setDeliverStatusName(String deliverStatusName) {
            this.deliverStatusName = deliverStatusName;
        }

        /**
         * With this getter and setNeedDeliver, the JavaBeans property is named needDeliver. In
         * SaleOrderDetailBean it is isNeedDeliver, so tools that map by property name see
         * different names for the two beans.
         */
        public boolean isNeedDeliver() {
            return isNeedDeliver;
        }

        public void setNeedDeliver(boolean needDeliver) {
            isNeedDeliver = needDeliver;
        }

        public String getCustomerTypeKey() {
            return customerTypeKey;
        }

        public void setCustomerTypeKey(String customerTypeKey) {
            this.customerTypeKey = customerTypeKey;
        }

        public String getCustomerSourcePurchaseOrderCode() {
            return customerSourcePurchaseOrderCode;
        }

        public void setCustomerSourcePurchaseOrderCode(String customerSourcePurchaseOrderCode) {
            this.customerSourcePurchaseOrderCode = customerSourcePurchaseOrderCode;
        }

        public String getCustomerSourcePurchaseOrderId() {
            return customerSourcePurchaseOrderId;
        }

        public void setCustomerSourcePurchaseOrderId(String customerSourcePurchaseOrderId) {
            this.customerSourcePurchaseOrderId = customerSourcePurchaseOrderId;
        }

        public String getIsCustomerApproved() {
            return isCustomerApproved;
        }

        /**
         * The String flags isCustomerApproved and isGeneratePurchaseOrderForDealer keep whatever
         * text is given, including null. No parsing or defaulting happens here.
         */
        public void setIsCustomerApproved(String customerApproved) {
            isCustomerApproved = customerApproved;
        }

        public String getIsGeneratePurchaseOrderForDealer() {
            return isGeneratePurchaseOrderForDealer;
        }

        public void setIsGeneratePurchaseOrderForDealer(String generatePurchaseOrderForDealer) {
            isGeneratePurchaseOrderForDealer = generatePurchaseOrderForDealer;
        }

        public String getSaleReturnOrderTypeKey() {
            return saleReturnOrderTypeKey;
        }

        public void setSaleReturnOrderTypeKey(String saleReturnOrderTypeKey) {
            this.saleReturnOrderTypeKey = saleReturnOrderTypeKey;
        }

        public String getSaleReturnOrderTypeName() {
            return saleReturnOrderTypeName;
        }

        public void setSaleReturnOrderTypeName(String saleReturnOrderTypeName) {
            this.saleReturnOrderTypeName = saleReturnOrderTypeName;
        }
    }
}
