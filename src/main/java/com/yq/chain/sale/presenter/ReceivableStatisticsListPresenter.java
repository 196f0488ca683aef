/*
 * Pages through receivable statistics for ReceivableStatisticsListView, filtered by a keyword held
 * in the presenter. loadData() restarts at page 1, and loadMore() requests the page the counter
 * holds. The counter rises by one after each page within the total from Utils.getPageTotal. The
 * view's destory hook runs when every request finishes.
 */
package com.yq.chain.sale.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.ReceivableStatisticsListBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.sale.modle.ReceivableStatisticsListModle;
import com.yq.chain.sale.modle.ReceivableStatisticsListModleImpl;
import com.yq.chain.sale.view.ReceivableStatisticsListView;
import com.yq.chain.utils.Utils;

public class ReceivableStatisticsListPresenter {
    private int pageInex=1;
    ReceivableStatisticsListView view;
    ReceivableStatisticsListModle modle;
    /**
     * Starts empty and is sent with each request. setKeyword only stores it, so the caller must
     * call loadData() to apply a new keyword from page 1.
     */
    private String keyWord="";

    public ReceivableStatisticsListPresenter(ReceivableStatisticsListView view){
        this.view=view;
        modle=new ReceivableStatisticsListModleImpl();
    }

    public void loadData(final int page){
        // The model takes a row offset, (page-1)*15, so page 4 starts at row 45.
        modle.loadData((page-1)*15,keyWord,new BaseJsonCallback<ReceivableStatisticsListBean>(){
            @Override
            public void onSuccess(Response<ReceivableStatisticsListBean> response) {
                try{
                    ReceivableStatisticsListBean bean=response.body();
                    if(bean!=null&&bean.isSuccess()){
                        ReceivableStatisticsListBean result=bean.getResult();
                        if(result!=null&& Utils.getPageTotal(result.getTotalCount())>=page) {
                            pageInex++;
                            view.loadData(result.getItems());
                        }else{
                            // If page 1 is beyond the total, the returned items (or null) still go
                            // to the view, so an empty search result replaces what the view holds.
                            // Later pages only show a message.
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

    public void setKeyword(String keyword){
        this.keyWord=keyword;
    }
}
