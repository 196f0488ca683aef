/*
 * Holds one sale order as a data carrier: header fields such as codes, amounts, statuses, people
 * and times, plus the order's line items. Each line item can carry its own list of unit prices.
 * Nearly every value is kept as a String exactly as set, and the only flags typed as boolean are
 * the billed and dispatched flags. The bean computes, validates or converts nothing, so callers
 * fill it through the setters and read it back through the getters. Its two nested types are
 * non-static inner classes of this bean, so an instance of either can only be created from an
 * existing SaleOrderDetailBean.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Passes its own type as the type argument of BaseBean and is Serializable. Java serialization of
 * a bean with items therefore also writes every OrderItem and productUnitPrice reachable from it,
 * and both of those classes implement Serializable as well.
 */
public class SaleOrderDetailBean extends BaseBean<SaleOrderDetailBean> implements Serializable{

    /**
     * Money values such as amount, balanceAmount, discountAmount and paidAmount are stored as text
     * and never parsed here. A caller comparing a paidAmount of "80" with an amount of "100" must
     * convert both strings first. Null means the setter was never called.
     */
    private String amount;
    private String balanceAmount;
    private String businessDate;
    private String businessDepartmentId;
    private String businessDepartmentName;
    private String businessUserId;
    private String businessUserName;
    private String creationTime;
    private String customerId;
    private String customerName;
    /**
     * Several statuses come as a key plus a display name, such as deliverStatusKey with
     * deliverStatusName, saleTypeKey with saleTypeName, and settlementStatusKey with
     * settlementStatusName. Each setter writes only its own field, so setting a key leaves the
     * matching name as it was.
     */
    private String deliverStatusKey;
    private String deliverStatusName;
    private String discountAmount;
    private String id;
    /**
     * isPaid is a String flag, unlike isBilled and isDispatched. It stays null when never set
     * instead of defaulting to false, so any check on it must handle null as well as the text
     * values.
     */
    private String isPaid;
    private String orderCode;
    private String paidAmount;
    /**
     * rowVer is kept and returned unchanged. The bean never compares or increments it.
     */
    private String rowVer;
    private String saleTypeKey;
    private String saleTypeName;
    private String settlementStatusKey;
    private String settlementStatusName;
    private String warehouseId;
    private String warehouseName;
    /**
     * This order-level note is separate from the note field of each OrderItem, and setting one
     * does not touch the other.
     */
    private String note;
    /**
     * isReturned and isStored at order level are independent of the per-item isReturned,
     * returnedQty, isStored and storedQty values. Nothing here derives one from the other.
     */
    private String isReturned;
    private String isStored;
    private String deliverTime;
    private String deliverUserName;
    private String deliverUserId;
    private String creatorUserName;
    /**
     * isNeedDeliver is a String here but a boolean in SaleOrderListBean.Child, so moving the value
     * between the two beans needs an explicit conversion.
     */
    private String isNeedDeliver;
    private String approvedUserName;
    private String approvedTime;
    private String customerTypeKey;
    private String customerSourcePurchaseOrderCode;
    private String customerSourcePurchaseOrderId;
    private String isCustomerApproved;
    private String isGeneratePurchaseOrderForDealer;

    /**
     * As a primitive boolean, isBilled reads false until it is set. A bean that was never filled
     * therefore looks the same as one that is explicitly not billed.
     */
    private boolean isBilled;
    private String billedUserId;
    private String billedUserName;
    //开票时间
    private String billedTime;
    //是否发运
    private boolean isDispatched;
    //发运人
    private String dispatchedUserId;
    /**
     * dispatchedUserName is stored apart from dispatchedUserId, and neither setter updates the
     * other.
     */
    private String dispatchedUserName;
    //发运时间
    private String dispatchedTime;

    /**
     * The bill status key and bill status name are set independently, like the other key and name
     * pairs.
     */
    private String billStatusKey;
    private String billStatusName;

    /**
     * Under JavaBeans naming, this getter and setBilled expose a property called billed, not
     * isBilled. Any tool that maps by bean property names sees it that way.
     */
    public boolean isBilled() {
        return isBilled;
    }

    public void setBilled(boolean billed) {
        isBilled = billed;
    }

    public String getBilledUserId() {
        return billedUserId;
    }

    public void setBilledUserId(String billedUserId) {
        this.billedUserId = billedUserId;
    }

    public String getBilledUserName() {
        return billedUserName;
    }

    public void setBilledUserName(String billedUserName) {
        this.billedUserName = billedUserName;
    }

    public String getBilledTime() {
        return billedTime;
    }

    public void setBilledTime(String billedTime) {
        this.billedTime = billedTime;
    }

    /**
     * Like isBilled, these accessors expose a bean property named dispatched. Unset, it reads
     * false.
     */
    public boolean isDispatched() {
        return isDispatched;
    }

    public void setDispatched(boolean dispatched) {
        isDispatched = dispatched;
    }

    public String getDispatchedUserId() {
        return dispatchedUserId;
    }

    public void setDispatchedUserId(String dispatchedUserId) {
        this.dispatchedUserId = dispatchedUserId;
    }

    public String getDispatchedUserName() {
        return dispatchedUserName;
    }

    public void setDispatchedUserName(String dispatchedUserName) {
        this.dispatchedUserName = dispatchedUserName;
    }

