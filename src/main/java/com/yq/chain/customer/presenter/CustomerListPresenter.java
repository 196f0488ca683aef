/*
 * Pages a customer list from the server, 15 per page, for the customer type fixed at construction,
 * and passes each accepted page to CustomerListView. The filters and the map location sit in
 * fields that the setters fill. loadData() restarts at page 1 and loadMore() asks for the page
 * held in pageInex. pageInex only moves on when the server reports at least that many pages.
 */
package com.yq.chain.customer.presenter;

import com.amap.api.location.AMapLocation;
import com.lzy.okgo.model.Response;
import com.yq.chain.bean.CustomerBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.customer.modle.CustomerListModle;
import com.yq.chain.customer.modle.CustomerListModleImpl;
import com.yq.chain.customer.view.CustomerListView;
import com.yq.chain.utils.Utils;

public class CustomerListPresenter {

    CustomerListView view;
    CustomerListModle modle;

    /**
     * The 1-based page that loadMore() asks for next. loadData() resets it to 1, and each accepted
     * page raises it by one.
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
    /**
     * Set once by the constructor and sent with every request, unlike the filters, which can be
     * changed through setters.
     */
    private String customerTypeKey;

    public CustomerListPresenter(CustomerListView view, String customerTypeKey) {
        this.view = view;
        this.customerTypeKey = customerTypeKey;
        modle = new CustomerListModleImpl();
    }

    /**
     * Sends the filter arguments rather than the fields, but always takes the location from the
     * field. The 1-based page becomes a start index of (page - 1) * 15, so page 1 gives 0 and page
     * 3 gives 30.
     */
    public void loadData(final int page, String keyword, String region, boolean isOnlyNearBy,
                         String districtsId, String storeGradeKey, String departmentId, String storeTypeId) {
        modle.loadData((page - 1) * 15, customerTypeKey, location, keyword, region, isOnlyNearBy,
                districtsId, storeGradeKey, departmentId, storeTypeId, new BaseJsonCallback<CustomerBean>() {


                    @Override
                    public void onSuccess(Response<CustomerBean> response) {
                        try {
                            CustomerBean bean = response.body();
                            if (bean == null || !bean.isSuccess()) {
                                return;
                            }
                            CustomerBean msg = bean.getResult();
                            // A page is accepted only if the page count that Utils.getPageTotal
                            // derives from totalCount is at least page. If that count is 2, a
                            // request for page 3 goes to the else branch and pageInex stays at 3.
                            if (msg != null && Utils.getPageTotal(msg.getTotalCount()) >= page) {
                                pageInex++;
                                view.loadData(bean.getResult());
                            } else {
                                // On page 1 the result, which may be null here, still goes to the
                                // view before the "no data" message. Later pages only get the "no
                                // more data" message.
                                if (page == 1) {
                                    view.loadData(bean.getResult());
                                    view.showMsg("暂无数据");
                                } else {
                                    view.showMsg("暂无更多数据");
                                }
                            }
                        } catch (Exception e) {
                            // An exception while reading the body is only printed, so the view
                            // gets neither data nor a message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs when the request ends, including after onSuccess returns early on a
                        // missing or unsuccessful body.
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
