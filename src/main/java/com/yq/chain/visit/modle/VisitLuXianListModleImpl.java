/*
 * Lists visit routes page by page and deletes a route through OkGoUtils, passing this instance as
 * the second argument of each call. The list query has no filters beyond paging.
 */
package com.yq.chain.visit.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.VisitRouteBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class VisitLuXianListModleImpl implements VisitLuXianListModle {

    @Override
    public void loadData(int SkipCount, BaseJsonCallback<VisitRouteBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("SkipCount", "" + SkipCount);
        // With 15 routes per page, the second page is requested with SkipCount 15.
        params.put("MaxResultCount", "15");
        String url = BuildConfig.BASE_URL + "/api/services/mobile/VisitRoute/GetAll";
        OkGoUtils.get(url, this, params, callback);
    }

    @Override
    public void deleteRoute(String id, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> params = new HashMap<>();
        // Route deletion sends the key "Id" with a capital I, while the plan deletions send
        // lowercase "id".
        params.put("Id", "" + id);
        String url = BuildConfig.BASE_URL + "/api/services/mobile/VisitRoute/Delete";
        OkGoUtils.delete(url, this, params, callback);
    }
}
