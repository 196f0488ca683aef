/*
 * Holds the full detail of one topic activity: topic text, activity type, dealer and store links,
 * leader and attendee text, address, summary, note, row version and a list of images. Everything
 * is exposed read-only. The nested ImgChild has the same four fields as TastingDetailBean.ImgChild
 * but is a separate type, so one cannot stand in for the other.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class TopicDetailBean extends BaseBean<TopicDetailBean> implements Serializable {
    private String id;
    private String topic;
    private String activityTypeId;
    private String activityTypeName;
    private String dealerId;
    private String dealerName;
    private String storeId;
    private String storeName;
    private String leader;
    private String attendee;
    /**
     * The count arrives as a string and is not checked against attendee; parse it before
     * arithmetic, e.g. "12" becomes 12 via Integer.parseInt.
     */
    private String attendeeCount;
    private String address;
    private String summary;
    private String note;
    private String rowVer;
    /**
     * Never assigned in this class, so it stays null until filled from outside.
     */
    private List<ImgChild> images;

    public String getId() {
        return id;
    }

    public String getTopic() {
        return topic;
    }

    public String getActivityTypeId() {
        return activityTypeId;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public String getDealerId() {
        return dealerId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getLeader() {
        return leader;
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

    public String getSummary() {
        return summary;
    }

    public String getNote() {
        return note;
    }

    public String getRowVer() {
        return rowVer;
    }

    public List<ImgChild> getImages() {
        return images;
    }

    /**
     * Inner class; each instance holds a reference to its enclosing TopicDetailBean.
     */
    public class ImgChild implements Serializable {
        private String id;
        private String filePath;
        private String bigImagePath;
        private String smallImagePath;

        public String getId() {
            return id;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getBigImagePath() {
            return bigImagePath;
        }

        public String getSmallImagePath() {
            return smallImagePath;
        }
    }
}
