/*
 * Declares the data operations behind creating a route: loading the company departments and saving
 * a new route with its customers. Neither method returns a value; each result is delivered later
 * through the callback it is given.
 */
package com.yq.chain.visit.modle;

import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.CustomerChild;
import com.yq.chain.bean.DepartmentBean;
import com.yq.chain.callback.BaseJsonCallback;

import java.util.List;

public interface AddLuXianModle {

    void loadDepartmentData(BaseJsonCallback<DepartmentBean> callback);

    void saveRoute(String routeName, BaseSelectBean baseSelectBean, String companyDeptId, String businessUserIds,
                   String note, List<CustomerChild> customerChilds, BaseJsonCallback<BaseMsgBean> callback);
}
