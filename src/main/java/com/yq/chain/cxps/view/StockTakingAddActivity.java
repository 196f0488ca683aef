/*
 * Lets a user count the stock of their managed warehouse and submit the counts either as a
 * stock-taking record or as an accounting run. initView takes the warehouse from the stored user
 * and fills the shared datas list through getProduckAll; StockTakingAddAdapter draws that same
 * list. A tap on a quantity cell comes back through onItemClick, which edits the count in place
 * and refreshes the adapter. Both submit paths build one JSON body with getJson from the rows
 * whose count was entered, and a count of -1 marks a row as not entered throughout.
 */
package com.yq.chain.cxps.view;

import com.yq.chain.BuildConfig;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.OrderMsgBean;
import com.yq.chain.bean.ProductBean;
import com.yq.chain.bean.ProductChildBean;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.WarehousesBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.dialog.EditDialogManager;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.Constants;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新增/编辑盘点
 */
public class StockTakingAddActivity extends BaseActivity implements RecyclerviewOnItemClickListener {

    @BindView(R.id.tv_ck)
    TextView tv_ck;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private StockTakingAddAdapter mAdapter;
    /**
     * Filled by initData from the company warehouse list, with each entry keeping the name, id and
     * licence plate.
     */
    private List<BaseSelectBean> warehousesDatas = new ArrayList<>();    //仓库列表数据
    /**
     * The warehouse being counted. It is set only from the user's managed warehouse in initView,
     * and getJson reads it for warehouseId.
     */
    private BaseSelectBean warehousesBean = null;

    /**
     * Product rows shared by reference with the adapter, so changes made here show after a
     * refresh.
     */
    private List<ProductChildBean> datas = new ArrayList<>();

