/*
 * Pages through stock transfers that match a status key and a date range, which the view sets
 * through the setters before loading. loadData() restarts at page 1, and loadMore() requests the
 * page held in pageInex. A page that arrives within the reported page count advances pageInex, so
 * the next loadMore asks for the following page. view.destory() ends each attempt, whether it was
 * rejected for a missing date or finished.
 */
package com.yq.chain.cxps.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.StockTransferListBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.cxps.modle.StockTransferListModle;
import com.yq.chain.cxps.modle.StockTransferListModleImpl;
import com.yq.chain.cxps.view.StockTransferListView;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

public class StockTransferListPresenter {
    /**
     * Holds the 1-based page that loadMore will request next, and is advanced only in the success
     * callback.
     */
    private int pageInex=1;
    private StockTransferListView view;
    private StockTransferListModle modle;
    /**
     * Empty by default. Both dates must be set before any request is sent, but the status key may
     * stay empty.
     */
    private String billStatusKey="";
    private String beginDate="";
    private String endDate="";

    public StockTransferListPresenter(StockTransferListView view) {
        this.view = view;
        modle=new StockTransferListModleImpl();
    }

    public void setBillStatusKey(String billStatusKey) {
        this.billStatusKey = billStatusKey;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void loadData(int page){
        // A missing date stops here with a prompt and view.destory(), and no request is made.
        if (StringUtils.isEmpty(beginDate)){
            view.showMsg("请选择开始时间");
            view.destory();
            return;
        }
        if (StringUtils.isEmpty(endDate)){
            view.showMsg("请选择结束时间");
            view.destory();
            return;
        }
        // Pages are 1-based and 15 rows long, so page 3 skips (3-1)*15 = 30 records.
        modle.loadData((page-1)*15,billStatusKey,beginDate,endDate, new BaseJsonCallback<StockTransferListBean>() {
            @Override
            public void onSuccess(Response<StockTransferListBean> response) {
                try {
                    StockTransferListBean bean=response.body();
                    if (null!=bean&&bean.isSuccess()){
                        StockTransferListBean result=bean.getResult();
                        // Advances only while the requested page is within the page total that
                        // Utils.getPageTotal gives for totalCount. A first page beyond it still
                        // reaches the view together with a no-data message, while later pages only
                        // show a no-more-data message.
                        if (null!=result&&Utils.getPageTotal(result.getTotalCount())>=page) {
                            pageInex++;
                            view.loadData(bean.getResult());
                        }else{
                            if (page==1){
                                view.loadData(bean.getResult());
                                view.showMsg("暂无数据");
                            }else {
                                view.showMsg("暂无更多数据");
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so view.destory() is called on every path, as it
                // is on the early returns above.
                view.destory();
            }
        });
    }

    public void loadData(){
        // Resetting to page 1 first means a refresh discards any progress made by earlier loadMore
        // calls.
        pageInex=1;
        loadData(pageInex);
    }

    public void loadMore(){
        loadData(pageInex);
    }
}
