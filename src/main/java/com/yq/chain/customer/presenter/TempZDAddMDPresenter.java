/*
 * Drives the form for adding or editing a store or dealer. It loads the store-grade choices, sends
 * create or update requests through the model, and fetches city or district lists for the address
 * picker. The add and both update calls share one pattern. Each shows progress first and hides it
 * in onFinish. A reply is a success only when the inner result's code is "1", and then
 * view.storeAddSuccess gets true for an add or false for an update. Otherwise the view shows the
 * server's message, or a generic failure text if that message is empty.
 */
package com.yq.chain.customer.presenter;

import com.yq.chain.BuildConfig;
import com.amap.api.location.AMapLocation;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yq.chain.bean.BaseAddZDMsgBean;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.ProCityCunBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.customer.modle.TempZDAddMDModle;
import com.yq.chain.customer.modle.TempZDAddMDModleImpl;
import com.yq.chain.customer.view.TempZDAddMDView;
import com.yq.chain.utils.JsonParseUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class TempZDAddMDPresenter {

    TempZDAddMDView view;
    TempZDAddMDModle modle;
    /**
     * Only written by setLocation. The add and update methods take the location as a parameter
     * instead.
     */
    private AMapLocation aMapLocation;


    public TempZDAddMDPresenter(TempZDAddMDView view) {
        this.view = view;
        modle = new TempZDAddMDModleImpl();
    }

    public void setLocation(AMapLocation aMapLocation){
        this.aMapLocation = aMapLocation;
    }

    /**
     * Fetches the store-grade options as a raw string and turns them into enum items with
     * JsonParseUtils.parseJsonEnumItems before handing them to the view.
     */
    public void initData() {
        modle.loadDataStoreGrade(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                view.loadDataStoreGrade(JsonParseUtils.parseJsonEnumItems(response.body()));
            }
        });
    }


    /**
     * Shows progress before the request so that onFinish can always hide it, whatever the outcome.
     * The isStore flag and the other inputs go to the model unchanged.
     */
    public void storeAdd(String storeName, String contactPerson, String contactTel, String address, String remark, String storeTypeId, String storeGradeKey, AMapLocation location, BaseSelectBean productStage, ProCityCunBean.Child area, boolean isStore) {
        view.showProgess();
        modle.storeAdd(storeName, contactPerson, contactTel, address, remark, storeTypeId, storeGradeKey, location, productStage, area, isStore, new BaseJsonCallback<BaseAddZDMsgBean>() {
            @Override
            public void onSuccess(Response<BaseAddZDMsgBean> response) {
                try {
                    BaseAddZDMsgBean bean = response.body();
                    // A missing or unsuccessful outer body returns with no message, and onFinish
                    // still hides the progress.
                    if (bean == null || !bean.isSuccess()) {
                        return;
                    }
                    BaseAddZDMsgBean msg = bean.getResult();
                    // Code "1" is the only success value. Then "add succeeded" is shown and the
                    // returned data is passed on with true, which marks this as an add.
                    if ("1".equals(msg.getCode())) {
                        view.showMsg("添加成功");
                        view.storeAddSuccess(true, msg.getData());
                    } else if (!StringUtils.isEmpty(msg.getMessage())) {
                        view.showMsg("" + msg.getMessage());
                    } else {
                        view.showMsg("添加失败");
                    }
                } catch (Exception e) {
                    // Errors while reading the result, such as a null inner result, are only
                    // printed, and the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideProgess();
            }
        });
    }

    /**
     * Works like storeAdd but also sends id and departmentId. On success it reports "modified
     * successfully" and calls storeAddSuccess with false.
     */
    public void storeUpdata(String id, String storeName, String contactPerson, String contactTel, String address, String remark, String storeTypeId, String storeGradeKey, String departmentId, AMapLocation location, BaseSelectBean productStage, ProCityCunBean.Child area, boolean isStore) {
        view.showProgess();
        modle.storeUpdata(id, storeName, contactPerson, contactTel, address, remark, storeTypeId, storeGradeKey, departmentId, location, productStage, area, isStore,
                new BaseJsonCallback<BaseAddZDMsgBean>() {
                    @Override
                    public void onSuccess(Response<BaseAddZDMsgBean> response) {
                        try {
                            BaseAddZDMsgBean bean = response.body();
                            if (bean == null || !bean.isSuccess()) {
                                return;
                            }
                            BaseAddZDMsgBean msg = bean.getResult();
                            if ("1".equals(msg.getCode())) {
                                view.showMsg("修改成功");
                                view.storeAddSuccess(false, msg.getData());
                            } else if (!StringUtils.isEmpty(msg.getMessage())) {
                                view.showMsg("" + msg.getMessage());
                            } else {
                                view.showMsg("修改失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgess();
                    }
                });
    }

    /**
     * The dealer version of storeUpdata, with the same handling of the reply but no isStore flag.
     */
    public void dealerUpdata(String id, String storeName, String contactPerson, String contactTel, String address, String remark, String storeTypeId, String storeGradeKey, String departmentId, AMapLocation location, BaseSelectBean productStage, ProCityCunBean.Child area) {
        view.showProgess();
        modle.dealerUpdata(id, storeName, contactPerson, contactTel, address, remark, storeTypeId, storeGradeKey, departmentId, location, productStage, area,
                new BaseJsonCallback<BaseAddZDMsgBean>() {
                    @Override
                    public void onSuccess(Response<BaseAddZDMsgBean> response) {
                        try {
                            BaseAddZDMsgBean bean = response.body();
                            if (bean == null || !bean.isSuccess()) {
                                return;
                            }
                            BaseAddZDMsgBean msg = bean.getResult();
                            if ("1".equals(msg.getCode())) {
                                view.showMsg("修改成功");
                                view.storeAddSuccess(false, msg.getData());
                            } else if (!StringUtils.isEmpty(msg.getMessage())) {
                                view.showMsg("" + msg.getMessage());
                            } else {
                                view.showMsg("修改失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgess();
                    }
                });
    }

    /**
     * 获取市、区数据
     */
    public void loadAreaData(String name, String Code) {
        LogUtils.e("--------"+name+"---"+Code);
        // Code and Name are added only when non-empty, so the query holds whichever of the two was
        // given.
        Map<String, String> par = new HashMap<>();
        if (!StringUtils.isEmpty(Code)) {
            par.put("Code", Code);
        }
        if (!StringUtils.isEmpty(name)) {
            par.put("Name", name);
        }
        // If both are empty, no request is made and the view is not called.
        if (par.size() > 0) {
            OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetDistrictsByCode", this, par, new BaseJsonCallback<ProCityCunBean>() {
                @Override
                public void onSuccess(Response<ProCityCunBean> response) {
                    try {
                        ProCityCunBean bean = response.body();
                        // The view gets the area list only for a successful body with a non-null
                        // result. Otherwise nothing happens, because no progress was shown for
                        // this request.
                        if (bean == null || !bean.isSuccess() || bean.getResult() == null) {
                            return;
                        }
                        view.loadDataAreas(bean.getResult());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });


        }
    }
}
