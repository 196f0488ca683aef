/*
 * Loads one stock-taking record by the id passed in the intent and shows its warehouse and item
 * lines in a table. The user enters a counted quantity for each line through an edit dialog, then
 * posts all quantities either as another count or as the accounting step. The intent type decides
 * which of the two submit buttons is visible: 1 shows accounting, and any other value shows
 * counting. `datas` is the shared item list: initData fills it through refrushUI, onItemClick
 * edits its entries, and checkSubmit and getJson read it. The adapter gets a copy with a blank
 * header row in front, so each adapter position is one more than its datas index.
 */
package com.yq.chain.cxps.view;

import com.yq.chain.BuildConfig;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.OrderMsgBean;
import com.yq.chain.bean.StockTakingDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.dialog.EditDialogManager;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 盘点 盘点 && 核算
 */
public class StockTakingEditActivity extends BaseActivity implements RecyclerviewOnItemClickListener {

    /**
     * Assigned by StockTakingEditActivity_ViewBinding, like tv_ck, tv_pd and tv_hs, so these
     * fields must not be private.
     */
    RecyclerView mRecyclerView;

    TextView tv_ck;

    TextView tv_pd;

    TextView tv_hs;

    /**
     * Item lines without the header row; a goodsNum of -1 marks a line whose quantity has not been
     * entered yet.
     */
    private List<StockTakingDetailBean.Child> datas = new ArrayList<>();
    private StockTakingEditAdapter mAdapter;

    private String id = "";//盘点ID
    private int type = 0;// 0 盘点  1=核算

    /**
     * Stays null until the Get request succeeds, and both the dialog and the two submit paths do
     * nothing useful while it is null.
     */
    private StockTakingDetailBean detailBean;

