/*
 * Holds one page of meeting rows. The outer bean carries the count and the list, and each Child is
 * one row whose fields are all text. Nothing in the file assigns a field, so each keeps its Java
 * default (0 or null) until it is filled from outside the class.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list: totalCount is the server's total, items the rows of this page.
 */
public class MeetingListBean extends BaseBean<MeetingListBean> implements Serializable {
    private int totalCount;
    /**
     * Stays null when never filled, so code that iterates it needs a null check first.
     */
    private List<Child> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Child> getItems() {
        return items;
    }

    /**
     * Child is a non-static inner class, so each row holds a reference to its enclosing
     * MeetingListBean, and serializing a row also writes that outer bean.
     */
    public class Child implements Serializable {
        private String id;
        private String billStatusName;
        private String dealerName;
        private String creatorUserName;
        private String creationTime;
        private String attendee;
        /**
         * attendeeCount is text, not a number; parse it before doing arithmetic.
         */
        private String attendeeCount;
        private String address;

        public String getId() {
            return id;
        }

        public String getBillStatusName() {
            return billStatusName;
        }

        public String getDealerName() {
            return dealerName;
        }

        public String getCreatorUserName() {
            return creatorUserName;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getAttendee() {
            return attendee;
        }

        public String getAttendeeCount() {
            return attendeeCount;
        }

        public String getAddress() {
            return address;
        }
    }
}
