/*
 * Connects the department list screen to its data source by creating the model and forwarding
 * successful results to the view. loadData starts the request, and the view hears back only
 * through loadDepartmentSuccess.
 */
package com.yq.chain.txl.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.DepartmentBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.txl.modle.TxlListModle;
import com.yq.chain.txl.modle.TxlListModleImpl;
import com.yq.chain.txl.view.TxlListView;

public class TxlListPresenter {
    TxlListView view;
    TxlListModle modle;
    public TxlListPresenter(TxlListView view) {
        this.view = view;
        modle = new TxlListModleImpl();
    }

    public void loadData(){
        modle.loadDepartmentData(new BaseJsonCallback<DepartmentBean>() {
            @Override
            public void onSuccess(Response<DepartmentBean> response) {
                try {
                    DepartmentBean data = response.body();
                    // The view is called only when a body arrived and reports success. A null
                    // body, a failed flag or a transport error leaves the screen unchanged,
                    // because onSuccess is the only callback overridden here.
                    if (data != null && data.isSuccess()) {
                        view.loadDepartmentSuccess(data.getResult());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