    @Override
    public void initView() {
        super.initView();
        setTopTitle("盘点");
        setImmersionBar2();

        Intent intent = getIntent();
        id = intent.getStringExtra("intent_id");
        // getIntExtra falls back to 0, so a missing type opens the screen in counting mode.
        type = intent.getIntExtra("intent_type", 0);

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);//效率更高
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1.0F), 0xFFF2F2F2));
        // Starts on datas itself with times 0; refrushUI later swaps in the header-prefixed list
        // once the record has loaded.
        mAdapter = new StockTakingEditAdapter(this, datas, 0, this);
        mRecyclerView.setAdapter(mAdapter);

        if (type == 1) {
            tv_hs.setVisibility(View.VISIBLE);
            tv_pd.setVisibility(View.GONE);
        } else {
            tv_hs.setVisibility(View.GONE);
            tv_pd.setVisibility(View.VISIBLE);
        }
    }

    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_pd://盘点
                // A new count is allowed only while fewer than three counts are recorded, which
                // matches the adapter's three count columns; at three counts, or before the record
                // loads, the user is told to use accounting.
                if (detailBean != null && detailBean.getTakedTimes() < 3) {
                    if (checkSubmit()) {
                        saveStockTaking();
                    } else {
                        showMsg("请填写盘点商品数量");
                    }
                } else {
                    showMsg("您不能再次盘点了,请选择盘点核算");
                }
                break;
            case R.id.tv_hs://核算
                // Accounting needs this permission, and if the record has not loaded the click
                // does nothing and shows no message.
                if (checkPermission("M.O.Warehouse.StockTaking.Accounting")) {
                    if (detailBean != null) {
                        if (checkSubmit()) {
                            saveStockTakingHS();
                        } else {
                            showMsg("请填写盘点商品数量");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(final int post) {
        // post is already a datas index, because the adapter removes the header offset;
        // out-of-range positions and clicks before the record loads are ignored.
        if (post >= 0 && post < datas.size()) {
            if (detailBean != null) {
                EditDialogManager manager = new EditDialogManager(this, true);
                manager.setDialogTitle("请输入数量");
                // -1 marks a quantity not yet entered. Whole quantities are prefilled without the
                // fraction, so 2.0 is prefilled as "2".
                if (datas.get(post).getGoodsNum() == -1) {
                    manager.setDialogContant("");
                } else if (datas.get(post).getGoodsNum() == (int) datas.get(post).getGoodsNum()) {
                    manager.setDialogContant((int) datas.get(post).getGoodsNum() + "");
                } else {
                    manager.setDialogContant(datas.get(post).getGoodsNum() + "");
                }

                manager.setEditDialogListen(new EditDialogManager.EditDialogListen() {
                    @Override
                    public void okEditClickListen(String num) {
                        // An empty entry is stored as 0.0, so clearing the field records zero
                        // rather than returning the line to the -1 "not entered" state.
                        if (StringUtils.isEmpty(num)) {
                            datas.get(post).setGoodsNum(0.0);
                        } else {
                            datas.get(post).setGoodsNum(Double.parseDouble(num));
                        }

                        // Rebuilds the header-prefixed list so the new value is drawn; the count
                        // of completed counts is passed on unchanged.
                        mAdapter.refrush(getRefrushDatas(), detailBean.getTakedTimes());
                    }

                    @Override
                    public void cancleEditClickListen() {

                    }
                });
                manager.show();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Sends the record id as a query parameter; a response that fails or reports no success
        // leaves detailBean null.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/StockTaking/Get", this, map, new BaseJsonCallback<StockTakingDetailBean>() {
            @Override
            public void onSuccess(Response<StockTakingDetailBean> response) {
                try {
                    StockTakingDetailBean body = response.body();
                    if (body != null && body.isSuccess()) {
                        StockTakingDetailBean result = body.getResult();
                        refrushUI(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Keeps the loaded record, shows its warehouse name or "--" when the name is empty, and hands
     * the items to the adapter.
     */
    private void refrushUI(StockTakingDetailBean body) {
        if (body != null) {
            this.detailBean = body;
            if (StringUtils.isEmpty(detailBean.getWarehouseName())) {
                tv_ck.setText("--");
            } else {
                tv_ck.setText("" + detailBean.getWarehouseName());
            }

            // Appends to datas rather than replacing it. The adapter then gets takedTimes, which
            // decides how many count columns it shows.
            datas.addAll(detailBean.getItems());
            mAdapter.refrush(getRefrushDatas(), detailBean.getTakedTimes());
        }
    }

    /**
     * 列表数据，首行为表头
     */
    private List<StockTakingDetailBean.Child> getRefrushDatas() {
        // Placeholder at index 0 that the adapter draws as the header; for example, 3 items give a
        // list of 4, and adapter position 2 maps back to datas index 1.
        List<StockTakingDetailBean.Child> list = new ArrayList<>();
        list.add(new StockTakingDetailBean.Child());
        list.addAll(datas);
        return list;
    }

    /**
     * 检查
     */
    private boolean checkSubmit() {
        // Returns false as soon as any line is negative, that is, still -1 and not entered; an
        // empty list passes.
        boolean isSubmit = true;
        for (StockTakingDetailBean.Child child : datas) {
            if (child.getGoodsNum() < 0) {
                isSubmit = false;
                break;
            }
        }
        return isSubmit;
    }

    /**
     * 提交参数
     */
    private JSONObject getJson() {
        // Builds the request body shared by Save and Accounting from detailBean and every line in
        // datas.
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", detailBean.getId());
            obj.put("warehouseId", detailBean.getWarehouseId());
            obj.put("stockTakingTypeKey", "Warehouse");
            // rowVer is sent as text: the character "0" followed by the record's own value.
            obj.put("rowVer", "0" + detailBean.getRowVer());
            obj.put("note", "");
            JSONArray array = new JSONArray();
            for (StockTakingDetailBean.Child child : datas) {
                JSONObject childobj = new JSONObject();
                childobj.put("productId", child.getProductId());
                childobj.put("productUnitId", child.getProductUnitId());
                // Quantities are sent as strings, and an unentered -1 is sent as "0"; otherwise
                // Double's text is used, so 2 goes out as "2.0".
                if (child.getGoodsNum() == -1) {
                    childobj.put("qty", "0");
                } else {
                    childobj.put("qty", child.getGoodsNum() + "");
                }
                childobj.put("note", "");
                array.put(childobj);
            }
            obj.put("items", array);
        } catch (Exception e) {

        }
        return obj;
    }

    /**
     * 盘点
     */
    private void saveStockTaking() {
        // The progress indicator shown here is hidden in onFinish, whatever the outcome.
        showProgess();
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/StockTaking/Save", this, getJson(), new BaseJsonCallback<OrderMsgBean>() {
            @Override
            public void onSuccess(Response<OrderMsgBean> response) {
                try {
                    OrderMsgBean body = response.body();
                    if (body != null && body.isSuccess()) {
                        OrderMsgBean result = body.getResult();
                        // A result code of "1" counts as success and closes the screen. Any other
                        // code shows the server's message, or a generic failure text when that
                        // message is empty.
                        if ("1".equals(result.getCode())) {
                            showMsg("提交成功");
                            finish();
                        } else {
                            if (!StringUtils.isEmpty(result.getMessage())) {
                                showMsg(result.getMessage() + "");
                            } else {
                                showMsg("提交失败");
                            }
                        }
                    } else {
                        // The envelope itself reported failure, so its own message is preferred
                        // over the generic text.
                        if (body != null && !StringUtils.isEmpty(body.getMessage())) {
                            showMsg(body.getMessage() + "");
                        } else {
                            showMsg("提交失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
     * 核算
     */
    private void saveStockTakingHS() {
        // Same body and same reply handling as saveStockTaking, but posted to the Accounting
        // endpoint.
        showProgess();
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/StockTaking/Accounting", this, getJson(), new BaseJsonCallback<OrderMsgBean>() {
            @Override
            public void onSuccess(Response<OrderMsgBean> response) {
                try {
                    OrderMsgBean body = response.body();
                    if (body != null && body.isSuccess()) {
                        OrderMsgBean result = body.getResult();
                        if ("1".equals(result.getCode())) {
                            showMsg("提交成功");
                            finish();
                        } else {
                            if (!StringUtils.isEmpty(result.getMessage())) {
                                showMsg(result.getMessage() + "");
                            } else {
                                showMsg("提交失败");
                            }
                        }
                    } else {
                        if (body != null && !StringUtils.isEmpty(body.getMessage())) {
                            showMsg(body.getMessage() + "");
                        } else {
                            showMsg("提交失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgess();
            }
        });
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_stock_taking_edit;
    }
}
