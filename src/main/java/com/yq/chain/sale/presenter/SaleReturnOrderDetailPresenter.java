/*
 * Runs actions on one sale return order, each in the same way: show the progress indicator, call
 * the model with the interid and bill number, and hide the indicator in onFinish. Loading the
 * detail hands the result straight to the view. Every other action reads the nested result code. A
 * code of "1" gives a success message and the matching view callback; any other code shows the
 * server's message or a fixed failure text. If the outer bean is null or not successful, nothing
 * is shown apart from the progress indicator being cleared.
 */
package com.yq.chain.sale.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.SaleOrderDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.sale.modle.SaleOrderDetailModle;
import com.yq.chain.sale.modle.SaleReturnOrderDetailModleImpl;
import com.yq.chain.sale.view.SaleReturnOrderDetailView;
import com.yq.chain.utils.StringUtils;

public class SaleReturnOrderDetailPresenter {
    private SaleReturnOrderDetailView view;
    private SaleOrderDetailModle modle;

    public SaleReturnOrderDetailPresenter(SaleReturnOrderDetailView view) {
        this.view = view;
        modle = new SaleReturnOrderDetailModleImpl();
    }

    /**
     * 加载订单详情
     *
     * @param interid
     */
    public void loadData(String interid) {
        // The indicator is shown before the request, and only onFinish hides it again.
        view.showProgess();
        modle.loadData(interid, new BaseJsonCallback<SaleOrderDetailBean>() {
            @Override
            public void onSuccess(Response<SaleOrderDetailBean> response) {
                try {
                    SaleOrderDetailBean bean = response.body();
                    // If the body is null or not successful, nothing reaches the view.
                    if (bean != null && bean.isSuccess()) {
                        view.loadData(bean.getResult());
                    }
                } catch (Exception e) {
                    // Any exception while reading the response or updating the view is printed
                    // here and goes no further. The progress indicator is still hidden in
                    // onFinish.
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
     * 删除
     *
     * @param interid
     */
    public void delOrder(String interid,String billNo) {
        // Deletes the document. The flow below is the one the other five actions repeat, with a
        // different message text and view callback each time.
        view.showProgess();
        modle.deleteOrder(interid,billNo, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean = response.body();
                    // The outer isSuccess check only gates the response. The action's own outcome
                    // is in the nested bean from getResult(). If that nested bean is null,
                    // getCode() throws into the catch, so no message appears.
                    if (bean != null && bean.isSuccess()) {
                        BaseMsgBean result = bean.getResult();
                        // Only the exact string "1" counts as success. A code of "01", "0" or null
                        // goes on to the message branches.
                        if ("1".equals(result.getCode())) {
                            view.showMsg("删除成功");
                            view.deleteSuccess();
                        } else if (!StringUtils.isEmpty(result.getMessage())) {
                            view.showMsg("" + result.getMessage());
                        } else {
                            // Fixed text for a failure that comes with no message.
                            view.showMsg("删除失败");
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
     * 反提交
     *
     * @param interid
     */
    public void reSubmitOrder(String interid,String billNo) {
        // Same flow as delOrder, with reSubmitSuccess() called on code "1".
        view.showProgess();
        modle.reSubmitOrder(interid,billNo, new BaseJsonCallback<BaseMsgBean>() {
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
     * 审核
     *
     * @param interid
     */
    public void verifyOrder(String interid,String billNo) {
        // Same flow as delOrder, with verifySuccess() called on code "1".
        view.showProgess();
        modle.verifyOrder(interid,billNo, new BaseJsonCallback<BaseMsgBean>() {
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
     * 反审核
     *
     * @param interid
     */
    public void reVerifyOrder(String interid,String billNo) {
        // Same flow as delOrder, with reVerifySuccess() called on code "1".
        view.showProgess();
        modle.reVerifyOrder(interid,billNo, new BaseJsonCallback<BaseMsgBean>() {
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
     * 执行单据
     *
     */
    public void executeOrder(String InterID,String BillNo,String Mode) {
        // Also passes Mode to the model unchanged, along with InterID and BillNo. The rest follows
        // delOrder, with executeSuccess() called on success.
        view.showProgess();
        modle.executeOrder(InterID,BillNo,Mode, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        BaseMsgBean result = bean.getResult();
                        if ("1".equals(result.getCode())) {
                            view.showMsg("执行成功");
                            view.executeSuccess();
                        } else if (!StringUtils.isEmpty(result.getMessage())) {
                            view.showMsg("" + result.getMessage());
                        } else {
                            view.showMsg("执行失败");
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
     * 提交
     * @param InterID
     * @param BillNo
     */
    public void submitOrder(String InterID,String BillNo){
        // Same flow as delOrder, with submitSuccess() called on code "1".
        view.showProgess();
        modle.submitOrder(InterID,BillNo, new BaseJsonCallback<BaseMsgBean>() {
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
}