    public String getDispatchedTime() {
        return dispatchedTime;
    }

    public void setDispatchedTime(String dispatchedTime) {
        this.dispatchedTime = dispatchedTime;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getDeliverUserName() {
        return deliverUserName;
    }

    public void setDeliverUserName(String deliverUserName) {
        this.deliverUserName = deliverUserName;
    }

    public String getDeliverUserId() {
        return deliverUserId;
    }

    public void setDeliverUserId(String deliverUserId) {
        this.deliverUserId = deliverUserId;
    }

    /**
     * A single order line. As a non-static inner class, each instance holds a reference to the
     * SaleOrderDetailBean it was created from, which is why it is created with outerBean.new
     * OrderItem().
     */
    public class OrderItem implements Serializable {

        private String productId;
        private String productName;
        private String productCode;
        private String barCode;
        private String productSaleTypeKey;
        private String productSaleTypeName;
        private String productUnitId;
        private String productUnitName;
        /**
         * qty and price are text. A line total such as qty "3" times price "2.50" giving 7.50 is
         * not computed anywhere in this bean, and each caller must parse the values itself.
         */
        private String qty;
        private String price;
        private String note;
        private String isReturned;
        /**
         * returnedQty and storedQty are plain strings with no check against qty. A returnedQty
         * larger than qty is kept as given.
         */
        private String returnedQty;
        private String isStored;
        private String storedQty;
        private String customerSourcePurchaseOrderItemId;

        /**
         * The alternative unit prices for this line, using the sibling inner class
         * productUnitPrice. The list stays null until setProductUnitPrices is called.
         */
        private List<productUnitPrice> productUnitPrices;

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

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public String getProductSaleTypeKey() {
            return productSaleTypeKey;
        }

        public void setProductSaleTypeKey(String productSaleTypeKey) {
            this.productSaleTypeKey = productSaleTypeKey;
        }

        public String getProductSaleTypeName() {
            return productSaleTypeName;
        }

        public void setProductSaleTypeName(String productSaleTypeName) {
            this.productSaleTypeName = productSaleTypeName;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getIsReturned() {
            return isReturned;
        }

        public void setIsReturned(String isReturned) {
            this.isReturned = isReturned;
        }

        public String getReturnedQty() {
            return returnedQty;
        }

        public void setReturnedQty(String returnedQty) {
            this.returnedQty = returnedQty;
        }

        public String getIsStored() {
            return isStored;
        }

        public void setIsStored(String isStored) {
            this.isStored = isStored;
        }

        public String getStoredQty() {
            return storedQty;
        }

        public void setStoredQty(String storedQty) {
            this.storedQty = storedQty;
        }

        public String getCustomerSourcePurchaseOrderItemId() {
            return customerSourcePurchaseOrderItemId;
        }

        public void setCustomerSourcePurchaseOrderItemId(String customerSourcePurchaseOrderItemId) {
            this.customerSourcePurchaseOrderItemId = customerSourcePurchaseOrderItemId;
        }

        /**
         * Returns the stored list itself, so a caller that adds to or removes from it changes this
         * item's content directly.
         */
        public List<productUnitPrice> getProductUnitPrices() {
            return productUnitPrices;
        }

        public void setProductUnitPrices(List<productUnitPrice> productUnitPrices) {
            this.productUnitPrices = productUnitPrices;
        }

    }

    /**
     * The order's lines. The field is null until setOrderItems is called, so code that iterates it
     * must handle null as well as an empty list.
     */
    private List<OrderItem> orderItems;

    /**
     * One unit and price option for a product. It is an inner class of SaleOrderDetailBean, not of
     * OrderItem, so instances are created from the outer bean even when they are stored in an
     * item's productUnitPrices list.
     */
    public class productUnitPrice implements Serializable{
        /**
         * productId and productUnitId here are not checked against the owning OrderItem, so a list
         * may hold entries for any product id given to it.
         */
        private String productId;
        private String productUnitId;
        private String productUnitName;
        /**
         * pkgQty and salePrice are kept as text, and this class does no conversion between units.
         */
        private String pkgQty;
        private String salePrice;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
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

        public String getPkgQty() {
            return pkgQty;
        }

        public void setPkgQty(String pkgQty) {
            this.pkgQty = pkgQty;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }
    }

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

    public void setIsReturned(String isReturned) {
        this.isReturned = isReturned;
    }

    public String getIsStored() {
        return isStored;
    }

    public void setIsStored(String isStored) {
        this.isStored = isStored;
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

    public String getIsNeedDeliver() {
        return isNeedDeliver;
    }

    public void setIsNeedDeliver(String isNeedDeliver) {
        this.isNeedDeliver = isNeedDeliver;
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

    public void setIsCustomerApproved(String isCustomerApproved) {
        this.isCustomerApproved = isCustomerApproved;
    }

    public String getIsGeneratePurchaseOrderForDealer() {
        return isGeneratePurchaseOrderForDealer;
    }

    public void setIsGeneratePurchaseOrderForDealer(String isGeneratePurchaseOrderForDealer) {
        this.isGeneratePurchaseOrderForDealer = isGeneratePurchaseOrderForDealer;
    }

    /**
     * Returns the same list reference the setter stored, with no copy, so outside changes to it
     * show up in this bean.
     */
    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    /**
     * Stores the given list reference as is. Passing null clears the items.
     */
    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }
}
