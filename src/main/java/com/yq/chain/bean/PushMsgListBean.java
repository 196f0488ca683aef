/*
 * Holds a list of push messages with a total count, as a Serializable bean. Each message carries
 * an id, a title and content, plus type, receive-type, action-type and push-status values, each as
 * a key and a display name. It also has an action target with its parameters, four timestamps as
 * text and a read flag. Nothing here parses or validates these values; they are stored and
 * returned exactly as set.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class PushMsgListBean extends BaseBean<PushMsgListBean> implements Serializable {
    private int totalCount;
    private List<Child> items;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<Child> getItems() {
        return items;
    }

    public void setItems(List<Child> items) {
        this.items = items;
    }

    /**
     * Child is a non-static inner class, so every instance holds a hidden reference to the
     * PushMsgListBean that created it. Java serialization of a Child therefore writes that
     * enclosing bean too. Creating one outside the bean needs the outer.new Child() form.
     */
    public class Child implements Serializable{
        private String id;
        /**
         * creationTime, expireTime, pushedTime and readTime are kept as text in whatever format
         * was set. Comparing or ordering them needs parsing by the caller.
         */
        private String creationTime;
        private String title;
        private String content;
        /**
         * Each ...Key field comes with a matching ...Name field. The two are set independently and
         * the bean never checks that they agree.
         */
        private String msgTypeKey;
        private String msgTypeName;
        private String msgReceiveTypeKey;
        private String msgReceiveTypeName;
        private String expireTime;
        private String msgActionTypeKey;
        private String msgActionTypeName;
        private String actionTo;
        /**
         * actionTo and actionParameters are held as opaque strings, and any structure in the
         * parameters is left for the reader to interpret.
         */
        private String actionParameters;
        private String pushStatusKey;
        private String pushStatusName;
        private String pushedTime;
        /**
         * isRead defaults to false. setRead does not touch readTime, so the flag and the time can
         * be set out of step.
         */
        private boolean isRead;
        private String readTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMsgTypeKey() {
            return msgTypeKey;
        }

        public void setMsgTypeKey(String msgTypeKey) {
            this.msgTypeKey = msgTypeKey;
        }

        public String getMsgTypeName() {
            return msgTypeName;
        }

        public void setMsgTypeName(String msgTypeName) {
            this.msgTypeName = msgTypeName;
        }

        public String getMsgReceiveTypeKey() {
            return msgReceiveTypeKey;
        }

        public void setMsgReceiveTypeKey(String msgReceiveTypeKey) {
            this.msgReceiveTypeKey = msgReceiveTypeKey;
        }

        public String getMsgReceiveTypeName() {
            return msgReceiveTypeName;
        }

        public void setMsgReceiveTypeName(String msgReceiveTypeName) {
            this.msgReceiveTypeName = msgReceiveTypeName;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getMsgActionTypeKey() {
            return msgActionTypeKey;
        }

        public void setMsgActionTypeKey(String msgActionTypeKey) {
            this.msgActionTypeKey = msgActionTypeKey;
        }

        public String getMsgActionTypeName() {
            return msgActionTypeName;
        }

        public void setMsgActionTypeName(String msgActionTypeName) {
            this.msgActionTypeName = msgActionTypeName;
        }

        public String getActionTo() {
            return actionTo;
        }

        public void setActionTo(String actionTo) {
            this.actionTo = actionTo;
        }

        public String getActionParameters() {
            return actionParameters;
        }

        public void setActionParameters(String actionParameters) {
            this.actionParameters = actionParameters;
        }

        public String getPushStatusKey() {
            return pushStatusKey;
        }

        public void setPushStatusKey(String pushStatusKey) {
            this.pushStatusKey = pushStatusKey;
        }

        public String getPushStatusName() {
            return pushStatusName;
        }

        public void setPushStatusName(String pushStatusName) {
            this.pushStatusName = pushStatusName;
        }

        public String getPushedTime() {
            return pushedTime;
        }

        public void setPushedTime(String pushedTime) {
            this.pushedTime = pushedTime;
        }

        public boolean isRead() {
            return isRead;
        }

        public void setRead(boolean read) {
            isRead = read;
        }

        public String getReadTime() {
            return readTime;
        }

        public void setReadTime(String readTime) {
            this.readTime = readTime;
        }
    }
}
