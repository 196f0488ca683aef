/*
 * Drives a delivery-order detail screen. Each public method shows the view's progress indicator,
 * forwards the order id and rowVer (plus any extra fields) to a DeliverOrderDetailModle, and turns
 * the reply into a message and a view callback. The view and model are held for the presenter's
 * lifetime, so replies that arrive later still reach the same view. All action replies share one
 * decision: a body with isSuccess true and a result code of exactly "1" counts as success.
 * Otherwise a non-empty server message is shown as is, or else a fixed failure text; each onFinish
 * override hides the indicator.
 */
package com.yq.chain.sale.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.SaleOrderDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.sale.modle.DeliverOrderDetailModle;
import com.yq.chain.sale.modle.DeliverOrderDetailModleImpl;
import com.yq.chain.sale.view.DeliverOrderDetailView;
import com.yq.chain.utils.StringUtils;

public class DeliverOrderDetailPresenter {

    private DeliverOrderDetailView view;
    private DeliverOrderDetailModle modle;

    /**
     * The model is always created here as DeliverOrderDetailModleImpl; only the view is supplied
     * by the caller.
     */
    public DeliverOrderDetailPresenter(DeliverOrderDetailView view) {
        this.view = view;
        this.modle = new DeliverOrderDetailModleImpl();
    }

    /**
     * Loads the order and passes only bean.getResult() to the view. A missing body or isSuccess
     * false leaves the view unchanged, and any exception while unpacking is printed and swallowed.
     */
    public void loadData(String id) {
        view.showProgess();
        modle.loadData(id, new BaseJsonCallback<SaleOrderDetailBean>() {
            @Override
            public void onSuccess(Response<SaleOrderDetailBean> response) {
                try {
                    SaleOrderDetailBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        view.loadData(bean.getResult());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish() {
                // hideProgess sits in onFinish rather than in onSuccess, so the indicator is
                // cleared even when onSuccess returns early or throws.
                super.onFinish();
                view.hideProgess();
            }
        });

    }

    /**
     * 删除订单
     *
     * @param id
     * @param rowVer
     */
    public void delOrder(String id, String rowVer) {

        view.showProgess();
        modle.deleteOrder(id, rowVer, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        BaseMsgBean result = bean.getResult();
                        // Success needs both the outer isSuccess flag and an inner code equal to
                        // "1". A null result throws here and is caught below, so in that case the
                        // user sees no message at all.
                        if ("1".equals(result.getCode())) {
                            view.showMsg("删除成功");
                            view.deleteSuccess();
                        } else if (!StringUtils.isEmpty(result.getMessage())) {
                            view.showMsg("" + result.getMessage());
                        } else {
                            view.showMsg("删除失败");
                        }
                    }
                } catch (Exception e) {
                    // An exception ends handling without a message, but onFinish still runs and
                    // hides the indicator.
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
     * 反提交订单
     *
     * @param id
     * @param rowVer
     */
    public void reSubmitOrder(String id, String rowVer) {
        view.showProgess();
        // Reply handling is the same three-way outcome as delete; a code of "1" calls
        // reSubmitSuccess on the view.
        modle.reSubmitOrder(id, rowVer, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        BaseMsgBean result = bean.getResult();
                        if ("1".equals(result.getCode())) {
                            view.showMsg("反提交成功");
                            view.reSubmitSuccess();
                        } else if (!StringUtils.isEmpty(result.getMessage())) {
                            view.showMsg("" + result.getMessage());
                        } else {
                            view.showMsg("反提交失败");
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
     * 审核订单
     *
     * @param id
     * @param rowVer
     */
    public void verifyOrder(String id, String rowVer) {
        view.showProgess();
        // On code "1" the view is told through verifySuccess; otherwise the server message or the
        // fixed failure text is shown.
        modle.verifyOrder(id, rowVer, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        BaseMsgBean result = bean.getResult();
                        if ("1".equals(result.getCode())) {
                            view.showMsg("审核成功");
                            view.verifySuccess();
                        } else if (!StringUtils.isEmpty(result.getMessage())) {
                            view.showMsg("" + result.getMessage());
                        } else {
                            view.showMsg("审核失败");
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
     * 反审核订单
     *
     * @param id
     * @param rowVer
     */
    public void reVerifyOrder(String id, String rowVer) {
        view.showProgess();
        // On code "1" the view is told through reVerifySuccess; when the body is missing or
        // isSuccess is false, nothing is shown.
        modle.reVerifyOrder(id, rowVer, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        BaseMsgBean result = bean.getResult();
                        if ("1".equals(result.getCode())) {
                            view.showMsg("反审核成功");
                            view.reVerifySuccess();
                        } else if (!StringUtils.isEmpty(result.getMessage())) {
                            view.showMsg("" + result.getMessage());
                        } else {
                            view.showMsg("反审核失败");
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
     * 出库订单
     *
     * @param id
     * @param rowVer
     */
    public void deliveringOrder(String id, String rowVer) {
        view.showProgess();
        // This reuses the same success and failure texts as submitOrder but reports success
        // through deliveringSuccess, so the view can tell it apart from a plain submit.
        modle.deliveringOrder(id, rowVer, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        BaseMsgBean result = bean.getResult();
                        if ("1".equals(result.getCode())) {
                            view.showMsg("提交成功");
                            view.deliveringSuccess();
                        } else if (!StringUtils.isEmpty(result.getMessage())) {
                            view.showMsg("" + result.getMessage());
                        } else {
                            view.showMsg("提交失败");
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
     * Submits the order with id and rowVer. Success calls submitSuccess, and the failure path
     * falls back to the server message or the fixed text.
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
                        } else if (!StringUtils.isEmpty(result.getMessage())) {
                            view.showMsg("" + result.getMessage());
                        } else {
                            view.showMsg("提交失败");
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
     * 订单发货
     */
    public void deliveredOreder(String id, String rowVer, String expressName, String expressNo, String deliveryPhone, String deliveryAddress) {
        view.showProgess();
        // Express name, express number, delivery phone and delivery address are forwarded to the
        // model unchanged, together with id and rowVer.
        modle.deliveredOreder(id, rowVer, expressName, expressNo, deliveryPhone, deliveryAddress, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        BaseMsgBean result = bean.getResult();
                        if ("1".equals(result.getCode())) {
                            view.showMsg("提交成功");
                            // On code "1" this reports through submitSuccess, the same hook that
                            // submitOrder uses, so the view handles both outcomes through one
                            // callback.
                            view.submitSuccess();
                        } else if (!StringUtils.isEmpty(result.getMessage())) {
                            view.showMsg("" + result.getMessage());
                        } else {
                            view.showMsg("提交失败");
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
     * 订单配送
     */
    public void dispatchedOreder(String id, String rowVer, String deliveryOrderStatusKey, String salesMemo) {
        view.showProgess();
        // deliveryOrderStatusKey and salesMemo are passed straight to the model. On code "1" the
        // view is told through dispatchedSuccess.
        modle.dispatchedOreder(id, rowVer, deliveryOrderStatusKey, salesMemo, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        BaseMsgBean result = bean.getResult();
                        if ("1".equals(result.getCode())) {
                            view.showMsg("提交成功");
                            view.dispatchedSuccess();
                        } else if (!StringUtils.isEmpty(result.getMessage())) {
                            view.showMsg("" + result.getMessage());
                        } else {
                            view.showMsg("提交失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // As in every other action, the indicator is hidden here, so each showProgess is
                // matched by exactly one hideProgess.
                super.onFinish();
                view.hideProgess();
            }
        });
    }
}
