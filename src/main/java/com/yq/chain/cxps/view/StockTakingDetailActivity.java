/*
 * Shows one stock-taking record, looked up by the id that the launching Intent passes in. initView
 * builds an empty list and hides the bottom bar. onResume asks the server for the record every
 * time the screen resumes, and refrushUI fills the header text views, rebuilds the shared datas
 * list and sets the bottom buttons. The activity owns datas and passes the same list object to the
 * adapter, so refrushUI rebuilds it in place before calling the adapter's refrush. The two bottom
 * buttons both open StockTakingEditActivity with this id, differing only in intent_type.
 */
package com.yq.chain.cxps.view;

import com.yq.chain.BuildConfig;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.StockTakingDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class StockTakingDetailActivity extends BaseActivity{

    @BindView(R.id.tv_pdck)
    TextView tv_pdck;//盘点仓库
    @BindView(R.id.tv_pddh)
    TextView tv_pddh;//盘点单号
    @BindView(R.id.tv_pdzt)
    TextView tv_pdzt;//盘点状态
    @BindView(R.id.tv_pdsj)
    TextView tv_pdsj;//盘点时间
    @BindView(R.id.tv_pdr)
    TextView tv_pdr;//盘点人
    @BindView(R.id.tv_pdcs)
    TextView tv_pdcs;//盘点次数
    @BindView(R.id.tv_shr)
    TextView tv_shr;//审核人
    @BindView(R.id.tv_hssj)
    TextView tv_hssj;//核算时间

    /**
     * Holds the tv_pd and tv_hs action buttons; its visibility is decided only in refrushUI, from
     * the record's status.
     */
    @BindView(R.id.bottom)
    LinearLayout bottom;

    @BindView(R.id.tv_pd)
    TextView tv_pd;//去盘点
    @BindView(R.id.tv_hs)
    TextView tv_hs;//去核算

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private StockTakingDetailAdapter mAdapter;
    /**
     * Replaced in initView by the "intent_id" extra; getStringExtra gives null when the extra is
     * absent, and that null is then sent as the request parameter.
     */
    private String id="";
    /**
     * Index 0 is always a blank placeholder Child that the adapter draws as the column-title row;
     * the server's items follow from index 1.
     */
    private List<StockTakingDetailBean.Child> datas=new ArrayList<>();

    /**
     * Both buttons carry the same record id; intent_type 0 opens the editor for another count, 1
     * opens it for accounting.
     */
    @OnClick({R.id.tv_pd,R.id.tv_hs})
    public void onClickListener(View v) {
        switch (v.getId()){
            case R.id.tv_pd://盘点
                Intent mIntent1=new Intent(StockTakingDetailActivity.this,StockTakingEditActivity.class);
                mIntent1.putExtra("intent_type",0);
                mIntent1.putExtra("intent_id",id);
                startActivity(mIntent1);
                break;
            case R.id.tv_hs://核算
                Intent mIntent2=new Intent(StockTakingDetailActivity.this,StockTakingEditActivity.class);
                mIntent2.putExtra("intent_type",1);
                mIntent2.putExtra("intent_id",id);
                startActivity(mIntent2);
                break;
        }
    }

    
    @Override
    public void initView() {
        super.initView();
        setTopTitle("盘点详情");
        setImmersionBar();
        id=getIntent().getStringExtra("intent_id");

        //初始化列表
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is switched off so the list does not scroll on its own.
        mRecyclerView.setNestedScrollingEnabled(false);

        // Divider is 1dp, converted to pixels for the device density.
        mRecyclerView.addItemDecoration(new
        RecycleViewDivider(this,LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this,1.0f),
        -1250068));

        //adapter
        mAdapter=new StockTakingDetailAdapter(this,datas,0,true);
        // The adapter starts with an empty list, no count columns (times 0) and the accounting
        // section shown, so nothing appears until the response arrives.
        mRecyclerView.setAdapter(mAdapter);
        // Kept hidden until refrushUI knows whether the record is complete.
        bottom.setVisibility(View.GONE);
    }

    /**
     * Reloading here, rather than once in initView, makes the screen show fresh data after
     * returning from StockTakingEditActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Map<String,String> params=new HashMap<>();
        params.put("id",id);
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/StockTaking/Get", this,
        params,
        new BaseJsonCallback<StockTakingDetailBean>() {
            @Override
            public void onSuccess(Response<StockTakingDetailBean> response) {
                // Any exception while reading the body or updating views is printed and swallowed,
                // leaving the screen as it was.
                try{
                    StockTakingDetailBean result=response.body();
                    // A missing body or a failure flag leaves the UI unchanged; the record itself
                    // sits in the nested result object.
                    if(result != null && result.isSuccess()){
                        StockTakingDetailBean mResult=result.getResult();
                        refrushUI(mResult);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    //刷新UI
    private void refrushUI(StockTakingDetailBean result) {
        // A null record is ignored; each text field shows "--" when the server value is empty.
        if(result != null){
            if(StringUtils.isEmpty(result.getWarehouseName())){
                tv_pdck.setText("--");
            }else{
                tv_pdck.setText(""+result.getWarehouseName());
            }
            if(StringUtils.isEmpty(result.getStockTakingCode())){
                tv_pddh.setText("--");
            }else{
                tv_pddh.setText(""+result.getStockTakingCode());
            }
            if(StringUtils.isEmpty(result.getStockTakingStatusName())){
                tv_pdzt.setText("--");
            }else{
                tv_pdzt.setText(""+result.getStockTakingStatusName());
            }
            if(StringUtils.isEmpty(result.getCreationTime())){
                tv_pdsj.setText("--");
            }else{
                tv_pdsj.setText(""+result.getCreationTime());
            }
            if(StringUtils.isEmpty(result.getCreatorUserName())){
                tv_pdr.setText("--");
            }else{
                tv_pdr.setText(""+result.getCreatorUserName());
            }
            // The count number is printed directly with no "--" fallback, so 0 shows as "0".
            tv_pdcs.setText(""+result.getTakedTimes());
            if(StringUtils.isEmpty(result.getAccountingUserName())){
                tv_shr.setText("--");
            }else{
                tv_shr.setText(""+result.getAccountingUserName());
            }
            if(StringUtils.isEmpty(result.getAccountingTime())){
                tv_hssj.setText("--");
            }else{
                tv_hssj.setText(""+result.getAccountingTime());
            }


            // Clear and re-add the placeholder on each load so the title row stays at index 0 and
            // repeated resumes do not duplicate rows.
            datas.clear();
            StockTakingDetailBean.Child child=new StockTakingDetailBean.Child();
            datas.add(child);//第一行
            if(result.getItems() != null){
                datas.addAll(result.getItems());//剩下子数据
            }

            // A "Complete" record hides both buttons and tells the adapter to show the accounting
            // columns. Any other status shows the bar, hides the accounting columns, and hides the
            // count button once three counts exist. For example, takedTimes 2 keeps tv_pd visible
            // and the adapter shows the first and second count columns.
            if("Complete".equals(result.getStockTakingStatusKey())){//核算完成
                bottom.setVisibility(View.GONE);
                mAdapter.refrush(datas,result.getTakedTimes(),true);
            }else{
                bottom.setVisibility(View.VISIBLE);
                if(result.getTakedTimes() == 3){
                    tv_pd.setVisibility(View.GONE);
                }else{
                    tv_pd.setVisibility(View.VISIBLE);
                }
                mAdapter.refrush(datas,result.getTakedTimes(),false);
            }
        }
    }

    /**
     * Layout that supplies every id bound by the view binding.
     */
    @Override
    protected int setViewId() {
        return R.layout.ya_act_stock_taking_detail;
    }

}
