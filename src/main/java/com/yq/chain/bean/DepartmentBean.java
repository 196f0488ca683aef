/*
 * Holds the department list. getResult() is the list itself, and each row has an id, a name and a
 * head count kept as text, with no paging total.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class DepartmentBean extends BaseBean<List<DepartmentBean.Child>> implements Serializable {
    public class Child implements Serializable {
        private String id;
        private String name;
        private String employeeCount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmployeeCount() {
            return employeeCount;
        }
    }
}
