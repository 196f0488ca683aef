/*
 * Holds one work report as a plain data carrier: its type, topic, summary, completed and
 * uncompleted items, items needing coordination, note, creator, creation time, a row version
 * string and a list of attached photos. Every accessor reads or writes a single field with no
 * validation or conversion.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Extends BaseBean with its own type as the type argument, like the visit detail bean, and adds
 * only field accessors.
 */
public class WorkReportDetailBean extends BaseBean<WorkReportDetailBean> implements Serializable {

    private String id;

    private String workReportTypeId;
    private String workReportTypeName;
    private String topic;
    private String summary;
    private String note;
    /**
     * completed, needCoordinate and unCompleted are free Strings, not flags or lists; nothing here
     * splits or checks them.
     */
    private String completed;
    private String needCoordinate;
    private String unCompleted;
    private String creatorUserName;
    private String creationTime;
    /**
     * Stored as an opaque String and never compared or changed by this class.
     */
    private String rowVer;
    private List<ImgChild> images;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkReportTypeId() {
        return workReportTypeId;
    }

    public void setWorkReportTypeId(String workReportTypeId) {
        this.workReportTypeId = workReportTypeId;
    }

    public String getWorkReportTypeName() {
        return workReportTypeName;
    }

    public void setWorkReportTypeName(String workReportTypeName) {
        this.workReportTypeName = workReportTypeName;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCompleted() {
        return completed;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    public String getNeedCoordinate() {
        return needCoordinate;
    }

    public void setNeedCoordinate(String needCoordinate) {
        this.needCoordinate = needCoordinate;
    }

    public String getUnCompleted() {
        return unCompleted;
    }

    public void setUnCompleted(String unCompleted) {
        this.unCompleted = unCompleted;
    }

    public String getCreatorUserName() {
        return creatorUserName;
    }

    public void setCreatorUserName(String creatorUserName) {
        this.creatorUserName = creatorUserName;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getRowVer() {
        return rowVer;
    }

    public void setRowVer(String rowVer) {
        this.rowVer = rowVer;
    }

    public List<ImgChild> getImages() {
        return images;
    }

    /**
     * Keeps the caller's list reference without copying, and getImages hands back that same
     * reference, so changes through either side affect this bean.
     */
    public void setImages(List<ImgChild> images) {
        this.images = images;
    }

    /**
     * Same fields as VisitHistryDetailBean.ImgChild but a distinct type, so instances cannot be
     * moved between the two beans without copying field by field. As a non-static inner class it
     * holds a reference to its enclosing WorkReportDetailBean, is created as outer.new ImgChild(),
     * and Java serialization of it also writes that outer bean.
     */
    public class ImgChild implements Serializable {
        private String id;
        /**
         * A String that this class never interprets.
         */
        private String isAbsolutePath;
        private String filePath;
        private String fileTypeKey;
        private String fileBusinessTypeKey;
        private String bigImagePath;
        private String smallImagePath;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsAbsolutePath() {
            return isAbsolutePath;
        }

        public void setIsAbsolutePath(String isAbsolutePath) {
            this.isAbsolutePath = isAbsolutePath;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getBigImagePath() {
            return bigImagePath;
        }

        public void setBigImagePath(String bigImagePath) {
            this.bigImagePath = bigImagePath;
        }

        public String getSmallImagePath() {
            return smallImagePath;
        }

        public void setSmallImagePath(String smallImagePath) {
            this.smallImagePath = smallImagePath;
        }

        public String getFileTypeKey() {
            return fileTypeKey;
        }

        public void setFileTypeKey(String fileTypeKey) {
            this.fileTypeKey = fileTypeKey;
        }

        public String getFileBusinessTypeKey() {
            return fileBusinessTypeKey;
        }

        public void setFileBusinessTypeKey(String fileBusinessTypeKey) {
            this.fileBusinessTypeKey = fileBusinessTypeKey;
        }

    }
}
