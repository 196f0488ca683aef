/*
 * Carries one sales report snapshot: vehicle-order and deliver-order counts with total, discount,
 * paid and debt amounts, a receipt count and total, and a list of per-settlement entries in the
 * nested Child type. Every value is kept exactly as set, through plain getters and setters with no
 * arithmetic, parsing or cross-checks between fields, so nothing here ensures that paid plus debt
 * equals a total. The class extends BaseBean typed with itself and implements Serializable. The
 * nested Child also implements Serializable, so a populated settlement list can be serialized with
 * the bean.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 销售订单查询
 */
public class SaleReportBean extends BaseBean<SaleReportBean> implements Serializable {

    /**
     * Counts and money totals are all held as String, not numbers, so a caller doing sums must
     * parse them itself. An unset field is null, and a value such as "12.50" is returned unchanged
     * with no rounding.
     */
    private String vehicleOrderCount;
    private String vehicleOrderTotalAmount;
    private String vehicleOrderTotalDiscountAmount;
    private String vehicleOrderTotalPaidAmount;
    private String vehicleOrderTotalDebtAmount;
    /**
     * The deliver-order group mirrors the five vehicle-order fields one for one, but the two
     * groups are independent fields and nothing adds them together.
     */
    private String deliverOrderCount;
    private String deliverOrderTotalAmount;
    private String deliverOrderTotalDiscountAmount;
    private String deliverOrderTotalPaidAmount;
    private String deliverOrderTotalDebtAmount;
    /**
     * Receipts have only a count and a total, with no discount, paid or debt split like the order
     * groups above.
     */
    private String receiptCount;
    private String receiptTotalAmount;

    public String getVehicleOrderCount() {
        return vehicleOrderCount;
    }

    public void setVehicleOrderCount(String vehicleOrderCount) {
        this.vehicleOrderCount = vehicleOrderCount;
    }

    public String getVehicleOrderTotalAmount() {
        return vehicleOrderTotalAmount;
    }

    public void setVehicleOrderTotalAmount(String vehicleOrderTotalAmount) {
        this.vehicleOrderTotalAmount = vehicleOrderTotalAmount;
    }

    public String getVehicleOrderTotalDiscountAmount() {
        return vehicleOrderTotalDiscountAmount;
    }

    public void setVehicleOrderTotalDiscountAmount(String vehicleOrderTotalDiscountAmount) {
        this.vehicleOrderTotalDiscountAmount = vehicleOrderTotalDiscountAmount;
    }

    public String getVehicleOrderTotalPaidAmount() {
        return vehicleOrderTotalPaidAmount;
    }

    public void setVehicleOrderTotalPaidAmount(String vehicleOrderTotalPaidAmount) {
        this.vehicleOrderTotalPaidAmount = vehicleOrderTotalPaidAmount;
    }

    public String getVehicleOrderTotalDebtAmount() {
        return vehicleOrderTotalDebtAmount;
    }

    public void setVehicleOrderTotalDebtAmount(String vehicleOrderTotalDebtAmount) {
        this.vehicleOrderTotalDebtAmount = vehicleOrderTotalDebtAmount;
    }

    public String getDeliverOrderCount() {
        return deliverOrderCount;
    }

    public void setDeliverOrderCount(String deliverOrderCount) {
        this.deliverOrderCount = deliverOrderCount;
    }

    public String getDeliverOrderTotalAmount() {
        return deliverOrderTotalAmount;
    }

    public void setDeliverOrderTotalAmount(String deliverOrderTotalAmount) {
        this.deliverOrderTotalAmount = deliverOrderTotalAmount;
    }

    public String getDeliverOrderTotalDiscountAmount() {
        return deliverOrderTotalDiscountAmount;
    }

    public void setDeliverOrderTotalDiscountAmount(String deliverOrderTotalDiscountAmount) {
        this.deliverOrderTotalDiscountAmount = deliverOrderTotalDiscountAmount;
    }

    public String getDeliverOrderTotalPaidAmount() {
        return deliverOrderTotalPaidAmount;
    }

    public void setDeliverOrderTotalPaidAmount(String deliverOrderTotalPaidAmount) {
        this.deliverOrderTotalPaidAmount = deliverOrderTotalPaidAmount;
    }

    public String getDeliverOrderTotalDebtAmount() {
        return deliverOrderTotalDebtAmount;
    }

    public void setDeliverOrderTotalDebtAmount(String deliverOrderTotalDebtAmount) {
        this.deliverOrderTotalDebtAmount = deliverOrderTotalDebtAmount;
    }

    public String getReceiptCount() {
        return receiptCount;
    }

    public void setReceiptCount(String receiptCount) {
        this.receiptCount = receiptCount;
    }

    public String getReceiptTotalAmount() {
        return receiptTotalAmount;
    }

    public void setReceiptTotalAmount(String receiptTotalAmount) {
        this.receiptTotalAmount = receiptTotalAmount;
    }

    /**
     * Null until setSettlementStatistics is called. An empty list and null are distinct states
     * here, so code reading this field must handle both.
     */
    private List<Child> settlementStatistics;

    public List<Child> getSettlementStatistics() {
        return settlementStatistics;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list, or to the list
     * returned by the getter, are seen through this bean.
     */
    public void setSettlementStatistics(List<Child> settlementStatistics) {
        this.settlementStatistics = settlementStatistics;
    }

    /**
     * Declared static, so an entry can be created on its own with new SaleReportBean.Child()
     * without an enclosing report. It also implements Serializable, because Java serialization of
     * a report holding entries would otherwise fail with NotSerializableException.
     */
    public static class Child implements Serializable {
        private String settleMethodKey;
        private String settleMethodName;
        private String account;
        private String name;
        /**
         * The amount is a String like the report totals, and nothing here sums entry amounts or
         * compares them with receiptTotalAmount or any other total.
         */
        private String amount;
        private String settlementAccountId;

        public String getSettlementAccountId() {
            return settlementAccountId;
        }

        public void setSettlementAccountId(String settlementAccountId) {
            this.settlementAccountId = settlementAccountId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getSettleMethodKey() {
            return settleMethodKey;
        }

        public void setSettleMethodKey(String settleMethodKey) {
            this.settleMethodKey = settleMethodKey;
        }

        public String getSettleMethodName() {
            return settleMethodName;
        }

        public void setSettleMethodName(String settleMethodName) {
            this.settleMethodName = settleMethodName;
        }
    }
}
