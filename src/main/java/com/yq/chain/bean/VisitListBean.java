/*
 * One page of visit plans: a totalCount and a list of Child rows, each describing a plan with its
 * date, route, visitor, customer count and note. It extends BaseBean typed with itself, and all
 * values are read through getters only.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class VisitListBean extends BaseBean<VisitListBean> implements Serializable {
    private int totalCount;
    private List<Child> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Child> getItems() {
        return items;
    }

    public class Child implements Serializable {
        private String visitPlanId;
        private String planName;
        /**
         * The date comes in two forms, planVisitDate and planVisitDateStr, kept as separate
         * strings; nothing here derives one from the other.
         */
        private String planVisitDate;
        private String planVisitDateStr;
        /**
         * The count is a string, not an int, and is not computed from any list here.
         */
        private String visitCustomersCount;
        private String visitRouteId;
        private String visitRouteName;
        private String visitorId;
        private String visitorName;
        private String note;

        public String getVisitPlanId() {
            return visitPlanId;
        }

        public String getPlanName() {
            return planName;
        }

        public String getPlanVisitDate() {
            return planVisitDate;
        }

        public String getPlanVisitDateStr() {
            return planVisitDateStr;
        }

        public String getVisitCustomersCount() {
            return visitCustomersCount;
        }

        public String getVisitRouteId() {
            return visitRouteId;
        }

        public String getVisitRouteName() {
            return visitRouteName;
        }

        public String getVisitorId() {
            return visitorId;
        }

        public String getVisitorName() {
            return visitorName;
        }

        public String getNote() {
            return note;
        }
    }
}
