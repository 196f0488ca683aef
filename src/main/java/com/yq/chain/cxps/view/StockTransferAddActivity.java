/*
 * Builds a stock transfer order on screen and submits it to the server. The source warehouse is
 * picked from a list that initData loads from the server, and the destination is the logged-in
 * user's managed warehouse read from shared preferences. Products come back from the goods search
 * screen (request 2000) and are merged into productChildBeans, the same list the adapter shows and
 * edits in place. The adapter reports deletes and quantity changes through onItemClick. The
 * top-right action checks both warehouses and the product list before getOrderJson turns that list
 * into the save request.
 */
package com.yq.chain.cxps.view;

import com.yq.chain.BuildConfig;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.ProductChildBean;
import com.yq.chain.bean.ProductUnitMapsBean;
import com.yq.chain.bean.StockTransferOrderMsgBean;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.WarehousesBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.BaseStatusCallback;
import com.yq.chain.callback.Recyclerview3OnItemClickListener;
import com.yq.chain.product.view.GoodsSearch2Activity;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.AddGoodsUtils;
import com.yq.chain.utils.Constants;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/*
*添加页面，多次添加商品
 */
public class StockTransferAddActivity extends BaseActivity implements Recyclerview3OnItemClickListener {

    @BindView(R.id.rl_dcck)
    RelativeLayout rl_dcck;
    @BindView(R.id.tv_dcck)
    TextView tv_dcck;
    @BindView(R.id.rl_drck)
    RelativeLayout rl_drck;
    @BindView(R.id.tv_drck)
    TextView tv_drck;
    @BindView(R.id.et_bz)
    EditText et_bz;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Built in initView on productChildBeans, so the adapter and this activity share one list
     * instance.
     */
    private StockTransferAddAdapter adapter;
    /**
     * Never replaced with a new list: onActivityResult clears and refills it, and onItemClick only
     * reassigns it to the adapter's list, which is this same instance.
     */
    private List<ProductChildBean> productChildBeans = new ArrayList<>();

    /**
     * Set only by the picker callback; its code is sent to the search screen and becomes
     * outWarehouseId in the saved order.
     */
    private BaseSelectBean outWarehouse;
    /**
     * Set only in initData from the user's managed warehouse; it stays null when the user has
     * none, which blocks saving.
     */
    private BaseSelectBean inWarehouse;
    /**
     * Filled asynchronously by initData, so the picker shows an empty list until the warehouse
     * response arrives.
     */
    private List<BaseSelectBean> warehousesDatas=new ArrayList<>();

