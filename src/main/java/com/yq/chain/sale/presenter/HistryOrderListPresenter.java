/*
 * Loads a customer's order history in pages for a SaleOrderListView through HistryOrderListModle.
 * loadData() resets the shared page counter to 1 and fetches the first page. loadMore() fetches
 * whatever page the counter holds, and each successful page within the total advances the counter.
 * The view's destory hook runs after every request, whatever its outcome.
 */
package com.yq.chain.sale.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.SaleOrderListBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.sale.modle.HistryOrderListModle;
import com.yq.chain.sale.modle.HistryOrderListModleImpl;
import com.yq.chain.sale.view.SaleOrderListView;
import com.yq.chain.utils.Utils;

public class HistryOrderListPresenter {
    SaleOrderListView view;
    HistryOrderListModle modle;
    private String cusId;

    public HistryOrderListPresenter(SaleOrderListView view,String cusId){
        this.view=view;
        this.cusId=cusId;
        modle=new HistryOrderListModleImpl();
    }

    /**
     * Next page to request: starts at 1, is reset by loadData(), and rises by one per in-range
     * page.
     */
    private int pageInex=1;

    public void loadData(final int page){
        // The model receives a row offset, not a page number: page 1 gives 0, page 3 gives 30.
        modle.loadData((page-1)*15,cusId,new BaseJsonCallback<SaleOrderListBean>(){
            @Override
            public void onSuccess(Response<SaleOrderListBean> response) {
                try{
                    SaleOrderListBean bean=response.body();
                    if(bean!=null&&bean.isSuccess()){
                        SaleOrderListBean result=bean.getResult();
                        // If the page is past the total from Utils.getPageTotal, page 1 still
                        // passes its items (or null) to the view with a no-data message. Later
                        // pages only show a no-more-data message.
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
