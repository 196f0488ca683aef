/*
 * Models a department tree. The BaseBean type argument is a list of root ResultBean nodes, and
 * each node holds an int id, a name and its own list of child nodes.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class TreeDepartmentDataBean extends BaseBean<List<TreeDepartmentDataBean.ResultBean>> implements Serializable {
    /**
     * Static and mutable through setters. A walker treats a node with null or empty
     * childDepartments as a leaf and recurses once per level.
     */
    public static class ResultBean implements Serializable {
        private int id;
        private String name;
        private List<ResultBean> childDepartments;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ResultBean> getChildDepartments() {
            return childDepartments;
        }

        public void setChildDepartments(List<ResultBean> childDepartments) {
            this.childDepartments = childDepartments;
        }
    }
}
