/*
 * Drives the stock transfer detail screen: each public method shows progress on the view, asks the
 * model for one request and turns the callback into view calls. Loading passes the reply's result
 * to the view. The six actions share one pattern: when the reply body reports success, a result
 * code of "1" triggers a fixed success message and the matching success hook; otherwise the
 * server's message or a fixed failure text is shown. Progress is hidden in onFinish for every
 * request.
 */
package com.yq.chain.cxps.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.StockTransferDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.cxps.modle.StockTransferDetailModle;
import com.yq.chain.cxps.modle.StockTransferDetailModleImpl;
import com.yq.chain.cxps.view.StockTransferDetailView;
import com.yq.chain.utils.StringUtils;

 public class StockTransferDetailPresenter {
    private StockTransferDetailView view;
    /**
     * Always the StockTransferDetailModleImpl built in the constructor.
     */
    private StockTransferDetailModle modle;

    public StockTransferDetailPresenter(StockTransferDetailView view) {
        this.view = view;
        modle=new StockTransferDetailModleImpl();
    }

    public void loadData(String id){
        // Progress is raised before the request so that the onFinish below can balance it.
        view.showProgess();
        modle.loadData(id, new BaseJsonCallback<StockTransferDetailBean>() {
            @Override
            public void onSuccess(Response<StockTransferDetailBean> response) {
                try {
                    StockTransferDetailBean bean=response.body();
                    // A null body or an unsuccessful flag leaves the view unchanged, apart from
                    // hiding progress.
                    if (null!=bean&&bean.isSuccess()){
                        view.loadData(bean.getResult());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    view.showMsg(e.getMessage());
                }
            }

            @Override
            public void onFinish() {
                // OkGo calls onFinish after success or failure, so the progress indicator is
                // cleared in both cases.
                super.onFinish();
                view.hideProgess();
            }
        });
    }

    /**
     * Asks the server to approve the order and, on a success code, calls verifySuccess so the
     * screen can react.
     */
    public void verifyOrder(String id, String rowVer) {
        view.showProgess();
        modle.verifyOrder(id, rowVer, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean=response.body();
                    if (null!=bean&&bean.isSuccess()){
                        // The outer isSuccess only gates reading; the business outcome lies in the
                        // nested result's code and message.
                        BaseMsgBean result=bean.getResult();
                        // "1" is the single success value, and any other code falls through to the
                        // message branches. For example, code "0" with a message shows that
                        // message verbatim, while without one the fixed failure text appears.
                        if ("1".equals(result.getCode())){
                            view.showMsg("审核成功");
                            view.verifySuccess();
                        }else if (!StringUtils.isEmpty(result.getMessage())){
                            view.showMsg(""+result.getMessage());
                        }else {
                            view.showMsg("审核失败");
                        }
                    }
                }catch (Exception e){
                    // Exceptions here are only printed, so the user sees no message, though
                    // onFinish still hides progress.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // As in loadData, this runs whatever the outcome, so a rejected approval still
                // clears progress.
                super.onFinish();
                view.hideProgess();
            }
        });

    }

    /**
     * Follows the same flow as verifyOrder against the UnApprove endpoint, ending in
     * unVerifySuccess.
     */
    public void reVerifyOrder(String id, String rowVer) {
        view.showProgess();
        modle.reVerifyOrder(id, rowVer, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean=response.body();
                    if (null!=bean&&bean.isSuccess()){
                        BaseMsgBean result=bean.getResult();
                        if ("1".equals(result.getCode())){
                            view.showMsg("反审核成功");
                            view.unVerifySuccess();
                        }else if (!StringUtils.isEmpty(result.getMessage())){
                            view.showMsg(""+result.getMessage());
                        }else {
                            view.showMsg("反审核失败");
                        }
                    }
                }catch (Exception e){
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
     * Follows the same flow against Submit, ending in submitSuccess.
     */
    public void submitOrder(String id, String rowVer) {
        view.showProgess();
        modle.submitOrder(id, rowVer, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean=response.body();
                    if (null!=bean&&bean.isSuccess()){
                        BaseMsgBean result=bean.getResult();
                        if ("1".equals(result.getCode())){
                            view.showMsg("提交成功");
                            view.submitSuccess();
                        }else if (!StringUtils.isEmpty(result.getMessage())){
                            view.showMsg(""+result.getMessage());
                        }else {
                            view.showMsg("提交失败");
                        }
                    }
                }catch (Exception e){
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
     * Follows the same flow against UnSubmit, ending in unSubmitSuccess.
     */
    public void unSubmitOrder(String id, String rowVer) {
        view.showProgess();
        modle.unSubmitOrder(id, rowVer, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean=response.body();
                    if (null!=bean&&bean.isSuccess()){
                        BaseMsgBean result=bean.getResult();
                        if ("1".equals(result.getCode())){
                            view.showMsg("反提交成功");
                            view.unSubmitSuccess();
                        }else if (!StringUtils.isEmpty(result.getMessage())){
                            view.showMsg(""+result.getMessage());
                        }else {
                            view.showMsg("反提交失败");
                        }
                    }
                }catch (Exception e){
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
     * Follows the same flow against Execute, ending in executeSuccess.
     */
    public void executeOrder(String id, String rowVer) {
        view.showProgess();
        modle.executeOrder(id, rowVer, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean=response.body();
                    if (null!=bean&&bean.isSuccess()){
                        BaseMsgBean result=bean.getResult();
                        if ("1".equals(result.getCode())){
                            view.showMsg("执行成功");
                            view.executeSuccess();
                        }else if (!StringUtils.isEmpty(result.getMessage())){
                            view.showMsg(""+result.getMessage());
                        }else {
                            view.showMsg("执行失败");
                        }
                    }
                }catch (Exception e){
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
     * Follows the same flow against Delete, sent through the delete helper, ending in
     * deleteSuccess.
     */
    public void deleteOrder(String id, String rowVer) {
        view.showProgess();
        modle.deleteOrder(id, rowVer, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean=response.body();
                    if (null!=bean&&bean.isSuccess()){
                        BaseMsgBean result=bean.getResult();
                        if ("1".equals(result.getCode())){
                            view.showMsg("删除成功");
                            view.deleteSuccess();
                        }else if (!StringUtils.isEmpty(result.getMessage())){
                            view.showMsg(""+result.getMessage());
                        }else {
                            view.showMsg("删除失败");
                        }
                    }
                }catch (Exception e){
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
}
