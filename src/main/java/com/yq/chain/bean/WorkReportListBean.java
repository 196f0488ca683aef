/*
 * Models one page of work reports. It holds totalCount and items, a list of Child rows. Each row
 * carries an id, a report type name, the creator's name, a creation time and a completed value,
 * all as strings. Only getters exist, so nothing in this class sets the fields.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class WorkReportListBean extends BaseBean<WorkReportListBean> implements Serializable {
    private int totalCount;
    private List<Child> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Child> getItems() {
        return items;
    }

    public class Child implements Serializable {
        private String id;
        private String workReportTypeName;
        private String creatorUserName;
        private String creationTime;
        private String completed;

        public String getId() {
            return id;
        }

        public String getWorkReportTypeName() {
            return workReportTypeName;
        }

        public String getCreatorUserName() {
            return creatorUserName;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getCompleted() {
            return completed;
        }
    }
}
