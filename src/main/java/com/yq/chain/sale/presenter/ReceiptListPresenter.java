/*
 * Loads receipts page by page for ReceiptListView, filtered by a business user and a date range
 * set beforehand through the setters. Both dates must be non-empty before any request. Otherwise
 * the view shows a prompt and its destory hook runs at once, so the caller's loading state ends
 * without a network call. loadData() resets the page counter to 1, loadMore() requests the
 * counter's page, and each in-range page advances it.
 */
package com.yq.chain.sale.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.ReceiptListBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.sale.modle.ReceiptListModle;
import com.yq.chain.sale.modle.ReceiptListModleImpl;
import com.yq.chain.sale.view.ReceiptListView;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

public class ReceiptListPresenter {
    ReceiptListView view;
    ReceiptListModle modle;

    /**
     * Filters start empty. businessUserId may stay empty and is sent as is, but both dates are
     * required by loadData(int).
     */
    private String businessUserId="";
    private String beginDate="";
    private String endDate="";

    private int pageInex=1;

    public ReceiptListPresenter(ReceiptListView view){
        this.view=view;
        modle=new ReceiptListModleImpl();
    }

    public void setBusinessUserId(String businessUserId){
        this.businessUserId=businessUserId;
    }

    public void setBeginDate(String beginDate){
        this.beginDate=beginDate;
    }

    public void setEndDate(String endDate){
        this.endDate=endDate;
    }

    public void loadData(final int page){
        // The start date is checked before the end date, so with both missing only the start-date
        // prompt is shown.
        if(StringUtils.isEmpty(beginDate)){
            view.showMsg("请选择开始时间");
            view.destory();
            return;
        }
        if(StringUtils.isEmpty(endDate)){
            view.showMsg("请选择结束时间");
            view.destory();
            return;
        }

        // Page 2 maps to offset 15. The filters are read when the request is built, so a setter
        // call takes effect on the next load.
        modle.loadData((page-1)*15,businessUserId,beginDate,endDate,new BaseJsonCallback<ReceiptListBean>(){
            @Override
            public void onSuccess(Response<ReceiptListBean> response) {
                try{
                    ReceiptListBean bean=response.body();
                    if(bean!=null&&bean.isSuccess()){
                        ReceiptListBean result=bean.getResult();
                        // If the page is past the total page count, page 1 still hands its items
                        // (or null) to the view with a no-data message. Later pages only show a
                        // no-more-data message and leave the counter unchanged.
                        if(result!=null&& Utils.getPageTotal(result.getTotalCount())>=page) {
                            pageInex++;
                            view.loadData(result.getItems());
                        }else{
                            if(page==1) {
                                view.loadData(result!=null ? result.getItems() : null);
                                view.showMsg("暂无数据");
                            }
                            else{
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
                view.destory();
            }
        });
    }

    public void loadData(){
        this.pageInex=1;
        loadData(pageInex);
    }

    public void loadMore(){
        loadData(pageInex);
    }
}
