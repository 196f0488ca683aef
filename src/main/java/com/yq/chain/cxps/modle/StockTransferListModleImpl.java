/*
 * Fetches one page of stock transfers by GET from the GetAll endpoint, turning every argument into
 * a string parameter.
 */
package com.yq.chain.cxps.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.StockTransferListBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class StockTransferListModleImpl implements StockTransferListModle {
    @Override
    public void loadData(int skipCount, String billStatusKey, String beginDate, String endDate, BaseJsonCallback<StockTransferListBean> callback) {
        Map map=new HashMap();
        map.put("BillStatusKey",""+billStatusKey);
        map.put("BeginDate",""+beginDate);
        map.put("EndDate",""+endDate);
        // SkipCount is an offset counted in records, not a page number. MaxResultCount is fixed at
        // 15, which must stay equal to the page size the presenter multiplies by.
        map.put("SkipCount",""+skipCount);
        map.put("MaxResultCount","15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/StockTransfer/GetAll",this,map,callback);

    }
}
