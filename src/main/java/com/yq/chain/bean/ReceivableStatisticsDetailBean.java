/*
 * The type argument is a list of Child entries, each with an id, a handler name, a date, the debt
 * amount as text, and a red-bill flag.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class ReceivableStatisticsDetailBean extends BaseBean<List<ReceivableStatisticsDetailBean.Child>> implements Serializable {
    /**
     * Child is a non-static inner class, so each entry is bound to an enclosing instance and
     * serializes with it.
     */
    public class Child implements Serializable {
        private String arReceivableId;
        private String handleUserName;
        private String receivableDate;
        private String debtAmount;
        /**
         * This is a primitive boolean, so a missing value reads as false.
         */
        private boolean isRedBill;

        public String getArReceivableId() {
            return arReceivableId;
        }

        public String getHandleUserName() {
            return handleUserName;
        }

        public String getReceivableDate() {
            return receivableDate;
        }

        public String getDebtAmount() {
            return debtAmount;
        }

        public boolean isRedBill() {
            return isRedBill;
        }
    }
}
