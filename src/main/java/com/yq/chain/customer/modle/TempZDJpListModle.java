/*
 * Contract for paging through the competing-product entries recorded for one visit.
 */
package com.yq.chain.customer.modle;

import com.yq.chain.bean.CompetingProductBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface TempZDJpListModle {


    void loadData(int skipCount, String visitRecordId, BaseJsonCallback<CompetingProductBean> baseJsonCallback);

}
