/*
 * Shows one stock in/out record fetched from the server by the id passed in the intent. initView
 * reads that id and sets up two lists: product items in a vertical list and attached images in a
 * three-column grid. Each adapter wraps a list object that this activity keeps and refills in
 * place. initData requests the record, and a successful response is stored and copied into the
 * views by refrushUI, which needs the adapters created in initView. Clicks read only the stored
 * record, so until a response arrives they do nothing, and the bottom action bar starts hidden.
 */
package com.yq.chain.stockinout.view;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.StockInOutDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.customer.view.TempJXSDetailActivity;
import com.yq.chain.customer.view.TempZDDetailActivity;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockInOutDetailActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_ddbh)
    TextView tv_ddbh;
    @BindView(R.id.tv_fylx)
    TextView tv_fylx;
    @BindView(R.id.tv_xdsj)
    TextView tv_xdsj;
    @BindView(R.id.tv_ddje)
    TextView tv_ddje;
    @BindView(R.id.tv_cjr)
    TextView tv_cjr;
    @BindView(R.id.tv_bz)
    TextView tv_bz;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.tv_cz1)
    TextView tvCz1;
    @BindView(R.id.tv_cz2)
    TextView tvCz2;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_recyclerview)
    RecyclerView imgRecyclerView;
    @BindView(R.id.tv_shr)
    TextView tv_shr;
    @BindView(R.id.tv_shsj)
    TextView tv_shsj;
    @BindView(R.id.tv_ck)
    TextView tv_ck;

    /**
     * Filled from the "intent_id" extra in initView; if the extra is missing getStringExtra
     * returns null, and that null is what initData puts into the request parameters.
     */
    private String orderId = "";

    /**
     * Same list objects are passed to the adapters at construction; refrushUI clears and refills
     * them rather than replacing them, so the adapters keep seeing the current rows.
     */
    private List<StockInOutDetailBean.ResFiles> imgDatas = new ArrayList();
    private List<StockInOutDetailBean.OrderItem> datas = new ArrayList();
    private StockInOutDetailProductAdapter mAdapter;
    private StockInOutDetailImgAdapter imgAdapter;

    /**
     * Null until a successful response; refrushUI and every click branch check it before use.
     */
    private StockInOutDetailBean detailBean;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_stock_inout_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("详情");
        setImmersionBar();
        // Must be read before initData builds its request, which sends this value as the "id"
        // parameter.
        orderId = getIntent().getStringExtra("intent_id");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Both lists have nested scrolling turned off and a fixed size, so they do not run their
        // own nested scrolling inside the enclosing layout.
        mRecyclerView.setNestedScrollingEnabled(false);
        // One-dp light grey divider between product rows, converted from dp to pixels for the
        // current screen density.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xfff2f2f2));
        mAdapter = new StockInOutDetailProductAdapter(this, datas);
        mRecyclerView.setAdapter(mAdapter);

        // Three images per row with 10 dp spacing, matching the column count given to
        // GridSpacingItemDecoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(StockInOutDetailActivity.this, 3, GridLayoutManager.VERTICAL, false);
        imgRecyclerView.setLayoutManager(gridLayoutManager);
        imgRecyclerView.setHasFixedSize(true);
        imgRecyclerView.setNestedScrollingEnabled(false);
        imgRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(StockInOutDetailActivity.this, 10), false));
        imgAdapter = new StockInOutDetailImgAdapter(this, imgDatas);
        imgRecyclerView.setAdapter(imgAdapter);

        // Hidden on entry; only refrushBottomLayout makes it visible again.
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Most text fields are written only when the value is non-empty, so an empty value leaves the
     * layout's own text in place. Approver, approval time and warehouse are cleared instead.
     * Approval time is shown only when an approver name exists: an approver with an empty time
     * clears the time, and no approver clears both.
     */
    private void refrushUI() {
        if (detailBean != null) {
            if (!StringUtils.isEmpty(detailBean.getCustomerName())) {
                tv_name.setText(detailBean.getCustomerName());
            }
            if (!StringUtils.isEmpty(detailBean.getBillStatusName())) {
                tv_status.setText(detailBean.getBillStatusName());
            }
            if (!StringUtils.isEmpty(detailBean.getStockInOutCode())) {
                tv_ddbh.setText(detailBean.getStockInOutCode());
            }

            if (!StringUtils.isEmpty(detailBean.getCreationTime())) {
                tv_xdsj.setText(detailBean.getCreationTime());
            }
            if (!StringUtils.isEmpty(detailBean.getCreatorName())) {
                tv_cjr.setText(detailBean.getCreatorName() + "");
            }

            if (!StringUtils.isEmpty(detailBean.getNote())) {
                tv_bz.setText(detailBean.getNote() + "");
            }
            if (!StringUtils.isEmpty(detailBean.getStockInOutTypeName())) {
                tv_fylx.setText(detailBean.getStockInOutTypeName());
            }
            if (!StringUtils.isEmpty(detailBean.getApprovedUserName())) {
                tv_shr.setText(detailBean.getApprovedUserName());
                if (!StringUtils.isEmpty(detailBean.getApprovedTime())) {
                    tv_shsj.setText(detailBean.getApprovedTime());
                } else {
                    tv_shsj.setText("");
                }
            } else {
                tv_shr.setText("");
                tv_shsj.setText("");
            }
            if (!StringUtils.isEmpty(detailBean.getWarehouseName())) {
                tv_ck.setText(detailBean.getWarehouseName());
            } else {
                tv_ck.setText("");
            }
            // addAll needs non-null lists from the bean; a null would throw into the catch in
            // initData, leaving the text fields above already updated but the lists unchanged.
            datas.clear();
            datas.addAll(detailBean.getItems());
            mAdapter.refrush(datas);
            imgDatas.clear();
            imgDatas.addAll(detailBean.getResFiles());
            imgAdapter.refrush(imgDatas);

        }
    }

    /**
     * Maps a status key to the bar's visibility and its two button labels: "Saved", "Submited" and
     * "Approved" each show the bar with their own pair of labels, and any other key hides it.
     */
    private void refrushBottomLayout(String status) {
        switch (status) {
            case "Saved":
                bottomLayout.setVisibility(View.VISIBLE);
                tvCz1.setText("删除");
                tvCz2.setText("提交");
                break;
            case "Submited":
                bottomLayout.setVisibility(View.VISIBLE);
                tvCz1.setText("反提交");
                tvCz2.setText("审核");
                break;
            case "Approved":
                bottomLayout.setVisibility(View.VISIBLE);
                tvCz1.setText("反审核");
                tvCz2.setText("执行");
                break;
            default:
                bottomLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);
        // Only a non-null body whose success flag is set replaces detailBean and redraws; any
        // other response leaves the screen as it was.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/StockInOut/Get", StockInOutDetailActivity.this, params, new BaseJsonCallback<StockInOutDetailBean>() {
            @Override
            public void onSuccess(Response<StockInOutDetailBean> response) {
                try {
                    StockInOutDetailBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        detailBean = bean.getResult();
                        refrushUI();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The two action buttons branch on the record's status key, and an unrecognised key hides the
     * bottom bar; tapping the name opens the customer's detail screen.
     */
    @OnClick({R.id.tv_cz1, R.id.tv_cz2, R.id.tv_name})
    public void onClickListener(View v) {

        switch (v.getId()) {
            case R.id.tv_cz1:
                if (detailBean != null) {
                    String status = detailBean.getBillStatusKey();
                    switch (status) {
                        case "Saved":
                            break;
                        case "Submited":

                            break;
                        case "Approved":
                            break;
                        default:
                            bottomLayout.setVisibility(View.GONE);
                            break;
                    }
                }
                break;
            case R.id.tv_cz2:
                if (detailBean != null) {
                    String status = detailBean.getBillStatusKey();
                    switch (status) {
                        case "Saved":
                            break;
                        case "Submited":
                            break;
                        case "Approved":

                            break;
                        default:
                            bottomLayout.setVisibility(View.GONE);
                            break;
                    }
                }
                break;
            case R.id.tv_name:
                if (detailBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_id", detailBean.getCustomerId());
                    // The customer type key selects the screen: "Store" opens TempZDDetailActivity
                    // and "Dealer" opens TempJXSDetailActivity, while any other type opens
                    // nothing. Calling equals on the constant keeps a null key from throwing.
                    if ("Store".equals(detailBean.getCustomerTypeKey())) {
                        startAct(TempZDDetailActivity.class, bundle);
                    } else if ("Dealer".equals(detailBean.getCustomerTypeKey())) {
                        startAct(TempJXSDetailActivity.class, bundle);
                    }
                }
                break;
        }
    }
}