    @Override
    protected int setViewId() {
        return R.layout.yq_act_stock_taking_add;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("盘点");
        setImmersionBar2();
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);  //实现滑动顺畅
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xFFF2F2F2));
        mAdapter = new StockTakingAddAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);

        // The screen needs a stored user with a tenant and a managed warehouse id. A missing
        // tenant or warehouse closes the screen with a toast. A missing user leaves the screen
        // open with an empty list.
        UserBean userBean = SharedPreUtils.getInstanse().getUserBean(this);
        if (userBean != null) {
            User user = userBean.getUser();
            if (userBean.getTenant() != null) {
                if (user != null && !StringUtils.isEmpty(user.getManagedWarehouseId())) {
                    warehousesBean = new BaseSelectBean(user.getManagedWarehouseName(), user.getManagedWarehouseId(), "");
                    tv_ck.setText("" + userBean.getUser().getManagedWarehouseName());
                    // Products are loaded only for the managed warehouse.
                    getProduckAll(user.getManagedWarehouseId());
                } else {
                    finish();
                    showMsg(Constants.NO_WAREHOUSE_TOAST1);
                }
            } else {
                finish();
                showMsg(Constants.NO_WAREHOUSE_TOAST1);
            }
        }
    }

    @OnClick({R.id.tv_ck, R.id.tv_hs, R.id.tv_pd})
    public void onClickListener(View view) {
        switch (view.getId()) {
            // Tapping the warehouse field has no effect.
            case R.id.tv_ck:    //盘点仓库
                break;
            case R.id.tv_pd:    //盘点
                if (warehousesBean == null) {
                    showMsg("请选择盘点仓库");
                }
                // Only rows with an entered count are submitted. If there are none, the user is
                // asked to fill in quantities instead.
                if (getSelestDatas().size() > 0) {
                    saveStockTaking();
                } else {
                    showMsg("请填写盘点商品数量");
                }
                break;
            case R.id.tv_hs:    //核算
                // Accounting is gated by this permission string, and when checkPermission returns
                // false the click ends here.
                if (!checkPermission("M.O.Warehouse.StockTaking.Accounting")) {
                    return;
                }
                if (warehousesBean == null) {
                    showMsg("请选择盘点仓库");
                }
                if (getSelestDatas().size() > 0) {
                    saveStockTakingHS();
                } else {
                    showMsg("请填写盘点商品数量");
                }
                break;
        }
    }

    /**
     * 获取仓库列表
     */
    @Override
    public void initData() {
        super.initData();
        HashMap<String, String> map = new HashMap<>();
        // The request sends no parameters. Its reply replaces warehousesDatas only when it
        // succeeds and holds at least one warehouse.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyAllWarehouses", this, map,
                new BaseJsonCallback<WarehousesBean>() {
            @Override
            public void onSuccess(Response<WarehousesBean> response) {
                try {
                    WarehousesBean bean = response.body();
                    if (bean != null) {
                        if (bean.isSuccess()) {
                            List<WarehousesBean.Child> result = bean.getResult();
                            if (result != null && result.size() > 0) {
                                warehousesDatas.clear();
                                for (WarehousesBean.Child child : result) {
                                    warehousesDatas.add(new BaseSelectBean(child.getName(), child.getId(), child.getLicencePlateNo()));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any error while reading the reply is only printed.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 根据仓库ID获取商品列表
     */
    private void getProduckAll(String warehouseId) {
        Map<String, String> map = new HashMap<>();
        // WarehouseId is added only when it is non-empty; otherwise the request goes out without
        // it.
        if (!StringUtils.isEmpty(warehouseId)) {
            map.put("WarehouseId", warehouseId);
        }
        // A single page starting at 0 with up to 10000 items, so the whole product list arrives in
        // one call.
        map.put("SkipCount", "0");
        map.put("MaxResultCount", "10000");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Products/GetPagedList", this, map,
                new BaseJsonCallback<ProductBean>() {
            @Override
            public void onSuccess(Response<ProductBean> response) {
                try {
                    ProductBean bean = response.body();
                    if (bean != null) {
                        if (bean.isSuccess()) {
                            ProductBean result = bean.getResult();
                            // Old rows are cleared before the reply is added. An empty reply
                            // therefore leaves an empty list and shows the no-products message.
                            datas.clear();
                            if (result != null && result.getItems() != null && result.getItems().size() > 0) {
                                List<ProductChildBean> items = result.getItems();
                                datas.addAll(items);
                            } else {
                                showMsg("暂无商品");
                            }
                            // The adapter gets back the same list object it already holds and then
                            // redraws every row.
                            mAdapter.refrush(datas);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onItemClick(final int post) {
        // The position comes from the adapter's bind and is checked against the current list size
        // before use.
        if (post < datas.size()) {
            EditDialogManager dialog = new EditDialogManager(this, true);
            dialog.setDialogTitle("请输入数量");
            // A row still at -1 opens the dialog with an empty field instead of showing -1.
            if (datas.get(post).getGoodsNum() == -1) {
                dialog.setDialogContant("");
            } else {
                dialog.setDialogContant("" + datas.get(post).getGoodsNum());
            }
            dialog.setEditDialogListen(new EditDialogManager.EditDialogListen() {
                @Override
                public void okEditClickListen(String editText) {
                    // Confirming an empty field records 0, which counts as entered. Other input is
                    // parsed as a number and truncated, so 3.7 becomes 3.
                    if (StringUtils.isEmpty(editText)) {
                        datas.get(post).setGoodsNum(0);
                    } else {
                        int tempCount = (int) Double.parseDouble(editText);
                        datas.get(post).setGoodsNum(tempCount);
                    }
                    mAdapter.refrush(datas);
                }

                @Override
                public void cancleEditClickListen() {

                }
            });
            dialog.show();
        }
    }

    /**
     * 获取已选择商品
     */
    private List<ProductChildBean> getSelestDatas() {
        // Returns a new list of the rows whose count is 0 or more, in list order, leaving out rows
        // at -1.
        List<ProductChildBean> list = new ArrayList<>();
        for (ProductChildBean bean : datas) {
            if (bean.getGoodsNum() > -1) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 创建提交json
     */
    private JSONObject getJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("warehouseId", warehousesBean.getCode());
            jsonObject.put("stockTakingTypeKey", "Warehouse");
            jsonObject.put("rowVer", "0");
            jsonObject.put("note", "");
            //商品
            JSONArray jsonArray = new JSONArray();
            // Each entered row becomes one item with its product, its unit and its count as a
            // string; for example, a count of 5 is sent as qty "5".
            for (ProductChildBean bean : getSelestDatas()) {
                JSONObject json = new JSONObject();
                json.put("productId", bean.getProductId());
                json.put("productUnitId", bean.getProductUnitId());
                if (bean.getGoodsNum() == -1) {
                    json.put("qty", "0");
                } else {
                    json.put("qty", "" + bean.getGoodsNum());
                }
                json.put("note", "");
                jsonArray.put(json);
            }
            jsonObject.put("items", jsonArray);
        } catch (Exception e) {

        }
        // If building throws, the object is returned with whatever had been put into it so far.
        return jsonObject;
    }

    /**
     * 盘点
     */
    private void saveStockTaking() {
        // The progress indicator shown here is hidden in onFinish, which runs after the reply has
        // been handled.
        showProgess();
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/StockTaking/Save", this, getJson(),
                new BaseJsonCallback<OrderMsgBean>() {
            @Override
            public void onSuccess(Response<OrderMsgBean> response) {
                try {
                    OrderMsgBean bean = response.body();
                    if (bean != null) {
                        if (bean.isSuccess()) {
                            OrderMsgBean result = bean.getResult();
                            // A save succeeds only when the outer success flag is set and the
                            // result code is "1", and then the screen closes. Otherwise the
                            // result's or the outer bean's message is shown, or a generic failure
                            // text when that message is empty.
                            if ("1".equals(result.getCode())) {
                                showMsg("提交成功");
                                finish();
                            } else {
                                if (!StringUtils.isEmpty(result.getMessage())) {
                                    showMsg("" + result.getMessage());
                                } else {
                                    showMsg("提交失败");
                                }
                            }
                        } else {
                            if (!StringUtils.isEmpty(bean.getMessage())) {
                                showMsg("" + bean.getMessage());
                            } else {
                                showMsg("提交失败");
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
                hideProgess();
            }
        });
    }

    /**
     * 盘点核算
     */
    private void saveStockTakingHS() {
        // Same flow as saveStockTaking with the same body from getJson, posted to the accounting
        // endpoint instead.
        showProgess();
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/StockTaking/Accounting", this, getJson(),
                new BaseJsonCallback<OrderMsgBean>() {
            @Override
            public void onSuccess(Response<OrderMsgBean> response) {
                try {
                    OrderMsgBean bean = response.body();
                    if (bean != null) {
                        if (bean.isSuccess()) {
                            OrderMsgBean result = bean.getResult();
                            if ("1".equals(result.getCode())) {
                                showMsg("提交成功");
                                finish();
                            } else {
                                if (!StringUtils.isEmpty(result.getMessage())) {
                                    showMsg("" + result.getMessage());
                                } else {
                                    showMsg("提交失败");
                                }
                            }
                        } else {
                            if (!StringUtils.isEmpty(bean.getMessage())) {
                                showMsg("" + bean.getMessage());
                            } else {
                                showMsg("提交失败");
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
                hideProgess();
            }
        });
    }
}
