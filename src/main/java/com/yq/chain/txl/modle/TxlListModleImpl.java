/*
 * Fetches department data by sending a parameterless GET request through OkGoUtils and handing the
 * response straight to the caller's callback.
 */
package com.yq.chain.txl.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.DepartmentBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class TxlListModleImpl implements TxlListModle {

    @Override
    public void loadDepartmentData(final BaseJsonCallback<DepartmentBean> callback) {
        String url = BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyDepartments";
        // The endpoint is called without query parameters, so an empty map is passed rather than
        // null.
        Map<String, String> params = new HashMap<>();
        OkGoUtils.get(url, this, params, callback);
    }
}
