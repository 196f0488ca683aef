/*
 * Holds customer statistics: five int counters at the top level and a list of detail rows. Each
 * detail row names a district, a leader, a store type and a store grade by id and display name,
 * carries its own customer and effective counts, and may hold further rows of the same type. The
 * bean uses Java serialization rather than Parcelable. Every object it reaches, including whatever
 * List implementation is set into it, has to be Serializable when the bean is written out.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerStatisticsBean extends BaseBean<CustomerStatisticsBean> implements Serializable {
    private int customerCount;
    private int effectiveCount;
    private int thisCustomerCount;
    private int thisEffectiveCount;
    private int count;
    private List<Child> customerCountDetailsStatistics;

    public int getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }

    public int getEffectiveCount() {
        return effectiveCount;
    }

    public void setEffectiveCount(int effectiveCount) {
        this.effectiveCount = effectiveCount;
    }

    public int getThisCustomerCount() {
        return thisCustomerCount;
    }

    public void setThisCustomerCount(int thisCustomerCount) {
        this.thisCustomerCount = thisCustomerCount;
    }

    public int getThisEffectiveCount() {
        return thisEffectiveCount;
    }

    public void setThisEffectiveCount(int thisEffectiveCount) {
        this.thisEffectiveCount = thisEffectiveCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Child> getCustomerCountDetailsStatistics() {
        return customerCountDetailsStatistics;
    }

    public void setCustomerCountDetailsStatistics(List<Child> customerCountDetailsStatistics) {
        this.customerCountDetailsStatistics = customerCountDetailsStatistics;
    }

    /**
     * Child is a non-static inner class, so every instance holds a hidden reference to the
     * CustomerStatisticsBean that created it. Java serialization of a Child therefore writes that
     * enclosing bean too. Creating one outside the bean needs the outer.new Child() form.
     */
    public class Child implements Serializable {
        /**
         * customertatistics holds further Child rows, so the details can nest to any depth. Code
         * walking the tree has to stop where this list is null or empty, since a leaf row may
         * carry either.
         */
        private List<Child> customertatistics;
        private String districtsId;
        private String districtsName;
        private String leaderId;
        private String leaderName;
        private String storeTypeId;
        private String storeTypeName;
        private String storeGradeKey;
        private String storeGradeName;
        /**
         * The per-row customerCount and effectiveCount are Strings, while the matching top-level
         * totals are ints. Summing rows means parsing each value, and Integer.parseInt throws
         * NumberFormatException on null or non-numeric text.
         */
        private String customerCount;
        private String effectiveCount;

        public List<Child> getCustomertatistics() {
            return customertatistics;
        }

        public void setCustomertatistics(List<Child> customertatistics) {
            this.customertatistics = customertatistics;
        }

        public String getDistrictsId() {
            return districtsId;
        }

        public void setDistrictsId(String districtsId) {
            this.districtsId = districtsId;
        }

        public String getDistrictsName() {
            return districtsName;
        }

        public void setDistrictsName(String districtsName) {
            this.districtsName = districtsName;
        }

        public String getStoreTypeId() {
            return storeTypeId;
        }

        public void setStoreTypeId(String storeTypeId) {
            this.storeTypeId = storeTypeId;
        }

        public String getLeaderId() {
            return leaderId;
        }

        public void setLeaderId(String leaderId) {
            this.leaderId = leaderId;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public void setLeaderName(String leaderName) {
            this.leaderName = leaderName;
        }

        public String getStoreTypeName() {
            return storeTypeName;
        }

        public void setStoreTypeName(String storeTypeName) {
            this.storeTypeName = storeTypeName;
        }

        public String getStoreGradeKey() {
            return storeGradeKey;
        }

        public void setStoreGradeKey(String storeGradeKey) {
            this.storeGradeKey = storeGradeKey;
        }

        public String getStoreGradeName() {
            return storeGradeName;
        }

        public void setStoreGradeName(String storeGradeName) {
            this.storeGradeName = storeGradeName;
        }

        public String getCustomerCount() {
            return customerCount;
        }

        public void setCustomerCount(String customerCount) {
            this.customerCount = customerCount;
        }

        public String getEffectiveCount() {
            return effectiveCount;
        }

        public void setEffectiveCount(String effectiveCount) {
            this.effectiveCount = effectiveCount;
        }
    }
}
