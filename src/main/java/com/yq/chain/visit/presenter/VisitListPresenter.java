/*
 * Loads a paged list of visits for a chosen date and deletes visit plans, reporting to a
 * VisitListView. The date and the next page number are held in fields shared by all loads;
 * loadData() restarts at page 1 and loadMore() asks for the page after the last one that returned
 * data.
 */
package com.yq.chain.visit.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.VisitListBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;
import com.yq.chain.visit.modle.VisitListModle;
import com.yq.chain.visit.modle.VisitListModleImpl;
import com.yq.chain.visit.view.VisitListView;

public class VisitListPresenter {

    /**
     * Reset to 1 by loadData(), raised only on a page that came back with data, and read by
     * loadMore().
     */
    private int pageInex = 1;//当前页码
    private VisitListView view;//回调
    private VisitListModle modle;//数据请求
    private String dateBgin = "";//选择的时间

    public VisitListPresenter(VisitListView view) {
        this.view = view;
        modle = new VisitListModleImpl();
    }

    /**
     * 加载
     */
    public void loadData(final int page) {
        // The date is sent unchecked, empty if setDateBegin was never called; the offset is 15
        // rows per page, so page 2 starts at row 15.
        modle.loadData((page - 1) * 15, dateBgin, new BaseJsonCallback<VisitListBean>() {
            @Override
            public void onSuccess(Response<VisitListBean> response) {
                try {
                    VisitListBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        VisitListBean data = bean.getResult();
                        // Data exists when the page total from Utils.getPageTotal for the total
                        // count reaches the requested page.
                        if (data != null && Utils.getPageTotal(data.getTotalCount()) >= page) {//有数据
                            pageInex++;
                            view.loadData(bean.getResult());
                        } else if (page == 1) {
                            view.loadData(bean.getResult());
                            view.showMsg("暂无数据");
                        } else {
                            view.showMsg("暂无更多数据");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs when the request ends, success or failure, so the view hears back after
                // every load.
                view.destory();
            }
        });
    }

    /**
     * 加载
     */
    public void loadData() {
        pageInex = 1;
        loadData(pageInex);
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        loadData(pageInex);
    }

    /**
     * 删除
     *
     * @param id
     */
    public void deletePlan(String id) {
        modle.deletePlan(id, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        BaseMsgBean data = bean.getResult();
                        // Only the result code "1" means deleted; a null result throws and the
                        // catch shows the failure message.
                        if ("1".equals(data.getCode())) {
                            view.showMsg("删除成功");
                            view.deteleSuccess();
                        } else if (!StringUtils.isEmpty(data.getMessage())) {
                            view.showMsg("" + data.getMessage());
                        } else {
                            view.showMsg("删除失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showMsg("删除失败");
                }
            }
        });
    }

    /**
     * 设置日期
     * @param dateBegin
     */
    public void setDateBegin(String dateBegin) {
        // Stored as given, null included; the next load sends it.
        LogUtils.e("setDateBegin----------"+dateBegin);
        this.dateBgin = dateBegin;
    }
}
