/*
 * Carries version check data: a top-level code string and an Info object with an int code, latest
 * version text, upgrade notes, an upgrade URL and a show flag. The two code fields are separate
 * and have different types.
 */
package com.yq.chain.bean;

import java.io.Serializable;

public class VersionBean extends BaseBean<VersionBean> implements Serializable {
    private String code;
    private Info data;

    public String getCode() {
        return code;
    }

    public Info getData() {
        return data;
    }

    /**
     * Inner class, so each Info is bound to an enclosing VersionBean.
     */
    public class Info implements Serializable {
        private int code;
        private String latestVersion;
        private String upgradeInfo;
        private String upgradeUrl;
        private boolean showUpgradeInfo;

        public int getCode() {
            return code;
        }

        public String getLatestVersion() {
            return latestVersion;
        }

        public String getUpgradeInfo() {
            return upgradeInfo;
        }

        public String getUpgradeUrl() {
            return upgradeUrl;
        }

        public boolean isShowUpgradeInfo() {
            return showUpgradeInfo;
        }
    }
}
