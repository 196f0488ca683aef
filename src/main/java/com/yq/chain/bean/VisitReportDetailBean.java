/*
 * Lists individual visit records. The BaseBean type argument is a list of Child. Each Child gives
 * the visit record id, customer name and image, visit type, start time and coordinates, duration
 * and an effective flag.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class VisitReportDetailBean extends BaseBean<List<VisitReportDetailBean.Child>> implements Serializable {
    public class Child implements Serializable {
        private String visitRecordId;
        private String customerName;
        private String customerImage;
        private String visitTypeName;
        private String visitStartTime;
        /**
         * The start coordinates are strings; convert them with Double.parseDouble before plotting
         * or measuring distance.
         */
        private String visitStartLatitude;
        private String visitStartLongitude;
        /**
         * The duration is text, and its unit is not defined here.
         */
        private String visitDuration;
        private boolean isEffectiveVisit;

        public String getVisitRecordId() {
            return visitRecordId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerImage() {
            return customerImage;
        }

        public String getVisitTypeName() {
            return visitTypeName;
        }

        public String getVisitStartTime() {
            return visitStartTime;
        }

        public String getVisitStartLatitude() {
            return visitStartLatitude;
        }

        public String getVisitStartLongitude() {
            return visitStartLongitude;
        }

        public String getVisitDuration() {
            return visitDuration;
        }

        /**
         * The getter is named isEffectiveVisit(), after the field, without a second is.
         */
        public boolean isEffectiveVisit() {
            return isEffectiveVisit;
        }
    }
}
