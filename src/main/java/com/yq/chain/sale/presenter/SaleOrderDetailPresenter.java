/*
 * Fetches one sale order for SaleOrderDetailView and carries out its status actions through
 * SaleOrderDetailModle: delete, submit, reverse submit, verify, reverse verify and execute. Each
 * public method turns the progress indicator on, then hands orderId (and for actions userId) to
 * the model with an anonymous callback. onFinish turns the indicator off again. Success handling
 * checks two layers: the response bean's isSuccess flag, then the code of the nested result, where
 * only "1" counts as done. Exceptions while reading a response are printed and dropped, so the
 * view gets no message in that case.
 */
package com.yq.chain.sale.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.SaleOrderDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.sale.modle.SaleOrderDetailModle;
import com.yq.chain.sale.modle.SaleOrderDetailModleImpl;
import com.yq.chain.sale.view.SaleOrderDetailView;
import com.yq.chain.utils.StringUtils;

public class SaleOrderDetailPresenter {
    private SaleOrderDetailView view;
    private SaleOrderDetailModle modle;

    public SaleOrderDetailPresenter(SaleOrderDetailView view){
        this.view=view;
        // The model is built here, so every action in this presenter goes through the same
        // SaleOrderDetailModle instance.
        modle=new SaleOrderDetailModleImpl();
    }

