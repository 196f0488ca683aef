/*
 * Contract for loading department data asynchronously into a caller-supplied JSON callback.
 */
package com.yq.chain.txl.modle;

import com.yq.chain.bean.DepartmentBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface TxlListModle {
    public void loadDepartmentData(final BaseJsonCallback<DepartmentBean> callback);
}
