/*
 * Holds one settlement for a salesperson: an int id, user and business-user names, an amount, a
 * note, begin, end and settled times, and three lists of breakdown rows (order statistics, receipt
 * statistics and per-product customer quantities). Each breakdown row is a non-static inner class,
 * so it stays bound to its enclosing settlement and serializes with it. SalesmanSettlementLogsBean
 * uses this same type as its list element, so one shape serves both a single settlement and a
 * history row. Everything here is read-only.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class SalesmanSettlementBean extends BaseBean<SalesmanSettlementBean> implements Serializable {
    /**
     * id is an int, so an absent value reads as 0, while the other scalar fields are text and read
     * as null.
     */
    private int id;
    private String userName;
    private String businessUserName;
    private String amount;
    private String note;
    /**
     * beginTime, endTime and settledTime are strings, so comparing periods needs parsing; plain
     * string order only works when all of them share one fixed-width format.
     */
    private String beginTime;
    private String endTime;
    private String settledTime;
    private List<OrderStatistic> orderStatistics;
    private List<ReceiptStatistic> receiptStatistics;
    /**
     * The three lists are independent, so any one may be null while the others are filled.
     */
    private List<CustomerProducts> customerProductsStatistics;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getBusinessUserName() {
        return businessUserName;
    }

    public String getAmount() {
        return amount;
    }

    public String getNote() {
        return note;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSettledTime() {
        return settledTime;
    }

    public List<OrderStatistic> getOrderStatistics() {
        return orderStatistics;
    }

    public List<ReceiptStatistic> getReceiptStatistics() {
        return receiptStatistics;
    }

    public List<CustomerProducts> getCustomerProductsStatistics() {
        return customerProductsStatistics;
    }

    /**
     * One order row per statisticsProject, with order, discount, debt and paid amounts and an
     * order count, all text; nothing here enforces any relation between the amounts.
     */
    public class OrderStatistic implements Serializable {
        private String statisticsProject;
        private String orderAmount;
        private String discountAmount;
        private String debtAmount;
        private String paidAmount;
        private String orderCount;

        public String getStatisticsProject() {
            return statisticsProject;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public String getDebtAmount() {
            return debtAmount;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public String getOrderCount() {
            return orderCount;
        }
    }

    /**
     * One receipt row per settle method: a name, received and paid amounts, and a profitAndLoss
     * figure, all text; nothing here computes profitAndLoss from the other two.
     */
    public class ReceiptStatistic implements Serializable {
        private String settleMethodName;
        private String name;
        private String receiptAmount;
        private String paidAmount;
        private String profitAndLoss;

        public String getSettleMethodName() {
            return settleMethodName;
        }

        public String getName() {
            return name;
        }

        public String getReceiptAmount() {
            return receiptAmount;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public String getProfitAndLoss() {
            return profitAndLoss;
        }
    }

    /**
     * Per-product quantities for sale, delivery, prize, customer fee and sale return, each kept as
     * a Display string and returned as given.
     */
    public class CustomerProducts implements Serializable {
        private String productName;
        private String saleQtyDisplay;
        private String deliverQtyDisplay;
        private String prizeQtyDisplay;
        private String customerFeeQtyDisplay;
        private String saleReturnQtyDisplay;

        public String getProductName() {
            return productName;
        }

        public String getSaleQtyDisplay() {
            return saleQtyDisplay;
        }

        public String getDeliverQtyDisplay() {
            return deliverQtyDisplay;
        }

        public String getPrizeQtyDisplay() {
            return prizeQtyDisplay;
        }

        public String getCustomerFeeQtyDisplay() {
            return customerFeeQtyDisplay;
        }

        public String getSaleReturnQtyDisplay() {
            return saleReturnQtyDisplay;
        }
    }

    /**
     * FeeStatistic rows hold a statistics project, an amount and a product quantity, all as text.
     */
    public class FeeStatistic implements Serializable {
        private String statisticsProject;
        private String amount;
        private String productQty;

        public String getStatisticsProject() {
            return statisticsProject;
        }

        public String getAmount() {
            return amount;
        }

        public String getProductQty() {
            return productQty;
        }
    }
}