    /**
     * Only a bean with isSuccess true reaches view.loadData, and its nested result is the order
     * shown. Otherwise the screen keeps its previous content and only the progress indicator goes
     * away.
     */
    public void loadData(String orderId){
        view.showProgess();
        modle.loadData(orderId, new BaseJsonCallback<SaleOrderDetailBean>() {
             @Override
             public void onSuccess(Response<SaleOrderDetailBean> response) {
                try{
                    SaleOrderDetailBean bean=response.body();
                    if(bean!=null&&bean.isSuccess()){
                        view.loadData(bean.getResult());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
             }

             // onFinish follows onSuccess, so progress is hidden on every outcome, including a
             // swallowed exception.
             @Override
             public void onFinish() {
                 super.onFinish();
                 view.hideProgess();
             }
         }
        );
    }

    /**
     * Deletes orderId for userId. The view's deleteSuccess runs only on code "1", right after the
     * success text is shown.
     */
    public void delOrder(String orderId,String userId){
        view.showProgess();
        modle.deleteOrder(orderId, userId, new BaseJsonCallback<BaseMsgBean>() {
                     @Override
                     public void onSuccess(Response<BaseMsgBean> response) {
                         try {
                            BaseMsgBean bean = response.body();
                            // A bean that reports failure produces no message; only the progress
                            // indicator is hidden in onFinish.
                            if (bean != null && bean.isSuccess()) {
                                BaseMsgBean result = bean.getResult();
                                // A null code cannot throw here. It fails the equality check and
                                // the failure branch runs.
                                if("1".equals(result.getCode())){
                                    view.showMsg("删除成功");
                                    view.deleteSuccess();
                                }else{
                                    // A non-empty server message replaces the fixed failure text:
                                    // a message "X" is shown as "X" instead of the delete-failed
                                    // text.
                                    if(!StringUtils.isEmpty(result.getMessage())){
                                        view.showMsg(""+result.getMessage());
                                    }else{
                                        view.showMsg("删除失败");
                                    }
                                }
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                     }

                     @Override
                     public void onFinish() {
                         super.onFinish();
                         view.hideProgess();
                     }
                 }
        );
    }

    /**
     * Reverses a submission and calls reSubmitSuccess on code "1". Failure shows the server
     * message or the fixed reverse-submit failure text.
     */
    public void reSubmitOrder(String orderId,String userId){
        view.showProgess();
        modle.reSubmitOrder(orderId, userId, new BaseJsonCallback<BaseMsgBean>() {
                     @Override
                     public void onSuccess(Response<BaseMsgBean> response) {
                         try {
                            BaseMsgBean bean = response.body();
                            if (bean != null && bean.isSuccess()) {
                                BaseMsgBean result = bean.getResult();
                                if("1".equals(result.getCode())){
                                    view.showMsg("反提交成功");
                                    view.reSubmitSuccess();
                                }else{
                                    if(!StringUtils.isEmpty(result.getMessage())){
                                        view.showMsg(""+result.getMessage());
                                    }else{
                                        view.showMsg("反提交失败");
                                    }
                                }
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                     }

                     @Override
                     public void onFinish() {
                         super.onFinish();
                         view.hideProgess();
                     }
                 }
        );
    }

    /**
     * Verifies the order; the same two-level check guards verifySuccess, and other codes only
     * produce a message.
     */
    public void verifyOrder(String orderId,String userId){
        view.showProgess();
        modle.verifyOrder(orderId, userId, new BaseJsonCallback<BaseMsgBean>() {
                     @Override
                     public void onSuccess(Response<BaseMsgBean> response) {
                         try {
                            BaseMsgBean bean = response.body();
                            if (bean != null && bean.isSuccess()) {
                                BaseMsgBean result = bean.getResult();
                                if("1".equals(result.getCode())){
                                    view.showMsg("审核成功");
                                    view.verifySuccess();
                                }else{
                                    if(!StringUtils.isEmpty(result.getMessage())){
                                        view.showMsg(""+result.getMessage());
                                    }else{
                                        view.showMsg("审核失败");
                                    }
                                }
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                     }

                     @Override
                     public void onFinish() {
                         super.onFinish();
                         view.hideProgess();
                     }
                 }
        );
    }

    /**
     * Reverses verification; reVerifySuccess follows code "1", and the view is otherwise left as
     * it was.
     */
    public void reVerifyOrder(String orderId,String userId){
        view.showProgess();
        modle.reVerifyOrder(orderId, userId, new BaseJsonCallback<BaseMsgBean>() {
                     @Override
                     public void onSuccess(Response<BaseMsgBean> response) {
                         try {
                            BaseMsgBean bean = response.body();
                            if (bean != null && bean.isSuccess()) {
                                BaseMsgBean result = bean.getResult();
                                if("1".equals(result.getCode())){
                                    view.showMsg("反审核成功");
                                    view.reVerifySuccess();
                                }else{
                                    if(!StringUtils.isEmpty(result.getMessage())){
                                        view.showMsg(""+result.getMessage());
                                    }else{
                                        view.showMsg("反审核失败");
                                    }
                                }
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                     }

                     @Override
                     public void onFinish() {
                         super.onFinish();
                         view.hideProgess();
                     }
                 }
        );
    }

    /**
     * Execute alone carries a remark, passed to the model right after userId; executeSuccess
     * follows code "1".
     */
    public void executeOrder(String orderId,String userId,String remark){
        view.showProgess();
        modle.executeOrder(orderId, userId,remark, new BaseJsonCallback<BaseMsgBean>() {
                     @Override
                     public void onSuccess(Response<BaseMsgBean> response) {
                         try {
                            BaseMsgBean bean = response.body();
                            if (bean != null && bean.isSuccess()) {
                                BaseMsgBean result = bean.getResult();
                                if("1".equals(result.getCode())){
                                    view.showMsg("执行成功");
                                    view.executeSuccess();
                                }else{
                                    if(!StringUtils.isEmpty(result.getMessage())){
                                        view.showMsg(""+result.getMessage());
                                    }else{
                                        view.showMsg("执行失败");
                                    }
                                }
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                     }

                     @Override
                     public void onFinish() {
                         super.onFinish();
                         view.hideProgess();
                     }
                 }
        );
    }

    /**
     * Submits the order. A successful bean whose inner code is anything but "1", for instance "0",
     * still ends in the failure branch with the server message or the submit-failed text.
     */
    public void submitOrder(String orderId,String userId){
        view.showProgess();
        modle.submitOrder(orderId, userId, new BaseJsonCallback<BaseMsgBean>() {
                     @Override
                     public void onSuccess(Response<BaseMsgBean> response) {
                         try {
                            BaseMsgBean bean = response.body();
                            if (bean != null && bean.isSuccess()) {
                                BaseMsgBean result = bean.getResult();
                                if("1".equals(result.getCode())){
                                    view.showMsg("提交成功");
                                    view.submitSuccess();
                                }else{
                                    if(!StringUtils.isEmpty(result.getMessage())){
                                        view.showMsg(""+result.getMessage());
                                    }else{
                                        view.showMsg("提交失败");
                                    }
                                }
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                     }

                     @Override
                     public void onFinish() {
                         super.onFinish();
                         view.hideProgess();
                     }
                 }
        );
    }
}
