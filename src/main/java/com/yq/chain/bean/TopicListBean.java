/*
 * One page of topic records: a totalCount and a list of Child rows with id, status, dealer,
 * creator, time, leader, attendee and address as display strings. It extends BaseBean typed with
 * itself and exposes getters only.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class TopicListBean extends BaseBean<TopicListBean> implements Serializable {
    /**
     * Taken as supplied, not recomputed from items, so the two are independent and can differ.
     */
    private int totalCount;
    private List<Child> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Child> getItems() {
        return items;
    }

    /**
     * Unlike TopicDetailBean, these rows carry no store, summary, note or images.
     */
    public class Child implements Serializable {
        private String id;
        private String billStatusName;
        private String dealerName;
        private String creatorUserName;
        private String creationTime;
        private String leader;
        private String attendee;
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

        public String getLeader() {
            return leader;
        }

        public String getAttendee() {
            return attendee;
        }

        public String getAddress() {
            return address;
        }
    }
}
