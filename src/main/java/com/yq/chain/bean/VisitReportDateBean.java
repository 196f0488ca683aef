/*
 * Holds the same visitor statistics as VisitReportBean, broken down by date: each Child row adds a
 * visitDate to the visitor id, name and five counters. The two classes share no type, so rows
 * cannot be passed between them.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class VisitReportDateBean extends BaseBean<VisitReportDateBean> implements Serializable {
    private int totalCount;
    private List<Child> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Child> getItems() {
        return items;
    }

    public class Child implements Serializable {
        /**
         * The date is a string, so sorting on it gives date order only if the text format sorts
         * lexically.
         */
        private String visitDate;
        private String visitorId;
        private String visitorName;
        /**
         * The counters are strings; parse them before arithmetic.
         */
        private String realVisitTimes;
        private String newVisitTimes;
        private String effectiveTimes;
        private String timelessTimes;
        private String uselessTimes;

        public String getVisitDate() {
            return visitDate;
        }

        public String getVisitorId() {
            return visitorId;
        }

        public String getVisitorName() {
            return visitorName;
        }

        public String getRealVisitTimes() {
            return realVisitTimes;
        }

        public String getNewVisitTimes() {
            return newVisitTimes;
        }

        public String getEffectiveTimes() {
            return effectiveTimes;
        }

        public String getTimelessTimes() {
            return timelessTimes;
        }

        public String getUselessTimes() {
            return uselessTimes;
        }
    }
}
