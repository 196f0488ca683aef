/*
 * Holds a page of past settlements: totalCount plus a list whose elements are full
 * SalesmanSettlementBean objects, each carrying its own breakdown lists.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class SalesmanSettlementLogsBean extends BaseBean<SalesmanSettlementLogsBean> implements Serializable {
    private int totalCount;
    private List<SalesmanSettlementBean> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<SalesmanSettlementBean> getItems() {
        return items;
    }
}
