/*
 * Drives a receipt detail screen. It fetches one receipt for ReceiptDetailView and sends its
 * workflow actions through ReceiptDetailModle: delete, submit, reverse submit, verify, reverse
 * verify and execute. Every method shows the progress indicator before the request and hides it in
 * onFinish. Each action reads the outer bean's success flag, then the inner result's code. Code
 * "1" shows a success message and calls the matching view callback; anything else shows the
 * server's message or a fixed failure text. Exceptions while reading a response are printed and
 * swallowed, leaving the view unchanged.
 */
package com.yq.chain.sale.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.ReceiptDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.sale.modle.ReceiptDetailModle;
import com.yq.chain.sale.modle.ReceiptDetailModleImpl;
import com.yq.chain.sale.view.ReceiptDetailView;
import com.yq.chain.utils.StringUtils;

public class ReceiptDetailPresenter {
    private ReceiptDetailView view;
    private ReceiptDetailModle modle;

    public ReceiptDetailPresenter(ReceiptDetailView view) {
        this.view = view;
        // The model is created here rather than passed in, so each presenter works with its own
        // ReceiptDetailModle instance.
        modle = new ReceiptDetailModleImpl();
    }

    /**
     * Fetches the receipt for orderId. Only a response whose bean reports success reaches
     * view.loadData, so a failed or empty response leaves the screen as it was, apart from hiding
     * the progress indicator.
     */
    public void loadData(String orderId) {
        view.showProgess();
        modle.loadData(orderId, new BaseJsonCallback<ReceiptDetailBean>() {
            @Override
            public void onSuccess(Response<ReceiptDetailBean> response) {
                try {
                    ReceiptDetailBean bean = response.body();
                    // Success is checked at the outer bean, and the displayed payload is the
                    // nested object returned by getResult.
                    if (bean != null && bean.isSuccess()) {
                        view.loadData(bean.getResult());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // onFinish runs after the success handler, so the progress shown at the start is
            // hidden even when the handler threw or the server reported failure.
            @Override
            public void onFinish() {
                super.onFinish();
                view.hideProgess();
            }
        });
    }

    /**
     * Asks the model to delete orderId on behalf of userId; deleteSuccess is called only when the
     * inner result code equals "1".
     */
    public void delOrder(String orderId, String userId) {
        view.showProgess();
        modle.deleteOrder(orderId, userId, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean = response.body();
                    // isSuccess on the outer bean only gates whether the result is examined.
                    // Whether the delete took effect is carried by the nested result's code, and a
                    // bean that fails here produces no message at all.
                    if (bean != null && bean.isSuccess()) {
                        BaseMsgBean result = bean.getResult();
                        // Comparing as "1".equals(...) keeps a null code from throwing; a null
                        // code simply falls to the failure branch.
                        if ("1".equals(result.getCode())) {
                            view.showMsg("删除成功");
                            view.deleteSuccess();
                        } else {
                            // The server's own message takes priority over the fixed failure text
                            // whenever it is non-empty.
                            if (!StringUtils.isEmpty(result.getMessage())) {
                                view.showMsg("" + result.getMessage());
                            } else {
                                view.showMsg("删除失败");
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
     * Reverses a submission with the same two-level check as delOrder, ending in reSubmitSuccess
     * on code "1" or a failure message otherwise.
     */
    public void reSubmitOrder(String orderId, String userId) {
        view.showProgess();
        modle.reSubmitOrder(orderId, userId, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        BaseMsgBean result = bean.getResult();
                        if ("1".equals(result.getCode())) {
                            view.showMsg("反提交成功");
                            view.reSubmitSuccess();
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
     * Marks the order verified. On code "1" the view gets a success message and verifySuccess;
     * otherwise it gets the server message or the fixed verify-failed text.
     */
    public void verifyOrder(String orderId, String userId) {
        view.showProgess();
        modle.verifyOrder(orderId, userId, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        BaseMsgBean result = bean.getResult();
                        if ("1".equals(result.getCode())) {
                            view.showMsg("审核成功");
                            view.verifySuccess();
                        } else {
                            if (!StringUtils.isEmpty(result.getMessage())) {
                                view.showMsg("" + result.getMessage());
                            } else {
                                view.showMsg("审核失败");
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
     * Undoes a verification; reVerifySuccess follows code "1", and any other code leaves the view
     * with only a message.
     */
    public void reVerifyOrder(String orderId, String userId) {
        view.showProgess();
        modle.reVerifyOrder(orderId, userId, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        BaseMsgBean result = bean.getResult();
                        if ("1".equals(result.getCode())) {
                            view.showMsg("反审核成功");
                            view.reVerifySuccess();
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
     * Execute is the only action that also sends a remark. The model receives it after orderId and
     * userId, and executeSuccess follows code "1".
     */
    public void executeOrder(String orderId, String userId, String remark) {
        view.showProgess();
        modle.executeOrder(orderId, userId, remark, new BaseJsonCallback<BaseMsgBean>() {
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

    /**
     * Submits the order. The success text and submitSuccess appear only when the inner code is
     * "1", so a bean with isSuccess true but another code still counts as failure.
     */
    public void submitOrder(String orderId, String userId) {
        view.showProgess();
        modle.submitOrder(orderId, userId, new BaseJsonCallback<BaseMsgBean>() {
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
}
