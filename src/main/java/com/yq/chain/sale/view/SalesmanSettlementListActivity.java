/*
 * Shows a salesman's settlement statistics for a time range and submits that range's amount as a
 * settlement. Choosing a salesman, or using the logged-in user in the intent_show_def mode,
 * triggers loadSettledTime. That call sets the start to the last settled time and the end to now,
 * and loadData then fetches the statistics into salesmanSettlementBean. refrushData is the only
 * place that draws that bean into the price, the note and the three lists, and it empties them
 * whenever the bean is null. Settling posts the same user, dates and amount, and on success resets
 * the form; the start and end TextViews hold the query dates as plain text, so their contents are
 * what the server receives.
 */
package com.yq.chain.sale.view;

import com.yq.chain.BuildConfig;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.SalesmanSettlementBean;
import com.yq.chain.bean.SettledTimeBean;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.UserListChildBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.dialog.TiShiDialogManager;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.visit.view.UsersListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SalesmanSettlementListActivity extends BaseActivity {

    /**
     * These fields are filled in by SalesmanSettlementListActivity_ViewBinding, which also routes
     * clicks on these three views, tv_jz and tv_seach to onclickListener; the start and end text
     * is read back verbatim as request dates.
     */
    TextView startTime;
    TextView endTime;
    TextView tvYwy;

    TextView tv_price;
    TextView tv_bz;

    RecyclerView order_recyclerview;
    RecyclerView receipt_recyclerview;
    RecyclerView fee_recyclerview;

    /**
     * Shown only when intent_show_def is false; its click opens the confirmation dialog that leads
     * to salesmanSettle.
     */
    TextView tv_jz;//交账

    //订单统计适配器
    private SalesmanSettlementListOrderAdapter orderAdapter;
    //订单统计列表数据
    private List<SalesmanSettlementBean.OrderStatistic> orderStatistics = new ArrayList<>();

    //回单统计适配器
    private SalesmanSettlementListReceiptAdapter receiptAdapter;
    //回单统计列表数据
    private List<SalesmanSettlementBean.ReceiptStatistic> receiptStatistics = new ArrayList<>();

    //商品统计
    private SalesmanSettlementListProductAdapter productAdapter;
    //商品统计列表数据
    private List<SalesmanSettlementBean.CustomerProducts> productsStatistics = new ArrayList<>();

    //日结数据
    private SalesmanSettlementBean salesmanSettlementBean;

    /**
     * Empty means no salesman is chosen: loadData and salesmanSettle stop with a prompt while it
     * is empty, and a successful settlement sets it back to empty.
     */
    private String userId="";//ywyid
    /**
     * Never changed here; it is only forwarded as intent_object to the user picker.
     */
    private String departId="0";

    //是否显示默认用户的数据
    private boolean isShowDefPer =false;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_salesman_settlement_list;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("业务员日结");
        setTopRightTxt("记录");
        setImmersionBar();
        // When the flag is true, the logged-in user's id and name fill the salesman fields and the
        // last settled time is requested at once. In that mode tv_ywy does not open the picker and
        // the settlement button is hidden. The isEmpty check always passes here, since userId
        // starts empty.
        isShowDefPer = getIntent().getBooleanExtra("intent_show_def",false);
        if(isShowDefPer){
            UserBean userBean= SharedPreUtils.getInstanse().getUserBean(SalesmanSettlementListActivity.this);
            if (userBean != null && userBean.getUser() != null&&StringUtils.isEmpty(userId)) {
                userId = userBean.getUser().getId();
                tvYwy.setText(userBean.getUser().getName());
                //请求上次结算时间
                loadSettledTime();
            }
            tv_jz.setVisibility(View.GONE);
        }else {
            tv_jz.setVisibility(View.VISIBLE);
        }

        //商品统计
        WrapContentLinearLayoutManager linearLayoutManager1 = new WrapContentLinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        // fee_recyclerview hosts the product statistics adapter. Each of the three lists gets the
        // activity's own list instance, which refrushData clears when there is no data, and each
        // has nested scrolling turned off.
        fee_recyclerview.setLayoutManager(linearLayoutManager1);
        fee_recyclerview.setHasFixedSize(true);
        fee_recyclerview.setNestedScrollingEnabled(false);
        fee_recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xffECECEC));
        productAdapter = new SalesmanSettlementListProductAdapter(SalesmanSettlementListActivity.this, productsStatistics);
        fee_recyclerview.setAdapter(productAdapter);

        WrapContentLinearLayoutManager linearLayoutManager2 = new WrapContentLinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        receipt_recyclerview.setLayoutManager(linearLayoutManager2);
        receipt_recyclerview.setHasFixedSize(true);
        receipt_recyclerview.setNestedScrollingEnabled(false);
        receipt_recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xffECECEC));
        receiptAdapter = new SalesmanSettlementListReceiptAdapter(SalesmanSettlementListActivity.this, receiptStatistics);
        receipt_recyclerview.setAdapter(receiptAdapter);

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        order_recyclerview.setLayoutManager(linearLayoutManager);
        order_recyclerview.setHasFixedSize(true);
        order_recyclerview.setNestedScrollingEnabled(false);
        order_recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xffECECEC));
        orderAdapter = new SalesmanSettlementListOrderAdapter(SalesmanSettlementListActivity.this, orderStatistics);
        order_recyclerview.setAdapter(orderAdapter);
    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        Bundle bundle = new Bundle();
        // The records screen receives the same flag, so it opens in the same mode as this one.
        bundle.putBoolean("intent_show_def",isShowDefPer);
        startAct(SalesmanSettlementLogsActivity.class,bundle);
    }

    public void onclickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // The start text is filled only by loadSettledTime once a salesman is known, so an
                // empty start means no salesman yet; a click on the start field runs this check
                // and nothing more.
                if(StringUtils.checkTextIsEmpty(startTime)){
                    showMsg("请选择业务员");
                    return;
                }
                break;
            case R.id.tv_end_time:
                if(StringUtils.checkTextIsEmpty(startTime)){
                    showMsg("请选择业务员");
                    return;
                }
                // The picker receives the endTime view and the start date parsed by
                // DateUtils.getDate2; the chosen value arrives as state in onOkBtnClick.
                PickerViewUtils.showTime2Dialog(SalesmanSettlementListActivity.this, endTime, DateUtils.getDate2(startTime.getText().toString()), new PickerViewUtils.PickerViewDao() {
                    @Override
                    public void onOkBtnClick(String state) {
                        // compareDate returning 1 means its first date is later. An end before the
                        // start, or an end after the current system date, is rejected and the
                        // statistics are cleared so they do not sit beside an invalid range; only
                        // a valid end triggers loadData.
                        if (DateUtils.compareDate(startTime.getText().toString(), state) == 1) {
                            showMsg("结束时间应该大于开始时间！");
                            salesmanSettlementBean=null;
                            refrushData();
                        } else if (DateUtils.compareDate(state, DateUtils.getSystemDate()) == 1) {
                            showMsg("结束时间不能大于当前时间！");
                            salesmanSettlementBean=null;
                            refrushData();
                        } else {
                            //加载数据
                            loadData();
                        }
                    }
                });
                break;
            case R.id.tv_ywy:
                //业务员列表
                if(!isShowDefPer){
                    Intent intent = new Intent(SalesmanSettlementListActivity.this, UsersListActivity.class);
                    intent.putExtra("intent_id", userId);
                    intent.putExtra("intent_object", departId);
                    intent.putExtra("intent_type", true);
                    startActivityForResult(intent, 1000);
                }
                break;
            // Re-queries with whatever salesman and dates are currently shown.
            case R.id.tv_seach:
                loadData();
                break;
            case R.id.tv_jz:
                //交账
                if(salesmanSettlementBean==null){
                    showMsg("请查询数据");
                    return;
                }
                final TiShiDialogManager manager = new TiShiDialogManager(SalesmanSettlementListActivity.this);
                // The amount shown comes from the last query, and salesmanSettle sends that same
                // amount through getOrderJson.
                manager.setContextTxt("交账金额为：￥"+salesmanSettlementBean.getAmount()+"\n确定要交账吗");
                manager.setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
                    @Override
                    public void okClickListen() {
                        salesmanSettle();
                    }

                    @Override
                    public void cancelClickListen() {

                    }
                });
                manager.show();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the first selected user is used. Old statistics are cleared straight away, and
        // loadSettledTime then refills the dates and queries again. If the server has no last
        // settled time, the dates stay as they were and nothing is queried.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            List<UserListChildBean> datas = data.getParcelableArrayListExtra("intent_datas");
            if (datas != null && datas.size() > 0) {
                UserListChildBean childBean = datas.get(0);
                userId = childBean.getId();
                tvYwy.setText(childBean.getName());
                salesmanSettlementBean=null;
                refrushData();
                //请求上次结算时间
                loadSettledTime();
            }
        }
    }

    /**
     * 请求最近的结算时间
     */
    private void loadSettledTime(){
        Map<String,String> params = new HashMap<>();
        params.put("userId",userId);
        // GETs the last settled time for userId; a failed request or a thrown exception leaves the
        // screen unchanged.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SalesmanSettlement/GetLastestSettledTime",SalesmanSettlementListActivity.this,params,new BaseJsonCallback<SettledTimeBean>(){

            @Override
            public void onSuccess(Response<SettledTimeBean> response) {
                try {
                    SettledTimeBean bean = response.body();
                    if(bean!=null&&bean.isSuccess()){
                        SettledTimeBean resultBean=bean.getResult();
                        // With a non-empty result, the range runs from the last settled time to
                        // the current moment, formatted by DateUtils.longToDate1.
                        if(resultBean!=null&&!StringUtils.isEmpty(resultBean.getData())){
                            //设置查询时间
                            startTime.setText(resultBean.getData());
                            endTime.setText(DateUtils.longToDate1(System.currentTimeMillis()));
                            //查询日结数据
                            loadData();
                            // loadData only starts an asynchronous request, so this clear runs
                            // before its answer and removes the previous figures; the new result
                            // redraws them when it arrives.
                            salesmanSettlementBean=null;
                            refrushData();
                        }
                    }
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * 请求日结统计数据
     */
    private void loadData() {
        //业务员
        if (StringUtils.isEmpty(userId)) {
            showMsg("请选择业务员");
            return;
        }
        //开始时间
        if (StringUtils.checkTextIsEmpty(startTime)) {
            showMsg("请选择结算日期开始时间");
            return;
        }
        //结束时间
        if (StringUtils.checkTextIsEmpty(endTime)) {
            showMsg("请选择结算日期结束时间");
            return;
        }
        // Reached only when salesman, start and end are all present. The progress indicator is
        // hidden in onFinish, which runs whether the request succeeds or fails.
        showProgess();
        Map<String,String> params = new HashMap<>();
        params.put("UserId",userId);
        params.put("BeginTime",startTime.getText().toString());
        params.put("EndTime",endTime.getText().toString());
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SalesmanSettlement/GetSalesmanSettlement",SalesmanSettlementListActivity.this,params,new BaseJsonCallback<SalesmanSettlementBean>(){
            @Override
            public void onSuccess(Response<SalesmanSettlementBean> response) {
                try {
                    SalesmanSettlementBean bean = response.body();
                    if(bean!=null&&bean.isSuccess()){
                        // getResult may be null, in which case refrushData clears the screen; an
                        // unsuccessful response keeps the previous figures.
                        salesmanSettlementBean=bean.getResult();
                        refrushData();
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgess();
            }
        });
    }

    /**
     * 交账操作
     */
    private void salesmanSettle() {
        //业务员
        if (StringUtils.isEmpty(userId)) {
            showMsg("请选择业务员");
            return;
        }
        //开始时间
        if (StringUtils.checkTextIsEmpty(startTime)) {
            showMsg("请选择结算日期开始时间");
            return;
        }
        //结束时间
        if (StringUtils.checkTextIsEmpty(endTime)) {
            showMsg("请选择结算日期结束时间");
            return;
        }
        // A queried bean is required because the settled amount is taken from it.
        if(salesmanSettlementBean==null){
            showMsg("请查询数据");
            return;
        }
        showProgess();
        // The body is the JSON from getOrderJson, not query parameters.
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/SalesmanSettlement/SalesmanSettle",SalesmanSettlementListActivity.this,getOrderJson(),new BaseJsonCallback<BaseMsgBean>(){
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean = response.body();
                    if(bean!=null&&bean.isSuccess()){
                        BaseMsgBean baseMsgBean=bean.getResult();
                        // A result code of "1" counts as success. The salesman, both dates and all
                        // statistics are then reset, so a new settlement needs a new selection and
                        // query.
                        if("1".equals(baseMsgBean.getCode())){
                            showMsg("交账成功");
                            //清空
                            userId="";
                            tvYwy.setText("");
                            startTime.setText("");
                            endTime.setText("");
                            salesmanSettlementBean=null;
                            refrushData();
                        }else {
                            // Otherwise the server's message is shown, with a generic failure text
                            // when it is empty.
                            if(!StringUtils.isEmpty(baseMsgBean.getMessage())){
                                showMsg(""+baseMsgBean.getMessage());
                            }else {
                                showMsg("交账失败");
                            }
                        }
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgess();
            }
        });
    }

    /**
     * 请求对象
     */
    private JSONObject getOrderJson(){
        // The range and amount mirror what the last query displayed, and note is always sent
        // empty. A failing put is swallowed, so the object is returned with whatever keys were
        // already added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("settledBeginTime",startTime.getText().toString());
            jsonObject.put("settledEndTime",endTime.getText().toString());
            jsonObject.put("amount",salesmanSettlementBean.getAmount());
            jsonObject.put("note","");
        }catch (Exception e){

        }
        return jsonObject;
    }

    /**
     * 刷新数据
     */
    private void refrushData(){
        if(salesmanSettlementBean!=null){
            // A negative id together with a non-empty userName makes that name appear as a
            // message, and the figures are still drawn after it.
            if(salesmanSettlementBean.getId()<0&&!StringUtils.isEmpty(salesmanSettlementBean.getUserName())){
                showMsg(salesmanSettlementBean.getUserName());
            }
            if(!StringUtils.isEmpty(salesmanSettlementBean.getNote())){
                tv_bz.setText("备注："+salesmanSettlementBean.getNote());
            }else {
                tv_bz.setText("");
            }
            // An empty amount shows as ￥0.00, the same text used when there is no bean.
            if (!StringUtils.isEmpty(salesmanSettlementBean.getAmount())) {
                tv_price.setText("￥" + salesmanSettlementBean.getAmount());
            }else {
                tv_price.setText("￥0.00");
            }
            // The adapters receive the bean's own lists, so after this they no longer hold the
            // activity's lists.
            orderAdapter.refrush(salesmanSettlementBean.getOrderStatistics());
            receiptAdapter.refrush(salesmanSettlementBean.getReceiptStatistics());
            productAdapter.refrush(salesmanSettlementBean.getCustomerProductsStatistics());
        }else {
            tv_bz.setText("");
            tv_price.setText("￥0.00");
            // The activity's lists are cleared and passed back explicitly, because the adapters
            // may still point at an earlier bean's lists.
            orderStatistics.clear();
            receiptStatistics.clear();
            productsStatistics.clear();
            orderAdapter.refrush(orderStatistics);
            receiptAdapter.refrush(receiptStatistics);
            productAdapter.refrush(productsStatistics);
        }
    }
}
