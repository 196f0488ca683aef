/*
 * Shows the details of one visit record. initView(Bundle) reads the record id from the "intent_id"
 * extra and attaches three lists to adapters that share this activity's backing lists: photos in a
 * 3-column grid, store situations, and competing products. initData then fetches the record by
 * that id, and refeushUI fills the text fields and refills the three lists in place. Tapping the
 * customer name opens a store or dealer detail screen, chosen by the customer type key. Tapping a
 * photo opens ImagePagerActivity with every photo path and the tapped index.
 */
package com.yq.chain.visit.view;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.VisitHistryDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.customer.view.TempJXSDetailActivity;
import com.yq.chain.customer.view.TempZDDetailActivity;
import com.yq.chain.ui.GridSpacingItemDecoration;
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

/**
 * 拜访历史详情
 */
public class VisitHistoryDetailActivity extends BaseActivity implements RecyclerviewOnItemClickListener {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_khqy)
    TextView tv_khqy;
    @BindView(R.id.tv_bflx)
    TextView tv_bflx;
    @BindView(R.id.tv_bfr)
    TextView tv_bfr;
    @BindView(R.id.tv_kssj)
    TextView tv_kssj;
    @BindView(R.id.tv_ksjl)
    TextView tv_ksjl;
    @BindView(R.id.tv_jssj)
    TextView tv_jssj;
    @BindView(R.id.tv_jsjl)
    TextView tv_jsjl;
    @BindView(R.id.tv_bfsc)
    TextView tv_bfsc;
    @BindView(R.id.zp_recyclerview)
    RecyclerView zpRecyclerview;
    @BindView(R.id.xz_recyclerview)
    RecyclerView xzRecyclerview;
    @BindView(R.id.jp_recyclerview)
    RecyclerView jpRecyclerview;
    /**
     * One adapter per list. Each receives the matching list below at construction and redraws it
     * when refrush is called.
     */
    private VisitHistoryDetailImgAdapter imgAdapter;
    private VisitHistoryDetailXZAdapter xzAdapter;
    private VisitHistoryDetailJPAdapter jpAdapter;
    /**
     * The adapters hold these same list objects, so refeushUI refills them with clear and addAll
     * instead of replacing them.
     */
    private List<VisitHistryDetailBean.ImgChild> imgDatas=new ArrayList<>();
    private List<VisitHistryDetailBean.StoreSituation> xzDatas=new ArrayList<>();
    private List<VisitHistryDetailBean.CompetingProduct> jpDatas=new ArrayList<>();

    /**
     * Record id sent to the server. It stays "" until initView(Bundle) reads the intent extra.
     */
    private String id="";
    /**
     * Stays null until a load succeeds, so a name tap before then does nothing.
     */
    private VisitHistryDetailBean detailBean;

    /**
     * Opens the customer's own detail screen, passing the customer id under "intent_id".
     */
    @OnClick({R.id.tv_name})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                if (detailBean!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_id", detailBean.getCustomerId());
                    // The type key is matched exactly against "Store" and "Dealer". Any other key,
                    // or null, starts no screen. Calling equals on the literal keeps a null key
                    // from throwing.
                    if ("Store".equals(detailBean.getCustomerTypeKey())){
                        startAct(TempZDDetailActivity.class, bundle);
                    }else if ("Dealer".equals(detailBean.getCustomerTypeKey())){
                        startAct(TempJXSDetailActivity.class, bundle);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        // Sets the title "详情" and the immersive bar after the base setup.
        super.initView();
        setTopTitle("详情");
        setImmersionBar();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // initData sends this id, so it has to be read before the request goes out.
        id = getIntent().getStringExtra("intent_id");
        //照片
        GridLayoutManager gManager = new GridLayoutManager(this,3);
        zpRecyclerview.setLayoutManager(gManager);
        zpRecyclerview.setHasFixedSize(true);
        // Nested scrolling is turned off, so the grid does not scroll by itself and moves with the
        // rest of the page.
        zpRecyclerview.setNestedScrollingEnabled(false);
        // Spaces the 3-column grid by 10dp, converted to pixels for this screen.
        zpRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this,10),false));
        // Passing this activity as the listener routes photo taps back to onItemClick with the
        // tapped position.
        imgAdapter = new VisitHistoryDetailImgAdapter(this,imgDatas,this);
        zpRecyclerview.setAdapter(imgAdapter);
        //门店情况
        WrapContentLinearLayoutManager xzLayoutManager = new WrapContentLinearLayoutManager(this);
        xzLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xzRecyclerview.setLayoutManager(xzLayoutManager);
        xzRecyclerview.setHasFixedSize(true);
        xzRecyclerview.setNestedScrollingEnabled(false);
        // Draws a 1dp opaque light grey line (ARGB 0xFFF2F2F2) between rows.
        xzRecyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this,1), 0xFFF2F2F2));
         xzAdapter = new VisitHistoryDetailXZAdapter(this,xzDatas);
         xzRecyclerview.setAdapter(xzAdapter);
        //竞品情况
        WrapContentLinearLayoutManager jpLayoutManager = new WrapContentLinearLayoutManager(this);
        xzLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        jpRecyclerview.setLayoutManager(jpLayoutManager);
        jpRecyclerview.setHasFixedSize(true);
        jpRecyclerview.setNestedScrollingEnabled(false);
        jpRecyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this,1), 0xFFF2F2F2));
        jpAdapter = new VisitHistoryDetailJPAdapter(this,jpDatas);
        jpRecyclerview.setAdapter(jpAdapter);
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_visit_history_detail;
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, String> params = new HashMap<>(10);
        // id + "" turns id into text. A null id would be sent as the text "null".
        params.put("VisitRecordId",id + "");
        // GET request for a single visit record. Only the success callback is handled here.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/VisitRecords/Get", this, params, new BaseJsonCallback<VisitHistryDetailBean>() {
            @Override
            public void onSuccess(Response<VisitHistryDetailBean> response) {
                try {
                    VisitHistryDetailBean bean = response.body();
                    // A null body or a response that is not successful is ignored without a
                    // message. Only a successful response with a null result shows "暂无数据".
                    if (bean != null && bean.isSuccess()) {
                        VisitHistryDetailBean imgBean = bean.getResult();
                        if (imgBean!=null){
                            refeushUI(imgBean);
                        }else {
                            showMsg("暂无数据");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Stores the bean for the name click, then sets each text field. A null or empty value is
     * written as "" so no stale text remains.
     */
    private void refeushUI(VisitHistryDetailBean detailBean){
        if (detailBean!=null){
            this.detailBean=detailBean;
            if (!StringUtils.isEmpty(detailBean.getCustomerName())){
                tv_name.setText(detailBean.getCustomerName());
            }else {
                tv_name.setText("");
            }
            if (!StringUtils.isEmpty(detailBean.getCustomerDistricts())){
                tv_khqy.setText(detailBean.getCustomerDistricts());
            }else {
                tv_khqy.setText("");
            }
            if (!StringUtils.isEmpty(detailBean.getVisitTypeName())){
                tv_bflx.setText(detailBean.getVisitTypeName());
            }else {
                tv_bflx.setText("");
            }
            if (!StringUtils.isEmpty(detailBean.getVisitUserName())){
                tv_bfr.setText(detailBean.getVisitUserName());
            }else {
                tv_bfr.setText("");
            }
            if (!StringUtils.isEmpty(detailBean.getVisitStartTime())){
                tv_kssj.setText(detailBean.getVisitStartTime());
            }else {
                tv_kssj.setText("");
            }
            // Distances are shown as the value followed by "m". For example, 35 shows as "35m".
            tv_ksjl.setText(detailBean.getVisitStartDistance()+"m");
            if (!StringUtils.isEmpty(detailBean.getVisitEndTime())){
                tv_jssj.setText(detailBean.getVisitEndTime());
            }else {
                tv_jssj.setText("");
            }
            tv_jsjl.setText(detailBean.getVisitEndDistance()+"m");
            if (!StringUtils.isEmpty(detailBean.getVisitDuration())){
                tv_bfsc.setText(detailBean.getVisitDuration());
            }else {
                tv_bfsc.setText("");
            }
            // A list is replaced only when the server sends one. A null list leaves the previous
            // contents on screen.
            if (detailBean.getImages()!=null){
                imgDatas.clear();
                imgDatas.addAll(detailBean.getImages());
                // refrush gets the same list it already holds and redraws it with
                // notifyDataSetChanged.
                imgAdapter.refrush(imgDatas);
            }
            if (detailBean.getCompetingProducts()!=null){
                jpDatas.clear();
                jpDatas.addAll(detailBean.getCompetingProducts());
                jpAdapter.refrush(jpDatas);
            }
            if (detailBean.getStoreSituations()!=null){
                xzDatas.clear();
                xzDatas.addAll(detailBean.getStoreSituations());
                xzAdapter.refrush(xzDatas);
            }
        }
    }

    @Override
    public void onItemClick(int id) {
        List<String> pathList=new ArrayList<>();
        for (VisitHistryDetailBean.ImgChild imgChild:imgDatas){
            pathList.add(imgChild.getFilePath());
        }
        Bundle bundle = new Bundle();
        // The cast holds because pathList was created as an ArrayList just above.
        bundle.putStringArrayList("intent_datas", (ArrayList<String>) pathList);
        bundle.putInt("intent_id", id);
        startAct(ImagePagerActivity.class, bundle);
    }
}
