/*
 * Sends route requests through an AddLuXianModleImpl and reports the outcomes to an AddLuXianView:
 * loadDepartmentData fetches departments, and saveRoute submits a route with its customers while a
 * progress indicator shows. Every callback ends in view calls, so the view must stay usable until
 * replies arrive.
 */
package com.yq.chain.visit.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.CustomerChild;
import com.yq.chain.bean.DepartmentBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.visit.modle.AddLuXianModle;
import com.yq.chain.visit.modle.AddLuXianModleImpl;
import com.yq.chain.visit.view.AddLuXianView;

import java.util.List;
import java.util.Map;

public class AddLuXianPresenter {

    private AddLuXianView view;
    private AddLuXianModle modle;

    public AddLuXianPresenter(AddLuXianView view) {
        this.view = view;
        modle = new AddLuXianModleImpl();
    }

    /**
     * 加载数据
     */
    public void loadDepartmentData() {
        // Only a non-null, successful body reaches the view; otherwise, and on any exception,
        // nothing is shown.
        modle.loadDepartmentData(new BaseJsonCallback<DepartmentBean>() {
            @Override
            public void onSuccess(Response<DepartmentBean> response) {
                try {
                    DepartmentBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        view.loadDepartmentSuccess(bean.getResult());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void saveRoute(String id, BaseSelectBean province,BaseSelectBean department, String name,
                          String remark, List<CustomerChild> list) {
        view.showProgess();
        // department must be non-null, as its code is read before the request is sent; province
        // goes over as the whole bean.
        modle.saveRoute(id, province, department.getCode(), name, remark, list,
                new BaseJsonCallback<BaseMsgBean>() {
                    @Override
                    public void onSuccess(Response<BaseMsgBean> response) {
                        try {
                            BaseMsgBean bean = response.body();
                            // A null body throws here and is only logged; on success any server
                            // message is shown before saveSuccess.
                            if (bean.isSuccess()) {
                                if (bean.getResult() != null && !StringUtils.isEmpty(bean.getResult().getMessage())) {
                                    view.showMsg(bean.getResult().getMessage());
                                }
                                view.saveSuccess();
                            } else if(!StringUtils.isEmpty(bean.getError())){
                                // The error text is parsed as a JSON object and its message key
                                // shown, so {"message":"x"} shows x; text that fails to parse
                                // throws and is only logged.
                                Map errorMap = new Gson().fromJson(bean.getError(), Map.class);
                                if (errorMap != null && !StringUtils.isEmpty((String) errorMap.get("message"))) {
                                    view.showMsg((String) errorMap.get("message"));
                                } else {
                                    view.showMsg("保存失败");
                                }
                            } else {
                                view.showMsg("保存失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs when the request ends, so the progress shown before saving is
                        // hidden whatever the outcome.
                        view.hideProgess();
                    }
                });
    }
}
