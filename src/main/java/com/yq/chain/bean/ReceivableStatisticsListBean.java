/*
 * Holds a page shape: totalCount, 0 by default, and a list of Child rows, which stays null until
 * filled from outside the class.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class ReceivableStatisticsListBean extends BaseBean<ReceivableStatisticsListBean> implements Serializable {
    private int totalCount;
    private List<Child> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Child> getItems() {
        return items;
    }

    public class Child implements Serializable {
    }
}
