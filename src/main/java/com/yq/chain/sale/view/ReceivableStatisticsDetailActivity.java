/*
 * Lists a customer's receivable details and lets the user verify a payment against one of them.
 * initView reads the customer id from intent_id and sets up the list, and initData fetches the
 * rows for that CustomerId and replaces datas. Tapping a row opens
 * ReceivableStatisticsDialogManager, whose OK callback leads to the confirmation dialog in
 * showCheckDialog. Once confirmed, saveReceivableVerify sends a POST built by getOrderJson. A
 * successful submit calls initData again, so the list shows the new state.
 */
package com.yq.chain.sale.view;

import com.yq.chain.BuildConfig;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.OrderMsgBean;
import com.yq.chain.bean.ReceivableStatisticsDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.dialog.ReceivableStatisticsDialogManager;
import com.yq.chain.dialog.TiShiDialogManager;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 客户欠款详情
 */
public class ReceivableStatisticsDetailActivity extends BaseActivity implements RecyclerviewOnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private ReceivableStatisticsDetailAdapter adapter;

    /**
     * Shared with the adapter by reference; initData clears and refills it in place.
     */
    private List<ReceivableStatisticsDetailBean.Child> datas = new ArrayList<>();
    private String cusId;

    @Override
    public void initView() {
        super.initView();

        setTopTitle("客户欠款");
        setImmersionBar();
        // initData sends this value as CustomerId. It is null when the intent carries no
        // intent_id.
        cusId = getIntent().getStringExtra("intent_id");

        WrapContentLinearLayoutManager linearLayoutManager =
                new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        RecycleViewDivider line = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DisplayUtils.dp2px(this, 1), 0xFFF2F2F2);
        mRecyclerView.addItemDecoration(line);

        adapter = new ReceivableStatisticsDetailAdapter(this,datas,this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();

        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", cusId);

        // Only a body with isSuccess replaces the list. An empty result still clears it and shows
        // a no-data message, while any other failure keeps the old rows and shows a load-failed
        // message.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SaleReport/GetStoreFinARReceivableDetailsStatistics", this, params,
                new BaseJsonCallback<ReceivableStatisticsDetailBean>() {
                    @Override
                    public void onSuccess(Response<ReceivableStatisticsDetailBean> response) {
                        // An exception while handling the body is only printed, so the user sees
                        // no message.
                        try {
                            ReceivableStatisticsDetailBean bean = response.body();
                            if(bean != null&&bean.isSuccess()){

                                datas.clear();
                                if(bean.getResult() != null && bean.getResult().size()>0){
                                    datas.addAll(bean.getResult());
                                }else{
                                    showMsg("暂无数据");
                                }
                                mRecyclerView.removeAllViews();
                                adapter.refrush(datas);
                            }else {
                                showMsg("加载失败");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public void onItemClick(int position) {
        // Ignores a tap on a stale position; the dialog receives that row's bean.
        if(position<datas.size()){
            ReceivableStatisticsDialogManager dialogManager =
                    new ReceivableStatisticsDialogManager(this,datas.get(position));
            dialogManager.setEditDialogListen(new ReceivableStatisticsDialogManager.ReceivableStatisticsDialogListen() {
                @Override
                public void okEditClickListen(String id, String editPayAmt, String discount, String jsType, String fjUrl) {

                    // Values entered in the dialog go through a confirmation step first rather
                    // than straight to the server.
                    showCheckDialog(id, editPayAmt, discount, jsType,fjUrl);
                }

                @Override
                public void cancleEditClickListen() {

                }
            });
            dialogManager.show();
        }
    }

    private void showCheckDialog(final String id, final String editPayAmt, final String discount,
                                 final String jsType, String fjUrl) {

        // Builds the confirmation text, showing an empty amount or discount as ￥0. For example,
        // amount 50 with an empty discount gives ￥50 and ￥0. The substitution is display-only:
        // saveReceivableVerify still receives the original strings.
        String txt = "";
        if(StringUtils.isEmpty(editPayAmt)){
            txt = "付款金额：￥0\n";
        }else{
            txt = "付款金额：￥"+editPayAmt +"\n";
        }

        if(StringUtils.isEmpty(discount)){
            txt = txt + "折扣金额：￥0\n";
        }else{
            txt = txt + "折扣金额：￥"+discount +"\n";
        }

        txt = txt + "请确认以上信息是否正确？";

        TiShiDialogManager dialogManager = new TiShiDialogManager(this);
        dialogManager.setContextTxt(txt);
        // The fjUrl image is added only when a value is present.
        if(!StringUtils.isEmpty(fjUrl)){
            dialogManager.setImgQrUrl(fjUrl);
        }
        dialogManager.setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
            @Override
            public void okClickListen() {
                // Only the confirm button submits; the cancel callback does nothing here.
                saveReceivableVerify(id,editPayAmt,discount,jsType);
            }

            @Override
            public void cancelClickListen() {

            }
        });
        dialogManager.show();
    }

    private void saveReceivableVerify(String id, String editPayAmt,
                                      String discount, String jsType) {

        // The progress indicator shown here is hidden in onFinish, which OkGo runs after success
        // or error alike.
        showProgess();

        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Receivable/Verify", this,
                getOrderJson(id,editPayAmt,discount,jsType),
                new BaseJsonCallback<OrderMsgBean>() {

                    @Override
                    public void onSuccess(Response<OrderMsgBean> response) {
                        try{
                            OrderMsgBean bean = response.body();
                            if(bean!=null&&bean.isSuccess()){
                                OrderMsgBean msgBean = bean.getResult();
                                // Success requires both isSuccess and a result code of "1". Other
                                // codes show the server's message, or a generic failure text when
                                // it is empty. Any exception, such as a missing result, also ends
                                // in the failure text.
                                if("1".equals(msgBean.getCode())){
                                    showMsg("提交成功");
                                    // Reloads the list so the verified row reflects the
                                    // submission.
                                    initData();
                                }else{
                                    if(StringUtils.isEmpty(msgBean.getMessage())){
                                        showMsg("提交失败");
                                    }else{
                                        showMsg(msgBean.getMessage());
                                    }
                                }
                            }else{
                                showMsg("提交失败");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            showMsg("提交失败");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideProgess();
                    }
                });
    }


    private JSONObject getOrderJson(String id, String editPayAmt, String discount,
                                    String jsType) {
        // These keys are the fields the Verify endpoint receives. A JSONException is swallowed, so
        // the returned object may lack every field from the failing put onward.
        JSONObject json = new JSONObject();
        try{
            json.put("id",id);
            json.put("amount",editPayAmt);
            json.put("discountAmount",discount);
            json.put("settlementAccountId",jsType);
        } catch (Exception e) {
        }
        return json;
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_receivable_statistics_detail;
    }
}
