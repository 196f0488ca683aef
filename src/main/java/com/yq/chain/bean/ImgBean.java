/*
 * Holds the answer to a file upload, as a BaseBean envelope whose result is of this same type.
 * Callers read the outcome code, message and stored file through getResult(). Child is static and
 * has setters, so screens can also build image rows themselves without any upload answer.
 */
package com.yq.chain.bean;

import java.io.Serializable;

/**
 * Answer of a file upload: code "1" means done, data is the stored file.
 * Child.camera is the screen's own mark for the add-photo cell and is not sent by the server.
 */
public class ImgBean extends BaseBean<ImgBean> implements Serializable {
    private String code;
    private String message;
    private Child data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Child getData() {
        return data;
    }

    /**
     * Being static, unlike most row classes in these beans, it can be created with new
     * ImgBean.Child() without an outer ImgBean.
     */
    public static class Child implements Serializable {
        private String fileId;
        private String filePath;
        private String smallImagePath;
        private String bigImagePath;
        private boolean camera;

        public String getFileId() {
            return fileId;
        }

        /**
         * Each setter changes one field only. Nothing links fileId to the three paths, so a caller
         * that replaces the image must update all of them.
         */
        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getSmallImagePath() {
            return smallImagePath;
        }

        public void setSmallImagePath(String smallImagePath) {
            this.smallImagePath = smallImagePath;
        }

        public String getBigImagePath() {
            return bigImagePath;
        }

        public void setBigImagePath(String bigImagePath) {
            this.bigImagePath = bigImagePath;
        }

        public boolean isCamera() {
            return camera;
        }

        public void setCamera(boolean camera) {
            this.camera = camera;
        }
    }
}
