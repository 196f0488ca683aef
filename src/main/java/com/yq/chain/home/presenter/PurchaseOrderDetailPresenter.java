/*
 * Drives the purchase order detail screen. Each public method shows a progress indicator, calls
 * the matching model method and reacts to the asynchronous answer on the view. The read passes the
 * order's result straight to the view. Each action checks the outer success flag and then the
 * inner result code. It tells the view to update its state only when that code is "1", and
 * otherwise it shows the server's message or a fixed failure text. Progress is hidden in onFinish,
 * not in onSuccess, so the indicator is cleared whichever way the request ends.
 */
package com.yq.chain.home.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.PurchaseOrderDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.home.modle.PurchaseOrderDetailModle;
import com.yq.chain.home.modle.PurchaseOrderDetailModleImpl;
import com.yq.chain.home.view.PurchaseOrderDetailView;
import com.yq.chain.utils.StringUtils;

public class PurchaseOrderDetailPresenter {

    private PurchaseOrderDetailView view;
    /**
     * Fixed in the constructor to PurchaseOrderDetailModleImpl, so this presenter always uses the
     * network-backed model.
     */
    private PurchaseOrderDetailModle modle;

    public PurchaseOrderDetailPresenter(PurchaseOrderDetailView view) {
        this.view = view;
        modle = new PurchaseOrderDetailModleImpl();
    }

    /**
     * Loads one order. Only bean.getResult() is handed to the view, not the whole envelope.
     */
    public void loadData(String id) {
        view.showProgess();
        modle.loadData(id, new BaseJsonCallback<PurchaseOrderDetailBean>() {
            @Override
            public void onSuccess(Response<PurchaseOrderDetailBean> response) {
                try {
                    PurchaseOrderDetailBean bean = response.body();
                    // A null body or a false success flag changes nothing on screen; onFinish
                    // still hides the progress indicator.
                    if (bean != null && bean.isSuccess()) {
                        view.loadData(bean.getResult());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions raised while unpacking or displaying the order are shown to the
                    // user as their message text. The action methods below only print the stack
                    // trace.
                    view.showMsg(e.getMessage());
                }
            }

            @Override
            public void onFinish() {
                // super.onFinish() runs first, so whatever BaseJsonCallback does on finish happens
                // before the indicator is hidden.
                super.onFinish();
                view.hideProgess();
            }
        });
    }

    /**
     * Sends an approve request. The outcome is decided in two steps: bean.isSuccess() on the
     * envelope, then result.getCode() inside it.
     */
    public void verifyOrder(String id, String rowVer) {
        view.showProgess();
        modle.verifyOrder(id, rowVer, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        // The inner BaseMsgBean carries the action's own code and message, which
                        // are separate from the envelope's success flag.
                        BaseMsgBean result = bean.getResult();
                        // Only the string "1" counts as success. Putting the literal first means a
                        // null code falls into the else branch instead of throwing. Example: code
                        // "0" with message "x" shows "x"; code "0" with an empty message shows the
                        // fixed failure text.
                        if ("1".equals(result.getCode())) {
                            view.showMsg("审核成功");
                            view.verifySuccess();
                        } else {
                            // StringUtils.isEmpty chooses between the server's message and the
                            // fixed text, so an empty server message never reaches showMsg.
                            if (!StringUtils.isEmpty(result.getMessage())) {
                                view.showMsg("" + result.getMessage());
                            } else {
                                view.showMsg("审核失败");
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors here are only printed; the user sees no message, but onFinish still
                    // hides progress.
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
     * Same two-step check as verifyOrder, sent to the unapprove endpoint; on code "1",
     * view.unVerifySuccess() runs after the message.
     */
    public void reVerifyOrder(String id, String rowVer) {
        view.showProgess();
        modle.reVerifyOrder(id, rowVer, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        BaseMsgBean result = bean.getResult();
                        if ("1".equals(result.getCode())) {
                            view.showMsg("反审核成功");
                            view.unVerifySuccess();
                        } else {
                            if (!StringUtils.isEmpty(result.getMessage())) {
                                view.showMsg("" + result.getMessage());
                            } else {
                                view.showMsg("反审核失败");
                            }
                        }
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
     * Same flow for submit; on code "1", view.submitSuccess() runs after the success message.
     */
    public void submitOrder(String id, String rowVer) {
        view.showProgess();
        modle.submitOrder(id, rowVer, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        BaseMsgBean result = bean.getResult();
                        if ("1".equals(result.getCode())) {
                            view.showMsg("提交成功");
                            view.submitSuccess();
                        } else {
                            if (!StringUtils.isEmpty(result.getMessage())) {
                                view.showMsg("" + result.getMessage());
                            } else {
                                view.showMsg("提交失败");
                            }
                        }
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
     * Same flow for unsubmit; on code "1", view.unSubmitSuccess() runs after the message.
     */
    public void unSubmitOrder(String id, String rowVer) {
        view.showProgess();
        modle.unSubmitOrder(id, rowVer, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        BaseMsgBean result = bean.getResult();
                        if ("1".equals(result.getCode())) {
                            view.showMsg("反提交成功");
                            view.unSubmitSuccess();
                        } else {
                            if (!StringUtils.isEmpty(result.getMessage())) {
                                view.showMsg("" + result.getMessage());
                            } else {
                                view.showMsg("反提交失败");
                            }
                        }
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
     * Same flow for execute. paymentType is handed to the model along with id and rowVer, and
     * view.executeSuccess() runs on code "1".
     */
    public void executeOrder(String id, String rowVer, String paymentType) {
        view.showProgess();
        modle.executeOrder(id, rowVer, paymentType, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        BaseMsgBean result = bean.getResult();
                        if ("1".equals(result.getCode())) {
                            view.showMsg("执行成功");
                            view.executeSuccess();
                        } else {
                            if (!StringUtils.isEmpty(result.getMessage())) {
                                view.showMsg("" + result.getMessage());
                            } else {
                                view.showMsg("执行失败");
                            }
                        }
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
}
