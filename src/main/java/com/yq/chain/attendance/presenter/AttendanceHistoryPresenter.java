/*
 * Drives paged loading of attendance history between the model and the view. loadData() restarts
 * at page 1, and loadMore() requests the page held in pageInex. Both reach loadData(int), which
 * turns the page into a 15-row skip offset and forwards the stored date range.
 */
package com.yq.chain.attendance.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.attendance.modle.AttendanceHistoryModle;
import com.yq.chain.attendance.modle.AttendanceHistoryModleImpl;
import com.yq.chain.attendance.view.AttendanceHistoryView;
import com.yq.chain.bean.AttendanceListBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.Utils;

public class AttendanceHistoryPresenter {

    AttendanceHistoryView view;
    AttendanceHistoryModle modle;
    /**
     * Next page to fetch. It advances only when a page is accepted, so after an empty or failed
     * response loadMore() asks for the same page again.
     */
    private int pageInex = 1;
    private String beginDate = "";
    private String endDate = "";

    public AttendanceHistoryPresenter(AttendanceHistoryView view) {
        this.view = view;
        modle = new AttendanceHistoryModleImpl();
    }

    public String getBeginDate() {
        return beginDate;
    }
    public String getEndDate() {
        return endDate;
    }

    /**
     * New dates take effect only on the next request, and they do not reset pageInex.
     */
    public void setBeginAndEndDate(String beginDate, String endDate) {
        this.beginDate = beginDate;
        this.endDate = endDate;
    }

    public void loadData(final int page){
        modle.loadData((page-1)*15, beginDate, endDate,
                new BaseJsonCallback<AttendanceListBean>() {
                    @Override
                    public void onSuccess(Response<AttendanceListBean> response) {
                        try {
                            AttendanceListBean bean = response.body();
                            if (bean != null) {
                                if (bean.isSuccess()) {
                                    AttendanceListBean result = bean.getResult();
                                    // A page is accepted only when it lies within the page count
                                    // Utils.getPageTotal reports for the total. Past that count,
                                    // page 1 still hands the view its items, possibly null, along
                                    // with a no-data message, while later pages only show a
                                    // no-more-data message.
                                    if (result != null && Utils.getPageTotal(result.getTotalCount()) >= page) {
                                        pageInex++;
                                        view.loadData(result.getItems());
                                    }else{
                                        if (page == 1){
                                            view.loadData(result != null ? result.getItems() : null);
                                            view.showMsg("暂无数据");
                                        }else{
                                            view.showMsg("暂无更多数据");
                                        }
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
                        // Runs when the request ends, so the view gets destory after success and
                        // failure alike.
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

}