    @OnClick({R.id.ll_tjsp, R.id.rl_dcck, R.id.rl_drck})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.ll_tjsp:
                //添加商品
                if (outWarehouse == null) {
                    showMsg("请选择调出仓库");
                    return;
                }
                Intent in = new Intent(this, GoodsSearch2Activity.class);
                if (outWarehouse != null) {
                    in.putExtra("intent_id", outWarehouse.getCode());
                }
                // The current rows go along as intent_datas; the ArrayList cast relies on the
                // adapter holding the ArrayList created in this activity.
                in.putParcelableArrayListExtra("intent_datas", (ArrayList<? extends Parcelable>) adapter.getDatas());
                in.putExtra("intent_is_gift", false);
                // Request code 2000 is the one onActivityResult checks before merging the returned
                // products.
                startActivityForResult(in, 2000);
                break;
            case R.id.rl_dcck:
                //选择调出仓库
                PickerViewUtils.selectStatus(this, "选择仓库", warehousesDatas, tv_dcck, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean content) {
                        outWarehouse = content;
                    }
                });
                break;
        }
    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();

        //保存
        if (outWarehouse == null) {
            showMsg("请选择调出仓库");
            return;
        }
        if (inWarehouse == null) {
            showMsg(Constants.NO_WAREHOUSE_TOAST);
            return;
        }
        // Rows can still have all quantities at zero; getOrderJson then sends an empty
        // stockTransferItems array.
        if (inWarehouse.getCode().equals(outWarehouse.getCode())) {
            showMsg("调出仓库与调入仓库是相同的");
            return;
        }

        if(productChildBeans==null||productChildBeans.size()==0){
            showMsg("请添加商品");
            return;
        }

        saveOrder();
    }

    /*
        保存订单
     */
    private void saveOrder() {
        // The progress indicator is shown here and hidden in onFinish, which runs after both
        // success and failure of the request.
        showProgess();
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/StockTransfer/Save", this, getOrderJson(), new BaseJsonCallback<StockTransferOrderMsgBean>() {

            @Override
            public void onSuccess(Response<StockTransferOrderMsgBean> response) {
                try {
                    StockTransferOrderMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        StockTransferOrderMsgBean msgBean = bean.getResult();
                        // Only a result code of "1" counts as success and closes the screen. Any
                        // other code shows the server message, or a generic failure when that
                        // message is empty. A null result throws inside the try and also ends as
                        // the generic failure.
                        if ("1".equals(msgBean.getCode())) {
                            showMsg("提交成功");
                            finish();
                        } else {
                            if (StringUtils.isEmpty(msgBean.getMessage())) {
                                showMsg("提交失败");
                            } else {
                                showMsg(msgBean.getMessage());
                            }
                        }
                    } else {
                        showMsg("提交失败");
                    }
                } catch (Exception e) {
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or unrelated results leave the list untouched.
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            // The old rows are copied out and the shared list is cleared, so the merged result
            // refills the same instance the adapter holds instead of replacing it.
            List<ProductChildBean> temp = new ArrayList<>();
            temp.addAll(productChildBeans);
            productChildBeans.clear();
            //和原来的数据合并一下
            List<ProductChildBean> temp2 = AddGoodsUtils.coalitionHeBingData(temp, data.<ProductChildBean>getParcelableArrayListExtra("intent_datas"));
            productChildBeans.addAll(temp2);
            adapter.refrush(productChildBeans);
        }

    }

    /*
        合并订单
     */
    private void coalitionData(List<ProductChildBean> newDatas) {

        // Merges into the adapter's list by product id. For a matching product, each unit whose
        // unit id and sale type key both match gets the quantities added and takes the new sale
        // price. Old qty 2 plus new qty 3 gives 5. A new product with no matching unit is appended
        // as a separate row, even when its product id already exists.
        productChildBeans = adapter.getDatas();

        for (ProductChildBean newBean : newDatas) {

            boolean temp = false;
            for (int i = 0; i < productChildBeans.size(); i++) {
                if (newBean.getProductId().equals(productChildBeans.get(i).getProductId())) {


                    List<ProductUnitMapsBean> newUnitBeans = newBean.getProductUnitMaps();
                    List<ProductUnitMapsBean> oldUnitBeans = productChildBeans.get(i).getProductUnitMaps();


                    for (ProductUnitMapsBean newUnitBean : newUnitBeans) {
                        for (int j = 0; j < oldUnitBeans.size(); j++) {
                            if (newUnitBean.getProductUnitId().equals(oldUnitBeans.get(j).getProductUnitId()) && newUnitBean.getProductSaleTypeKey().equals(oldUnitBeans.get(j).getProductSaleTypeKey())) {
                                int num = newUnitBean.getGoodsNum();
                                int oldNum = oldUnitBeans.get(j).getGoodsNum();

                                int last = num + oldNum;
                                productChildBeans.get(i).getProductUnitMaps().get(j).setGoodsNum(last);
                                productChildBeans.get(i).getProductUnitMaps().get(j).setSalePrice(newUnitBean.getSalePrice());
                                temp = true;
                            }
                        }
                    }


                }


            }

            if (!temp) {
                productChildBeans.add(newBean);
            }

        }

    }

    @Override
    public void initView() {
        // The top-right text set here is what triggers onTopRightTxtClick, the save path.
        super.initView();
        setTopTitle("调拨单");
        setImmersionBar2();
        setTopRightTxt("提交");

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        // Draws a 1dp light-grey divider between product rows.
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xffF2F2F2));
        // This activity is passed as the listener, so row deletes and quantity edits come back to
        // onItemClick.
        adapter = new StockTransferAddAdapter(this, productChildBeans, this);
        recyclerview.setAdapter(adapter);

    }

    @Override
    public void initData() {
        super.initData();
        // The list is cleared only when a non-empty result arrives, so a failed or empty response
        // leaves the earlier choices in place.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyAllWarehouses", this, new HashMap(), new BaseJsonCallback<WarehousesBean>() {
            @Override
            public void onSuccess(Response<WarehousesBean> response) {
                try {
                    WarehousesBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        List<WarehousesBean.Child> data = bean.getResult();
                        if(data!=null&&data.size()>0){
                            warehousesDatas.clear();
                            for(WarehousesBean.Child wb:data){
                                warehousesDatas.add(new BaseSelectBean(wb.getName(),wb.getId(),wb.getLicencePlateNo()));
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The destination warehouse needs both a tenant and a managed warehouse id on the stored
        // user. If either is missing, a toast is shown and inWarehouse stays null.
        UserBean userBean = SharedPreUtils.getInstanse().getUserBean(this);
        if (userBean != null) {
            User user = userBean.getUser();
            if (userBean.getTenant() != null) {
                if (user != null&&!StringUtils.isEmpty(user.getManagedWarehouseId())) {
                    inWarehouse = new BaseSelectBean(user.getManagedWarehouseName(), user.getManagedWarehouseId(), "");
                    tv_drck.setText("" + userBean.getUser().getManagedWarehouseName());
                }else{
                    showMsg(Constants.NO_WAREHOUSE_TOAST);
                }
            }else{
                showMsg(Constants.NO_WAREHOUSE_TOAST);
            }

        }

    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_stock_transfer_add;
    }

    /*
      0 //删除
      1 //数量修改
 */
    @Override
    public void onItemClick(int type, int selectPosition) {
        // The position was captured when the row was bound, so the bounds check skips a stale
        // index. Type 1 needs no data change here because the adapter has already changed the
        // bean; the list is re-read from the adapter and the view refreshed.
        if (type == 0) {
            //删除的
            if (selectPosition < productChildBeans.size()) {
                productChildBeans.remove(selectPosition);
            }
            adapter.refrush(productChildBeans);
        }
        if (type == 1) {
            productChildBeans = adapter.getDatas();
            adapter.refrush(productChildBeans);
        }
    }

    private JSONObject getOrderJson() {
        // Builds {stockTransfer: {...}, stockTransferItems: [...]}. The header uses one system
        // date for the out, in and receive times. If a put throws, the object is returned as far
        // as it was filled.
        JSONObject jsonObject = new JSONObject();
        try {

            JSONObject jsonObject_stockTransfer = new JSONObject();
            jsonObject_stockTransfer.put("outWarehouseId", outWarehouse.getCode());
            jsonObject_stockTransfer.put("inWarehouseId", inWarehouse.getCode());
            jsonObject_stockTransfer.put("billStatusKey", "Submited");
            jsonObject_stockTransfer.put("outBusinessDate", DateUtils.getSystemDate());
            jsonObject_stockTransfer.put("inBusinessDate", DateUtils.getSystemDate());
            jsonObject_stockTransfer.put("receiveUserId", "0");
            jsonObject_stockTransfer.put("receiveTime", DateUtils.getSystemDate());
            // A blank remark is sent as an empty string; otherwise the trimmed text is sent.
            if (StringUtils.checkTextIsEmpty(et_bz)) {
                jsonObject_stockTransfer.put("note", "");
            } else {
                jsonObject_stockTransfer.put("note", et_bz.getText().toString().trim());
            }
            jsonObject_stockTransfer.put("rowVer", "0");

            jsonObject.put("stockTransfer", jsonObject_stockTransfer);

            JSONArray items = new JSONArray();
            for (ProductChildBean childBean : productChildBeans) {
                List<ProductUnitMapsBean> unit = childBean.getProductUnitMaps();
                for (ProductUnitMapsBean product : unit) {
                    //添加商品是加的份数
                    int goodsNum = product.getGoodsNum();
                    // Each unit with a positive quantity becomes one item, so a product with unit
                    // quantities 3 and 0 adds a single item with qty "3".
                    if (goodsNum > 0) {
                        JSONObject item = new JSONObject();
                        item.put("productId", product.getProductId());
                        item.put("productUnitId", product.getProductUnitId());
                        item.put("qty", goodsNum + "");
                        item.put("rowVer", "0");
                        item.put("note", "");
                        item.put("companyProductId", childBean.getCompanyProductId());

                        items.put(item);
                    }

                }
            }
            jsonObject.put("stockTransferItems", items);

        } catch (Exception e) {

        }


        return jsonObject;
    }
}
