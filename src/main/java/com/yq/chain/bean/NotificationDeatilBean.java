/*
 * Holds one notification's detail: a title, a time, content, and three lists (recipients, images
 * and attached files), each modelled by its own inner class. No field is assigned here, so any
 * list that is never filled stays null.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class NotificationDeatilBean extends BaseBean<NotificationDeatilBean> implements Serializable {
    private String title;
    private String creationTime;
    private String content;
    /**
     * Each TargetUser carries only a name.
     */
    private List<TargetUser> targetUsers;
    private List<NotImgBean> images;
    private List<NotFileBean> files;

    public String getTitle() {
        return title;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getContent() {
        return content;
    }

    public List<TargetUser> getTargetUsers() {
        return targetUsers;
    }

    public List<NotImgBean> getImages() {
        return images;
    }

    public List<NotFileBean> getFiles() {
        return files;
    }

    /**
     * An image entry holds a full path and a smaller one, both text.
     */
    public class NotImgBean implements Serializable {
        private String filePath;
        private String smallImagePath;

        public String getFilePath() {
            return filePath;
        }

        public String getSmallImagePath() {
            return smallImagePath;
        }
    }

    /**
     * Like the other two inner classes, NotFileBean is non-static, so each instance is tied to one
     * NotificationDeatilBean and serializes it too.
     */
    public class NotFileBean implements Serializable {
        private String name;
        private String filePath;
        /**
         * The md5Hash is a text digest stored next to the file's name and path, returned as
         * received.
         */
        private String md5Hash;

        public String getName() {
            return name;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getMd5Hash() {
            return md5Hash;
        }
    }

    public class TargetUser implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
