/*
 * Drives a paged stock in/out list for a view. It checks the date range, asks the model for one
 * page of 15 records and reports the items or a message back to the view. pageInex holds the next
 * page to request: loadData() resets it to 1, loadMore() reuses it, and it moves forward only
 * after a page that returned results. The filters are set through the setters before loading.
 */
package com.yq.chain.stockinout.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.StockInOutListBean;
import com.yq.chain.bean.StoresDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.stockinout.modle.StockInOutListModle;
import com.yq.chain.stockinout.modle.StockInOutListModleImpl;
import com.yq.chain.stockinout.view.StockInOutListView;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

public class StockInOutListPresenter {
    StockInOutListView view;
    StockInOutListModle modle;
    /**
     * Holds the next page to fetch. It starts at 1 and is incremented only when a page comes back
     * inside the total page count.
     */
    private int pageInex = 1;
    //销售单Bean
    private  StoresDetailBean storesDetailBean;
    //仓库id
    private String warehouseId="";
    private String beginDate="";
    private String endDate="";

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public StockInOutListPresenter(StockInOutListView view) {
        this.view = view;
        this.modle = new StockInOutListModleImpl();
    }
    public void loadData(int pageNumber) {
        // Both dates are required. A missing date shows a message and calls view.destory(), the
        // same call onFinish makes, and no request is sent.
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
        // The offset is (pageNumber - 1) * 15; for example, page 3 skips 30 records.
        modle.loadData((pageNumber - 1) * 15, storesDetailBean,warehouseId,beginDate,endDate, new BaseJsonCallback<StockInOutListBean>() {
            @Override
            public void onSuccess(Response<StockInOutListBean> response) {
                try {

                    StockInOutListBean baseBean = response.body();
                    if (baseBean != null && baseBean.isSuccess()) {
                        StockInOutListBean bean = baseBean.getResult();
                        // A missing result, or a page number beyond the page count derived from
                        // totalCount, ends paging. On page 1, any items are still shown together
                        // with 暂无数据. On later pages only 暂无更多数据 is shown, and pageInex stays where
                        // it was.
                        if (bean == null || Utils.getPageTotal(bean.getTotalCount()) < pageNumber) {
                            if (pageNumber == 1) {
                                if (bean != null) {
                                    view.loadData(bean.getItems());
                                }
                                view.showMsg("暂无数据");
                            } else {
                                view.showMsg("暂无更多数据");
                            }
                        } else {
                            pageInex++;
                            view.loadData(bean.getItems());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // onFinish runs after success and after failure, so the view receives its end call
                // for every request that is sent.
                super.onFinish();
                view.destory();
            }
        });
    }

    public void loadData() {
        pageInex = 1;
        loadData(pageInex);
    }

    public void loadMore() {
        loadData(pageInex);
    }

    public void setStoresDetailBean(StoresDetailBean storesDetailBean) {
        this.storesDetailBean = storesDetailBean;
    }
}
