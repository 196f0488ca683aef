/*
 * Builds and submits a "RedeemOut" stock-out record: the user picks a customer, a warehouse and
 * normal and gift products, can attach up to nine photos, and confirms to post the record as JSON
 * to the StockInOut Save endpoint. initView sets up the product and photo lists and may fill in
 * the customer from the launching intent; initData then picks the warehouse from the logged-in
 * user's managed warehouse. Picker screens return through onActivityResult, which rebuilds
 * productChildBeans and pushes it to the adapter. onTopRightTxtClick validates the input before
 * saveOrder sends the body built by getOrderJson. Photos are uploaded one at a time as they are
 * taken, and only the returned file ids are sent with the record.
 */
package com.yq.chain.stockinout.view;

import com.yq.chain.BuildConfig;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.CustomerChild;
import com.yq.chain.bean.ImgBean;
import com.yq.chain.bean.OrderMsgBean;
import com.yq.chain.bean.ProductChildBean;
import com.yq.chain.bean.ProductUnitMapsBean;
import com.yq.chain.bean.StoresDetailBean;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.CameraCallbcak;
import com.yq.chain.callback.Recyclerview3OnItemClickListener;
import com.yq.chain.customer.view.CustomerListActivity;
import com.yq.chain.dialog.LoadingDialogUtils;
import com.yq.chain.dialog.TiShiDialogManager;
import com.yq.chain.gonggao.view.SendGongGaoFristAdapter;
import com.yq.chain.home.view.XSOrdreAdapter;
import com.yq.chain.product.view.GoodsSearch2Activity;
import com.yq.chain.ui.DoubleTextWatcher;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.utils.AddGoodsUtils;
import com.yq.chain.utils.Constants;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.FileUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StockInOutAddActivity extends BaseActivity implements CameraCallbcak, Recyclerview3OnItemClickListener{

    public static final String SALE_TYPE_KEY_CUSTOMERPURCHASE = "CustomerPurchase"; //代客订货
    public static final String SALE_TYPE_KEY_NORMAL = "Normal";//普通货品 正常零售
    public static final String SALE_TYPE_KEY_VEHICLE = "Vehicle";//车销货品
    RecyclerView recyclerview;
    private XSOrdreAdapter adapter;
    private StoresDetailBean storesDetailBean;
    EditText etFkje;
    EditText etZkje;
    LinearLayout llJsLayout;

    TextView tvKhmc;
    RelativeLayout rlKhmc;
    EditText et_bz;
    TextView tvFhck;
    RelativeLayout rlFhck;
    RecyclerView imgRecyclerView;
    TextView tvJszh;
    private SendGongGaoFristAdapter imgAdapter;
    /**
     * selectWarehouse is set only by initData and supplies the code sent as warehouseId;
     * selectAccount is only read, to show a QR image in the confirm dialog when it is non-null.
     */
    private BaseSelectBean selectAccount, selectWarehouse;
    /**
     * Photos that have already been uploaded, in the order they were added; at most nine, because
     * the camera tile is offered only below that count.
     */
    private List<ImgBean.Child> imgDatas = new ArrayList<>();
    /**
     * This private field is never reassigned in this class, so every warehouse check here takes
     * the vehicle-sale branch.
     */
    private String saleTypeKey = SALE_TYPE_KEY_VEHICLE;
    private CustomerChild customerChild = null;
    /**
     * Working product list that the product adapter shows; several methods replace it with
     * adapter.getDatas(0) so that edits made inside the adapter are picked up.
     */
    private List<ProductChildBean> productChildBeans = new ArrayList<>();

    /**
     * Each picker opens with its own request code (1000 customer, 2000 normal products, 3000
     * gifts), and onActivityResult uses that code to decide how to merge the result.
     */
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.rl_khmc:
                Intent intent1 = new Intent(this, CustomerListActivity.class);
                // Passes the current customer id, presumably so the list can mark the current
                // choice; the picker opens the same way when no customer is set yet.
                if(customerChild != null){
                    intent1.putExtra("intent_id", customerChild.getId());
                }
                intent1.putExtra("intent_type", true);
                intent1.putExtra("intent_class_type", 2);
                startActivityForResult(intent1, 1000);
                break;
            case R.id.ll_tjsp:
                // Checked before opening the search so products are never chosen without a
                // warehouse, since the warehouse code is what the search receives as intent_id.
                if(SALE_TYPE_KEY_VEHICLE.equals(saleTypeKey)){//车销货品必须选择仓库
                    if(selectWarehouse == null){
                        showMsg(Constants.NO_WAREHOUSE_TOAST1);
                        return;
                    }
                }
                Intent intent = new Intent(this, GoodsSearch2Activity.class);
                intent.putExtra("intent_is_gift", false);
                if(selectWarehouse != null){
                    intent.putExtra("intent_id", selectWarehouse.getCode());
                }
                // The items already in this group are passed along; onActivityResult merges the
                // returned selection into this same getDatas(2) group.
                intent.putParcelableArrayListExtra("intent_datas", (ArrayList<? extends Parcelable>) adapter.getDatas(2));
                startActivityForResult(intent, 2000);
                break;

            case R.id.ll_tjzp:
                if(SALE_TYPE_KEY_VEHICLE.equals(saleTypeKey)){//车销货品必须选择仓库
                    if(selectWarehouse == null){
                        showMsg(Constants.NO_WAREHOUSE_TOAST1);
                        return;
                    }
                }
                Intent intent2 = new Intent(this, GoodsSearch2Activity.class);
                intent2.putExtra("intent_is_gift", true);
                if(selectWarehouse != null){
                    intent2.putExtra("intent_id", selectWarehouse.getCode());
                }
                // Mirrors the normal-product branch with the gift flag set, and uses the
                // getDatas(1) group both here and when the result is merged.
                intent2.putParcelableArrayListExtra("intent_datas", (ArrayList<? extends Parcelable>) adapter.getDatas(1));
                startActivityForResult(intent2, 3000);
                break;
        }
    }


    /**
     * Posts the body from getOrderJson. The record counts as saved only when the envelope reports
     * success and the inner result code is "1"; the screen then closes. Any other outcome,
     * including an exception from a missing result, shows the server message or a generic failure
     * toast. The progress dialog is hidden in onFinish, so it closes on failure as well.
     */
    private void saveOrder() {
        showProgess();
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/StockInOut/Save", this, getOrderJson(), new BaseJsonCallback<OrderMsgBean>() {
            @Override
            public void onSuccess(Response<OrderMsgBean> response) {
                try {
                    OrderMsgBean baseBean = response.body();
                    if (baseBean != null && baseBean.isSuccess()) {
                        OrderMsgBean result = baseBean.getResult();
                        if("1".equals(result.getCode())){
                            showMsg("提交成功");
                            finish();
                        }else{
                            if(StringUtils.isEmpty(result.getMessage())){
                                showMsg("提交失败");
                            }else{
                                showMsg(result.getMessage());
                            }
                        }
                    }else{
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
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        // Checks run in a fixed order (customer, warehouse, products) and stop at the first one
        // that fails; getOrderJson depends on customerChild being non-null once this passes.
        if(customerChild == null){
            showMsg("请选择客户");
            return;
        }
        if(SALE_TYPE_KEY_VEHICLE.equals(saleTypeKey)){//车销货品必须选择仓库
            if(selectWarehouse == null){
                showMsg(Constants.NO_WAREHOUSE_TOAST1);
                return;
            }
        }

        if (productChildBeans == null || productChildBeans.size() == 0) {
            showMsg("请添加商品");
            return;
        }

        TiShiDialogManager tiShiDialogManager = new TiShiDialogManager(this);
        tiShiDialogManager.setContextTxt("确定要兑奖？");
        if (selectAccount != null) {
            // The account description is passed as the dialog's QR image URL, so a payment code
            // can be shown next to the question.
            tiShiDialogManager.setImgQrUrl(selectAccount.getDesc());
        }
        tiShiDialogManager.setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
            @Override
            public void okClickListen() {
                // saveOrder runs only from the OK button; cancelling leaves the form as it was so
                // the user can edit and try again.
                saveOrder();
            }

            @Override
            public void cancelClickListen() {

            }
        });
        tiShiDialogManager.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {//选中客户返回
            // Only the first returned customer is used; an empty or missing list leaves the
            // current customer unchanged.
            List<CustomerChild> childList = data.getParcelableArrayListExtra("intent_datas");
            if (childList != null && childList.size() > 0) {
                customerChild = childList.get(0);
                tvKhmc.setText("" + customerChild.getName());
            }
        } else if (requestCode == 2000 && resultCode == RESULT_OK) {
            // Both groups are read before the working list is cleared, because the adapter may
            // hand back views of that same list. The returned products are merged into the
            // getDatas(2) group with AddGoodsUtils, and the result is rebuilt with that group
            // first and the getDatas(1) group after it.
            List<ProductChildBean> list_zp = adapter.getDatas(1);
            List<ProductChildBean> list_p = adapter.getDatas(2);
            productChildBeans.clear();

            List<ProductChildBean> newList_p = AddGoodsUtils.coalitionHeBingData(list_p, data.<ProductChildBean>getParcelableArrayListExtra("intent_datas"));
            productChildBeans.addAll(newList_p);
            productChildBeans.addAll(list_zp);
            refrushUI();
        } else if (requestCode == 3000 && resultCode == RESULT_OK) {
            // Same rebuild as the 2000 case, but the returned products are merged into the
            // getDatas(1) group; the getDatas(2) group is still placed first, so the order of the
            // two groups never changes.
            List<ProductChildBean> list_zp = adapter.getDatas(2);
            List<ProductChildBean> list_p = adapter.getDatas(1);
            productChildBeans.clear();

            List<ProductChildBean> newList_p = AddGoodsUtils.coalitionHeBingData(list_p, data.<ProductChildBean>getParcelableArrayListExtra("intent_datas"));
            productChildBeans.addAll(list_zp);
            productChildBeans.addAll(newList_p);
            refrushUI();
        }
    }

    //合并数据 去掉重复的商品
    private void coalitionData(List<ProductChildBean> datas) {

        // Starts from the adapter's full list and changes it in place. An incoming product merges
        // only where the product id, unit id and sale type key all match. The quantities are then
        // added and the incoming price replaces the old one, so existing 2 @ "5" plus incoming 3 @
        // "6" gives 5 @ "6". If the product id matches but no unit does, isHave stays false and
        // the product is appended as a second entry.
        productChildBeans = adapter.getDatas(0);

        for (ProductChildBean bean : datas) {

            boolean isHave = false;//判断是否重复

            for (int i = 0; i < productChildBeans.size(); i++) {
                if (bean.getProductId().equals(productChildBeans.get(i).getProductId())) {

                    List<ProductUnitMapsBean> been_list = bean.getProductUnitMaps();
                    List<ProductUnitMapsBean> old_beans_list = productChildBeans.get(i).getProductUnitMaps();
                    for (ProductUnitMapsBean sub_beans : been_list) {
                        for (int j = 0; j < old_beans_list.size(); j++) {
                            if (sub_beans.getProductUnitId().equals(old_beans_list.get(j).getProductUnitId()) &&
                                    sub_beans.getProductSaleTypeKey().equals(old_beans_list.get(j).getProductSaleTypeKey())
                                    ) {
                                int num = sub_beans.getGoodsNum();
                                int old_num = old_beans_list.get(j).getGoodsNum();
                                productChildBeans.get(i).getProductUnitMaps().get(j).setGoodsNum(num + old_num);
                                productChildBeans.get(i).getProductUnitMaps().get(j).setSalePrice(sub_beans.getSalePrice());
                                isHave = true;
                            }
                        }
                    }
                }
            }

            if (!isHave) {
                productChildBeans.add(bean);
            }
        }
    }

    /**
     * The adapter is the only view of productChildBeans, so every change to the list has to be
     * followed by this call to show up on screen.
     */
    private void refrushUI() {
        adapter.refrush(productChildBeans);
    }

    /**
     * Adds quantity times sale price for every unit, counting gift units and empty prices as zero.
     * For example, 3 units at "2.5" plus 2 gift units at "4" total 7.5, which is then formatted by
     * Utils.formatDouble2.
     */
    private String getTotalPrice() {
        double allPrice = 0;
        for (ProductChildBean bean : productChildBeans) {
            for (ProductUnitMapsBean bean1 : bean.getProductUnitMaps()) {
                int num = bean1.getGoodsNum();
                double static_xj = !StringUtils.isEmpty(bean1.getSalePrice()) && !"Gift".equals(bean1.getProductSaleTypeKey()) ? Double.valueOf(bean1.getSalePrice()) : 0;
                allPrice += num * static_xj;
            }
        }
        return "" + Utils.formatDouble2(allPrice);
    }


    @Override
    public void initView() {
        super.initView();
        setTopTitle("兑奖");
        setTopRightTxt("确定");
        setImmersionBar2();
        // The launching screen may pass a store; when it does, its customer fields are copied into
        // customerChild below, so the customer is already chosen on opening.
        storesDetailBean = (StoresDetailBean) getIntent().getSerializableExtra("intent_object");


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1f), 0xFFf2f2f2));
        // The adapter receives the same list instance that this activity holds, and this activity
        // is its click listener, so deletions and edits come back through onItemClick.
        adapter = new XSOrdreAdapter(this, productChildBeans, this);
        recyclerview.setAdapter(adapter);


        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        imgRecyclerView.setLayoutManager(gridLayoutManager);
        imgRecyclerView.setHasFixedSize(true);
        imgRecyclerView.setNestedScrollingEnabled(false);
        imgRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this, 10f), false));
        // The photo grid shows three columns and gets a list that ends with a camera tile; its
        // clicks go to the inner listener, not to this activity's onItemClick.
        imgAdapter = new SendGongGaoFristAdapter(this, getImgDatas(), new ImgRecyclerview3OnItemClickListener());
        imgRecyclerView.setAdapter(imgAdapter);
        // The payment section is hidden on this screen, although its amount fields still get
        // decimal input watchers below.
        llJsLayout.setVisibility(View.GONE);

        if(storesDetailBean != null){
            customerChild = new CustomerChild();
            customerChild.setAddress(storesDetailBean.getAddress());
            customerChild.setImagePath(storesDetailBean.getImagePath());
            customerChild.setName(storesDetailBean.getName());
            customerChild.setId(storesDetailBean.getCustomerId());
            customerChild.setCustomerTypeKey(storesDetailBean.getCustomerTypeKey());
            tvKhmc.setText(customerChild.getName());
        }
        etFkje.addTextChangedListener(new DoubleTextWatcher(etFkje));
        etZkje.addTextChangedListener(new DoubleTextWatcher(etZkje));
    }

    /**
     * Returns a new list each time so the adapter never holds imgDatas itself. A camera
     * placeholder is appended only while there are fewer than nine photos: with 4 photos the grid
     * shows 5 tiles, with 9 it shows 9 and no camera tile.
     */
    private List<ImgBean.Child> getImgDatas() {
        List<ImgBean.Child> list = new ArrayList<>();
        list.addAll(imgDatas);
        if (imgDatas.size() < 9) {
            ImgBean.Child child = new ImgBean.Child();
            child.setCamera(true);
            list.add(child);
        }
        return list;
    }

    @Override
    public void initData() {
        super.initData();
        // The warehouse is taken from the stored user's managed warehouse. It is set only when the
        // user bean, its tenant and its user exist and the managed warehouse id is non-empty;
        // every other path clears it and shows the no-warehouse toast.
        if(SALE_TYPE_KEY_VEHICLE.equals(saleTypeKey)){
            rlFhck.setVisibility(View.VISIBLE);
            UserBean userBean = SharedPreUtils.getInstanse().getUserBean(this);
            if(userBean != null){
                User user = userBean.getUser();
                if(userBean.getTenant() != null){
                    if(user != null && !StringUtils.isEmpty(user.getManagedWarehouseId())){
                        selectWarehouse = new BaseSelectBean(user.getManagedWarehouseName(), user.getManagedWarehouseId(), "");
                        tvFhck.setText(""+userBean.getUser().getManagedWarehouseName());
                    }else{
                        selectWarehouse = null;
                        tvFhck.setText("");
                        showMsg(Constants.NO_WAREHOUSE_TOAST);
                    }
                }else{
                    selectWarehouse = null;
                    tvFhck.setText("");
                    showMsg(Constants.NO_WAREHOUSE_TOAST);
                }
            }else{
                selectWarehouse = null;
                tvFhck.setText("");
                showMsg(Constants.NO_WAREHOUSE_TOAST);
            }
        }else{
            selectWarehouse = null;
            tvFhck.setText("");
            rlFhck.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int type, int pos) {
        // Type 0 deletes the row at pos from the adapter's current list after a bounds check. Type
        // 1 only re-reads the adapter's list and redraws it, to pick up changes made inside the
        // adapter.
        if (type == 0) {//处理商品
            productChildBeans = adapter.getDatas(0);
            if (pos < productChildBeans.size()) {
                productChildBeans.remove(pos);
            }
            refrushUI();
        }

        if (type == 1) {
            productChildBeans = adapter.getDatas(0);
            refrushUI();
        }
    }

    /**
     * customerChild is read without a null check because onTopRightTxtClick has already refused to
     * continue without a customer. If a JSON call throws, the exception is caught and the object
     * is returned with whatever was added before it.
     */
    private JSONObject getOrderJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject order = new JSONObject();
            order.put("isRedBill", false);
            // Fixed values for a posted (executed) redemption stock-out that is not a red bill, as
            // a new row version 0.
            order.put("stockInOutTypeKey", "RedeemOut");
            order.put("billStatusKey", "Executed");

            if (selectWarehouse != null) {
                order.put("warehouseId", selectWarehouse.getCode());
            }

            order.put("customerId", customerChild.getId());
            order.put("customerTypeKey", customerChild.getCustomerTypeKey());
            order.put("businessDate", DateUtils.getSystemDate());
            if(StringUtils.checkTextIsEmpty(et_bz)){
                order.put("note", "");
            }else{
                order.put("note", et_bz.getText().toString().trim());
            }
            order.put("rowVer", "" + 0);
            jsonObject.put("stockInOut", order);


            JSONArray jsonArray = new JSONArray();
            List<ProductChildBean> xj_list = adapter.getDatas(0);


            for (ProductChildBean childBean : xj_list) {
                for (ProductUnitMapsBean subBean : childBean.getProductUnitMaps()) {//构造不同销售方式的 不同单位的商品数据

                    // Only units with a positive quantity are sent, so a product whose units are
                    // all zero adds no rows. Each unit of each product becomes its own row, and
                    // qty is sent as a string.
                    if (subBean.getGoodsNum() > 0) {
                        JSONObject json_xj = new JSONObject();
                        json_xj.put("productId", subBean.getProductId());
                        json_xj.put("companyProductId", subBean.getCompanyProductId());
                        json_xj.put("productUnitId", subBean.getProductUnitId());
                        json_xj.put("qty", "" + subBean.getGoodsNum());
                        // Gift units are sent at purchase price "0"; all other units send their
                        // sale price string as it is.
                        if ("Gift".equals(subBean.getProductSaleTypeKey())) {
                            json_xj.put("purchasePrice", "0");
                        } else {
                            json_xj.put("purchasePrice", subBean.getSalePrice());
                        }
                        json_xj.put("rowVer", "" + 0);
                        json_xj.put("note", "");
                        jsonArray.put(json_xj);
                    }
                }
            }

            jsonObject.put("stockInOutItems", jsonArray);

            // The file list is added only when at least one photo has been uploaded, so a record
            // without photos has no stockInOutFiles key.
            if(imgDatas != null && imgDatas.size()>0){
                jsonObject.put("stockInOutFiles", getImgIds());
            }


        } catch (Exception e) {

        }
        return jsonObject;
    }

    /**
     * Only the server file id of each uploaded photo is sent; a photo whose entry fails to build
     * is skipped and the rest are still added.
     */
    private JSONArray getImgIds() {
        JSONArray jsonArray = new JSONArray();
        for (ImgBean.Child child : imgDatas) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("resFileId", child.getFileId());
                jsonArray.put(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    @Override
    public void onCameraPic(final File file) {
        // A null file is ignored. Otherwise the picture is uploaded right away, and only a
        // successful response with data adds it to imgDatas and redraws the grid.
        if(file == null) return;
        LoadingDialogUtils.getInstance().show(this, "");
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, file, 1, 99, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                try {
                    ImgBean imgBean = response.body();
                    if (imgBean != null && imgBean.isSuccess()) {
                        ImgBean result = imgBean.getResult();
                        if(result.getData() != null) {
                            ImgBean.Child child = result.getData();
                            imgDatas.add(child);
                            imgAdapter.refrush(getImgDatas());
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
                // The local picture is deleted whether the upload succeeds or fails, because only
                // the server copy is used from then on.
                FileUtils.delete(file);
            }
        });
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_stock_inout_add;
    }

    private class ImgRecyclerview3OnItemClickListener implements Recyclerview3OnItemClickListener {
        @Override
        public void onItemClick(int type, int pos) {
            // Type 0 starts the camera only while there are fewer than nine photos, and only when
            // the grid is empty or the tapped position is the trailing placeholder, since that
            // tile sits at index imgDatas.size(). Taps on existing photos do nothing.
            if (type == 0) {
                if (imgDatas.size() < 9) {
                    if (imgDatas.size() == 0) {
                        launchCamera(StockInOutAddActivity.this);
                    } else if (pos == imgDatas.size()) {
                        launchCamera(StockInOutAddActivity.this);
                    }
                }
            } else if (type == 1) {
                // Type 1 removes the photo at pos after a bounds check and rebuilds the grid, so
                // the camera tile comes back once the count drops below nine.
                if (pos < imgDatas.size()) {
                    imgDatas.remove(pos);
                }
                imgAdapter.refrush(getImgDatas());
            }
        }
    }
}
