/*
 * Loads a paged visit history between a chosen start and end date, optionally for one employee,
 * and deletes visit plans, reporting to a VisitHistoryView. The filters and the next page number
 * live in fields, so the setters must run before loadData() or loadMore(). loadData() restarts at
 * page 1 and loadMore() asks for the page after the last one that returned data.
 */
package com.yq.chain.visit.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.VisitHistryBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;
import com.yq.chain.visit.modle.VisitHistoryModle;
import com.yq.chain.visit.modle.VisitHistoryModleImpl;
import com.yq.chain.visit.view.VisitHistoryView;

public class VisitHistoryPresenter {

    /**
     * Reset to 1 by loadData(), raised only when a requested page comes back with data, and read
     * by loadMore().
     */
    private int pageInex = 1;//当前页码
    private VisitHistoryView view;//回调
    private VisitHistoryModle modle;//数据请求
    private String beginDate = "";//选择的开始时间
    private String endDate = "";//结束时间
    /**
     * Sent as given, with no emptiness check, unlike the two dates.
     */
    private String businessUserId = "";//分配的员工

    public VisitHistoryPresenter(VisitHistoryView view) {
        this.view = view;
        modle = new VisitHistoryModleImpl();
    }

    /**
     * 加载
     *
     * @param page
     */
    public void loadData(final int page) {
        // Without both dates no request is sent and only a prompt is shown, so view.destory is not
        // called either.
        if (StringUtils.isEmpty(beginDate)) {
            view.showMsg("请选择开始时间");
            return;
        }
        if (StringUtils.isEmpty(endDate)) {
            view.showMsg("请选择结束时间");
            return;
        }
        // Rows are offset 15 per page: page 3 starts at row 30.
        modle.loadData((page - 1) * 15, beginDate, endDate, businessUserId, new BaseJsonCallback<VisitHistryBean>() {
            @Override
            public void onSuccess(Response<VisitHistryBean> response) {
                try {
                    VisitHistryBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        VisitHistryBean data = bean.getResult();
                        // The page has data when the page total that Utils.getPageTotal gives for
                        // the total count reaches it; asking for page 2 needs at least 2 pages.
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
                        // Deletion succeeded only when the result code is the string "1"; a null
                        // result throws and the catch shows the failure message.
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
     * 设置开始时间
     *
     * @param date
     */
    public void setBeginDate(String date) {
        // Null or empty input becomes "", which loadData then rejects.
        if (!StringUtils.isEmpty(date)) {
            beginDate = date;
        } else {
            beginDate = "";
        }
    }

    /**
     * 设置结束时间
     *
     * @param date
     */
    public void setEndDate(String date) {
        if (!StringUtils.isEmpty(date)) {
            endDate = date;
        } else {
            endDate = "";
        }
    }

    public void setBusinessUserId(String orgBusinessId){
        businessUserId = orgBusinessId;
    }
}
