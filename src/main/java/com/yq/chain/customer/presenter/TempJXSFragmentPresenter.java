/*
 * Loads a filtered, paged list of customer records into TempJXSFragmentView, 15 per page. It keeps
 * its own page counter, filter fields and location, with no customer-type key. loadData() starts
 * again from page 1, while loadMore() requests whatever page pageInex holds. That counter only
 * advances after the server's total shows the requested page exists, and every request finishes
 * with view.destory().
 */
package com.yq.chain.customer.presenter;

import com.amap.api.location.AMapLocation;
import com.lzy.okgo.model.Response;
import com.yq.chain.bean.CustomerBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.customer.modle.TempJXSFragmentModle;
import com.yq.chain.customer.modle.TempJXSFragmentModleImpl;
import com.yq.chain.customer.view.TempJXSFragmentView;
import com.yq.chain.utils.Utils;

public class TempJXSFragmentPresenter {

    TempJXSFragmentView view;
    TempJXSFragmentModle modle;

    /**
     * The next page loadMore() will fetch. It is reset to 1 by loadData() and advanced only by an
     * accepted response.
     */
    private int pageInex = 1;

    private String keyword = "";
    private String region;
    private boolean isOnlyNearBy = true;
    private String districtsId;
    private String storeGradeKey;
    private String departmentId;
    private String storeTypeId;

    private AMapLocation location;

    public TempJXSFragmentPresenter(TempJXSFragmentView view) {
        this.view = view;
        modle = new TempJXSFragmentModleImpl();
    }

    /**
     * Forwards the given filters, with keyword placed before the location field in the model call.
     * The start index is (page - 1) * 15, so page 2 starts at 15.
     */
    public void loadData(final int page, String keyword, String region, boolean isOnlyNearBy,
                         String districtsId, String storeGradeKey, String departmentId, String storeTypeId) {
        modle.loadData((page - 1) * 15, keyword, location, region, isOnlyNearBy,
                districtsId, storeGradeKey, departmentId, storeTypeId, new BaseJsonCallback<CustomerBean>() {


                    @Override
                    public void onSuccess(Response<CustomerBean> response) {
                        try {
                            CustomerBean bean = response.body();
                            if (bean == null || !bean.isSuccess()) {
                                return;
                            }
                            CustomerBean msg = bean.getResult();
                            // Compares the page count from Utils.getPageTotal(totalCount) with the
                            // requested page. A null result or too few pages leaves pageInex
                            // unchanged, so the next loadMore() asks for the same page again.
                            if (msg != null && Utils.getPageTotal(msg.getTotalCount()) >= page) {
                                pageInex++;
                                view.loadData(bean.getResult());
                            } else {
                                // For page 1 the possibly null result still reaches the view,
                                // followed by "no data". For later pages only "no more data" is
                                // shown.
                                if (page == 1) {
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
                        // Reached after every request, whatever onSuccess did.
                        view.destory();
                    }
                });
    }

    public void loadData() {
        pageInex = 1;
        loadData(pageInex, keyword, region, isOnlyNearBy, districtsId, storeGradeKey, departmentId, storeTypeId);
    }

    public void loadMore() {
        loadData(pageInex, keyword, region, isOnlyNearBy, districtsId, storeGradeKey, departmentId, storeTypeId);
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setOnlyNearBy(boolean onlyNearBy) {
        isOnlyNearBy = onlyNearBy;
    }

    public void setDistrictsId(String districtsId) {
        this.districtsId = districtsId;
    }

    public void setStoreGradeKey(String storeGradeKey) {
        this.storeGradeKey = storeGradeKey;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setStoreTypeId(String storeTypeId) {
        this.storeTypeId = storeTypeId;
    }
}
