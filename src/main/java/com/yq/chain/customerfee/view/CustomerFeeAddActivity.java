/*
 * Builds and submits a customer fee bill from a customer, a delivery warehouse (vehicle fee type
 * only), a fee type from a server dictionary, up to nine uploaded agreement photos, and a list of
 * product and gift lines. initView sets up the product list and photo grid and can preselect the
 * customer from a passed store. initData resolves the warehouse from the logged-in user and loads
 * the fee types. Picker screens report back through onActivityResult, which rebuilds
 * productChildBeans and resets the amount to the goods total, while camera captures are uploaded
 * and added to imgDatas. Submitting validates the form, asks for confirmation, then saveOrder
 * posts the body built by getOrderJson from the shared selections, lines and photos.
 */
package com.yq.chain.customerfee.view;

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
import com.yq.chain.bean.FeeTypeBean;
import com.yq.chain.bean.ImgBean;
import com.yq.chain.bean.OrderMsgBean;
import com.yq.chain.bean.ProductChildBean;
import com.yq.chain.bean.ProductUnitMapsBean;
import com.yq.chain.bean.StoresDetailBean;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.BaseStatusCallback;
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
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.AddGoodsUtils;
import com.yq.chain.utils.Constants;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.FileUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *客户费用添加
 */

public class CustomerFeeAddActivity extends BaseActivity implements CameraCallbcak,Recyclerview3OnItemClickListener {

    /**
     * These views are dereferenced in initView without being assigned in this class, so they have
     * to be bound from the layout before initView runs.
     */
    EditText etZkje;
    EditText etFkje;
    EditText et_bz;
    RelativeLayout llPs;
    TextView tvKhmc;
    RelativeLayout rlKhmc;
    TextView tvFhck;
    RelativeLayout rlFhck;
    EditText etPrice;
    RecyclerView imgRecyclerView;
    LinearLayout llJsLayout;
    RecyclerView recyclerview;
    TextView tvFylx;
    TextView tvJszh;

    /**
     * Photo grid adapter; it is always fed getImgDatas() rather than imgDatas itself, so the
     * camera tile stays in step with the photo count.
     */
    private SendGongGaoFristAdapter imgAdapter;

    /**
     * Adapter over productChildBeans; getDatas(2) is passed as the product selection, getDatas(1)
     * as the gift selection, and getDatas(0) is what removals and the submitted items use.
     */
    private XSOrdreAdapter adapter;
    /**
     * Photo records returned by the upload; their file ids become fileIds on submit, and the
     * camera tile disappears once there are nine.
     */
    private List<ImgBean.Child> imgDatas = new ArrayList<>();

    //费用类型
    public static final String SALE_TYPE_KEY_NORMAL = "Normal";
    /**
     * Only this type requires a delivery warehouse; saleTypeKey is set to it in its initializer
     * and is sent as customerFeeTypeKey.
     */
    public static final String SALE_TYPE_KEY_VEHICLE = "Vehicle";//车辆费用
    public static final String SALE_TYPE_KEY_CUSTOMERPURCHASE = "CustomerPurchase"; //客户采购费用
    //当前费用类型
    private String saleTypeKey = SALE_TYPE_KEY_VEHICLE;
    /**
     * Chosen customer; null blocks submission. Set from the store extra in initView or from the
     * customer picker result.
     */
    private CustomerChild customerChild=null;
    /**
     * Lines shown in the product list, rebuilt on each pick result with products ahead of gifts
     * and replaced by adapter.getDatas(0) on item clicks.
     */
    private List<ProductChildBean> productChildBeans=new ArrayList<>();

    /**
     * Store passed in as intent_object; when present the customer is preselected from it.
     */
    private StoresDetailBean storesDetailBean;
    //客户费用类型
    private List<BaseSelectBean> feeDatas = new ArrayList<>();
    /**
     * Picked fee type; it must be set before submit and its code, the dictionary id, is sent as
     * feeTypeId.
     */
    private BaseSelectBean selectFee;
    //提示用结算账户
    private List<BaseSelectBean> accountDatas = new ArrayList<>();
    /**
     * Picked settlement account; its desc is handed to the confirmation dialog as a QR image url.
     */
    private BaseSelectBean selectAccount;

    //发货仓库
    private BaseSelectBean selectWarehouse;
    private boolean isNeedDeliver = false;
    /**
     * Sets up the product list and a three-column photo grid, hides the settlement layout, and,
     * when a store was passed in, copies its customer id, name, address, image and customer type
     * into a new CustomerChild so the customer row is filled without the picker.
     */
    @Override
    public void initView() {
        super.initView();
        setTopTitle("客户费用");
        setImmersionBar2();
        storesDetailBean = (StoresDetailBean) getIntent().getSerializableExtra("intent_object");
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        wrapContentLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(wrapContentLinearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), -855310));
        adapter = new XSOrdreAdapter(this,productChildBeans,this);
        recyclerview.setAdapter(adapter);

        //img
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        imgRecyclerView.setLayoutManager(gridLayoutManager);
        imgRecyclerView.setHasFixedSize(true);
        imgRecyclerView.setNestedScrollingEnabled(false);
        imgRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this, 10), false));
        imgAdapter = new SendGongGaoFristAdapter(this, getImgDatas(), new ImgRecyclerview3OnItemClickListener());
        imgRecyclerView.setAdapter(imgAdapter);
        llJsLayout.setVisibility(View.GONE);
        if(storesDetailBean!=null){
            customerChild=new CustomerChild();
            customerChild.setAddress(storesDetailBean.getAddress());
            customerChild.setImagePath(storesDetailBean.getImagePath());
            customerChild.setName(storesDetailBean.getName());
           // The store's customer id, not any store id, becomes the id later sent as customerId.
           customerChild.setId(storesDetailBean.getCustomerId());
            customerChild.setCustomerTypeKey(storesDetailBean.getCustomerTypeKey());
            tvKhmc.setText(customerChild.getName());
        }
        etFkje.addTextChangedListener(new DoubleTextWatcher(etFkje));
        etZkje.addTextChangedListener(new DoubleTextWatcher(etZkje));

    }

    /**
     * Returns a fresh list for the grid: the photos plus one camera placeholder while fewer than
     * nine exist. With 3 photos the grid gets 4 items, index 3 being the camera; with 9 it gets
     * exactly the 9 photos.
     */
    private List<ImgBean.Child> getImgDatas() {
        List<ImgBean.Child> sends = new ArrayList<>();
        sends.addAll(imgDatas);
        if(imgDatas.size()<9) {
            ImgBean.Child child=new ImgBean.Child();
            child.setCamera(true);
            sends.add(child);
        }
        return sends;
    }

    /**
     * Resolves the delivery warehouse for the vehicle fee type, then requests the fee type
     * dictionary; the request is sent whatever the warehouse outcome.
     */
    @Override
    public void initData() {
        super.initData();
        if(SALE_TYPE_KEY_VEHICLE.equals(saleTypeKey)) {
            rlFhck.setVisibility(View.VISIBLE);
            UserBean userBean = SharedPreUtils.getInstanse().getUserBean(this);
            if (userBean != null) {
                User user = userBean.getUser();
                // A missing user bean, a missing tenant, or a user without a managed warehouse id
                // all end the same way: no warehouse, an empty label and a toast, which later
                // blocks adding goods and submitting.
                if (userBean.getTenant() == null) {
                    selectWarehouse = null;
                    tvFhck.setText("");
                    showMsg(Constants.NO_WAREHOUSE_TOAST);
                } else {
                    //梳理有仓库id
                    if (user != null && !StringUtils.isEmpty(user.getManagedWarehouseId())) {
                        // The user's managed warehouse becomes the selection; its id is kept as
                        // the code, later sent as warehouseId and passed to the goods search.
                        selectWarehouse = new BaseSelectBean(user.getManagedWarehouseName(), user.getManagedWarehouseId(), "");
                        tvFhck.setText("" + userBean.getUser().getManagedWarehouseName());
                    } else {
                        selectWarehouse = null;
                        tvFhck.setText("");
                        showMsg(Constants.NO_WAREHOUSE_TOAST);
                    }
                }
            } else {
                selectWarehouse = null;
                tvFhck.setText("");
                showMsg(Constants.NO_WAREHOUSE_TOAST);
            }
        }else{
            // Other fee types need no warehouse, so the row is hidden and any selection cleared.
            selectWarehouse=null;
            tvFhck.setText("");
            rlFhck.setVisibility(View.GONE);
        }
        //客户费用类型
        Map<String, String> map = new HashMap<>();
        // Asks for the company's CustomerFeeType dictionary entries.
        map.put("dictGroupKey", "CustomerFeeType");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyDicts", this, map, new BaseJsonCallback<FeeTypeBean>() {
            @Override
            public void onSuccess(Response<FeeTypeBean> response) {
                try {
                    FeeTypeBean result1 = response.body();
                    if (result1 != null && result1.isSuccess()) {
                        List<FeeTypeBean.Child> result = result1.getResult();
                        // feeDatas is only replaced when a non-empty list arrives; on failure or
                        // an empty result the earlier entries, empty at first, stay as they were.
                        if (result != null && result.size() > 0) {
                            feeDatas.clear();
                            BaseSelectBean selectBean;
                            for (FeeTypeBean.Child child : result) {
                                // Each entry shows its dictValue and keeps its id as the code.
                                selectBean = new BaseSelectBean(child.getDictValue(), child.getId(), "");
                                feeDatas.add(selectBean);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_customer_fee_add;
    }


    /**
     * Click handler for the form's buttons; view ids not listed here do nothing.
     */
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_xd: //下单
                // Checks run in a fixed order and only the first failing one is reported:
                // customer, warehouse (vehicle type only), fee type, at least one photo, at least
                // one line, then a non-empty amount.
                if (customerChild==null) {
                    showMsg("请选择客户");
                } else if(SALE_TYPE_KEY_VEHICLE.equals(saleTypeKey)&&selectWarehouse==null){
                    showMsg(Constants.NO_WAREHOUSE_TOAST);
                } else if(selectFee==null){
                    showMsg("请选择费用类型");
                } else if(imgDatas==null||imgDatas.size()==0) {
                    showMsg("请添加协议照片");
                }  else if (productChildBeans==null||productChildBeans.size()==0) {
                    showMsg("请添加商品");
                } else {
                    if(StringUtils.checkTextIsEmpty(etPrice)){
                        showMsg("请输入金额");
                        return;
                    }

                    // The confirmation text shows the computed goods total next to the amount
                    // typed in etPrice, which can differ once the user has edited the amount.
                    String temp="商品总金额：￥"+getTotalPrice()+"\n";
                    if(StringUtils.checkTextIsEmpty(etPrice)) {
                        temp+="金额：￥0\n";
                    }else{
                        temp+="金额：￥"+etPrice.getText().toString()+"\n";
                    }
                    temp+="请确认以上信息是否正确？";

                    TiShiDialogManager tiShiDialogManager=new TiShiDialogManager(this);
                    tiShiDialogManager.setContextTxt(temp);
                    if(selectAccount!=null){
                        tiShiDialogManager.setImgQrUrl(selectAccount.getDesc());
                    }

                    tiShiDialogManager.setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
                        @Override
                        public void okClickListen() {
                            // Submission only happens after the user confirms; cancelling leaves
                            // the form untouched.
                            saveOrder();
                        }

                        @Override
                        public void cancelClickListen() {

                        }
                    });
                    tiShiDialogManager.show();

                }
                break;
            case R.id.ll_tjsp: //添加商品
                // For the vehicle type goods cannot be searched until a warehouse is known, since
                // its id is passed to the search screen.
                if(SALE_TYPE_KEY_VEHICLE.equals(saleTypeKey)&&selectWarehouse==null){
                    showMsg(Constants.NO_WAREHOUSE_TOAST1);
                }else {
                    Intent intent2 = new Intent(this, GoodsSearch2Activity.class);
                    intent2.putExtra("intent_is_gift", false);
                    if (selectWarehouse!=null) {
                        intent2.putExtra("intent_id", selectWarehouse.getCode());
                    }
                    // The current non-gift lines go along so the search screen can start from
                    // them; request 2000 marks the reply as products.
                    intent2.putParcelableArrayListExtra("intent_datas", (ArrayList<? extends Parcelable>) adapter.getDatas(2));
                    startActivityForResult(intent2, 2000);
                }
                break;
            case R.id.ll_tjzp://添加赠品
                if(SALE_TYPE_KEY_VEHICLE.equals(saleTypeKey)&&selectWarehouse==null){
                    showMsg(Constants.NO_WAREHOUSE_TOAST1);
                }else {
                    Intent gift = new Intent(this, GoodsSearch2Activity.class);
                    gift.putExtra("intent_is_gift", true);
                    if (selectWarehouse!=null) {
                        gift.putExtra("intent_id", selectWarehouse.getCode());
                    }
                    // Same flow for gifts: the gift flag is true, the current gift lines are
                    // passed and request 3000 marks the reply.
                    gift.putParcelableArrayListExtra("intent_datas", (ArrayList<? extends Parcelable>) adapter.getDatas(1));
                    startActivityForResult(gift, 3000);
                }
                break;

            case R.id.rl_khmc://客户
                Intent intent13 = new Intent(this, CustomerListActivity.class);
                if(customerChild!=null){
                    intent13.putExtra("intent_id",customerChild.getId());
                }
                // Opens the customer list in selection mode, passing the current customer's id if
                // any; the reply comes back as request 1000.
                intent13.putExtra("intent_type", true);//选择模式
                intent13.putExtra("intent_class_type", 2);
                startActivityForResult(intent13, 1000);
                break;

            // The picker gets the feeDatas loaded in initData and the tvFylx view; the bean it
            // reports is kept as selectFee.
            case R.id.tv_fylx:
                //费用类型
                PickerViewUtils.selectStatus(this,"选择费用类型",feeDatas, tvFylx, new BaseStatusCallback() {
                            @Override
                            public void onSelectStatus(BaseSelectBean bean) {
                                selectFee = bean;
                            }
                        }
                );
                break;
            case R.id.tv_jszh: //结算账户
                PickerViewUtils.selectStatus(this, "选择结算账户", accountDatas, tvJszh, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean bean) {
                        selectAccount = bean;
                    }
                });
                break;
        }
    }

    /**
     * Posts the body from getOrderJson while a progress indicator shows; onFinish hides it whether
     * the call succeeded or not.
     */
    private void saveOrder() {
        showProgess();
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/CustomerFee/Save", this, getOrderJson(), new BaseJsonCallback<OrderMsgBean>() {
            @Override
            public void onSuccess(Response<OrderMsgBean> response) {
                try {
                    OrderMsgBean msgBeanBaseBean = response.body();
                    if (msgBeanBaseBean != null && msgBeanBaseBean.isSuccess()) {
                        OrderMsgBean result = msgBeanBaseBean.getResult();
                        // A successful envelope is not enough: the inner result code must be "1"
                        // for the screen to close; otherwise the server message, or a generic
                        // failure text, is shown and the form stays open for another try.
                        if("1".equals(result.getCode())) {
                            showMsg("提交成功");
                            finish();
                        }else{
                            if(StringUtils.isEmpty(result.getMessage())) {
                                showMsg("提交失败");
                            }else{
                                showMsg(result.getMessage());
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

    /**
     * Applies the results of the three pickers; any other request code or a non-OK result is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            //客户
            List<CustomerChild> customers = data.getParcelableArrayListExtra("intent_datas");
            if (customers != null && customers.size() > 0) {
                // Only the first returned customer is used.
                customerChild = customers.get(0);

                tvKhmc.setText("" + customerChild.getName());
            }
        }
        else if (requestCode == 2000 && resultCode == RESULT_OK) {
            //添加商品
            List<ProductChildBean> gift = adapter.getDatas(1);
            // Both sublists are read before productChildBeans is cleared; the adapter was built
            // over that same list, so reading them afterwards could see it empty.
            List<ProductChildBean> product2 =adapter.getDatas(2);
            productChildBeans.clear();
            // The returned product selection is merged with the existing products by
            // AddGoodsUtils, and the existing gifts are appended after them, so products stay
            // ahead of gifts.
            List<ProductChildBean> coalitionHeBingData = AddGoodsUtils.coalitionHeBingData(product2, data.getParcelableArrayListExtra("intent_datas"));
            productChildBeans.addAll(coalitionHeBingData);
            productChildBeans.addAll(gift);

            refrushUI();
        }
        else if (requestCode == 3000 && resultCode == RESULT_OK) {
            //添加赠品
            List<ProductChildBean> product2 =adapter.getDatas(2);
            List<ProductChildBean> gift = adapter.getDatas(1);
            productChildBeans.clear();
            // Mirror of the product case: gifts are merged with the reply and placed after the
            // unchanged products.
            List<ProductChildBean> coalitionHeBingData = AddGoodsUtils.coalitionHeBingData(gift, data.getParcelableArrayListExtra("intent_datas"));
            productChildBeans.addAll(product2);
            productChildBeans.addAll(coalitionHeBingData);
            refrushUI();
        }
    }

    private void coalitionData(List<ProductChildBean> productChildBean) {
        productChildBeans=adapter.getDatas(0);
        boolean isCanInsert;
        for (ProductChildBean oldData : productChildBean) {
            isCanInsert = false;
            for (int j = 0; j < productChildBeans.size(); j++) {
                if (oldData.getProductId().equals(productChildBeans.get(j).getProductId())) {
                    List<ProductUnitMapsBean> odlMapsData = oldData.getProductUnitMaps();
                    List<ProductUnitMapsBean> newMapsDatas = productChildBeans.get(j).getProductUnitMaps();
                    for (ProductUnitMapsBean oldMap : odlMapsData) {
                        for (int i = 0; i < newMapsDatas.size(); i++) {
                            if (oldMap.getProductUnitId().equals(newMapsDatas.get(i).getProductUnitId()) && oldMap.getProductSaleTypeKey().equals(newMapsDatas.get(i).getProductSaleTypeKey())) {
                                //更新数量
                                int goodsNumOld = oldMap.getGoodsNum();
                                int goodsNumNew = newMapsDatas.get(i).getGoodsNum();
                                productChildBeans.get(j).getProductUnitMaps().get(i).setGoodsNum(goodsNumOld + goodsNumNew);
                                //更新售价
                                productChildBeans.get(j).getProductUnitMaps().get(i).setSalePrice(oldMap.getSalePrice());
                                isCanInsert = true;
                            }
                        }
                    }
                }
            }
            if(!isCanInsert){
                productChildBeans.add(oldData);
            }
        }
    }

    /**
     * Pushes productChildBeans to the list and overwrites the amount field with the new goods
     * total, replacing any hand-edited amount.
     */
    private void refrushUI(){
        adapter.refrush(productChildBeans);
        etPrice.setText(""+getTotalPrice());
    }

    /**
     * Sums quantity times sale price over every unit line, counting gift lines and empty prices as
     * zero. For example 3 units at "2.5" plus 2 gift units priced "10" gives 7.5, which is then
     * formatted by Utils.formatDouble2.
     */
    private String getTotalPrice(){
        double total=0;
        for (ProductChildBean parent:productChildBeans){
            List<ProductUnitMapsBean> productUnitMaps = parent.getProductUnitMaps();
            for (ProductUnitMapsBean child:productUnitMaps){
                int goodsNum=child.getGoodsNum();
                double salePrice=0;
                if(!StringUtils.isEmpty(child.getSalePrice()) && !"Gift".equals(child.getProductSaleTypeKey())){
                    salePrice=Double.valueOf(child.getSalePrice());
                }
                double temp=goodsNum*salePrice;
                total+=temp;
            }
        }
        return ""+ Utils.formatDouble2(total);
    }


    /**
     * Callback from the product adapter: group 0 removes a line, group 1 reports an edited price
     * or quantity; both resync productChildBeans from the adapter and refresh the total.
     */
    @Override
    public void onItemClick(int group, int position) {
        if (group == 0) {
            productChildBeans = adapter.getDatas(0);
            // A position past the end of the list removes nothing, but the total is still
            // refreshed.
            if (position < productChildBeans.size()) {
                productChildBeans.remove(position);
            }
            //更新总金额
            refrushUI();
        }
        if(group==1){
            //更新价格和数量
            productChildBeans = adapter.getDatas(0);
            refrushUI();
        }
    }

    /**
     * Builds the Save request body: a customerFee header object, a feeItems array of unit lines
     * and a fileIds array of photo ids. Any exception stops the filling and the object is returned
     * as built so far.
     */
    private JSONObject getOrderJson() {
        JSONObject json=new JSONObject();
        try {
            //customerId :客户id
            //customerTypeKey:客户类型
            //customerFeeTypeKey:费用类型
            //isRedBill:是否红冲
            //billStatusKey:单据状态
            //warehouseId:子仓库id
            //feeTypeId:费用项字典id
            //amount:金额
            //businessDate:业务日期
            //note:备注
            //rowVer:0
            JSONObject customerFee=new JSONObject();
            customerFee.put("customerId",customerChild.getId());
            customerFee.put("customerTypeKey",customerChild.getCustomerTypeKey());
            // The fee category sent is saleTypeKey, while the chosen dictionary entry goes
            // separately as feeTypeId.
            customerFee.put("customerFeeTypeKey",saleTypeKey);
            customerFee.put("isRedBill",false);
            customerFee.put("billStatusKey","Submited");
            if(selectWarehouse!=null){
                customerFee.put("warehouseId",selectWarehouse.getCode());
            }
            if(selectFee!=null) {
                customerFee.put("feeTypeId",selectFee.getCode());
            }
            // An empty amount field is sent as "0"; otherwise the trimmed text is sent as a
            // string.
            if(StringUtils.checkTextIsEmpty(etPrice)) {
                customerFee.put("amount","0");
            }else{
                customerFee.put("amount",etPrice.getText().toString().trim());
            }
            customerFee.put("businessDate", DateUtils.getSystemDate());
            if(StringUtils.checkTextIsEmpty(et_bz)) {
                customerFee.put("note","");
            }else{
                customerFee.put("note",et_bz.getText().toString().trim());
            }
            customerFee.put("rowVer","0");
            json.put("customerFee",customerFee);
            //feeItems
            JSONArray jsonArray=new JSONArray();
            JSONObject jsonObject;
            // Unit lines with a quantity of zero or less are left out, so a product with several
            // units may contribute only some of them.
            List<ProductChildBean> orderProductBean = adapter.getDatas(0);
            for (ProductChildBean first:orderProductBean){
                List<ProductUnitMapsBean> productUnitMaps = first.getProductUnitMaps();
                for (ProductUnitMapsBean second:productUnitMaps){
                    if(second.getGoodsNum()>0) {
                        jsonObject = new JSONObject();
                        jsonObject.put("productId", second.getProductId());
                        jsonObject.put("productUnitId", second.getProductUnitId());
                        jsonObject.put("qty", "" + second.getGoodsNum());
                        // Gift units are sent with price "0" whatever sale price they carry,
                        // matching how getTotalPrice counts them.
                        if ("Gift".equals(second.getProductSaleTypeKey())) {
                            jsonObject.put("price", "0");
                        } else {
                            jsonObject.put("price", second.getSalePrice());
                        }
                        jsonObject.put("rowNumber", "0");
                        jsonObject.put("note", "");
                        jsonArray.put(jsonObject);
                    }
                }
            }
            json.put("feeItems",jsonArray);

            //fileIds

            json.put("fileIds",getImgIds());

        } catch (Exception e) {
        }
        return json;
    }

    /**
     * Each photo's file id is converted with Integer.valueOf, so the ids must be numeric text; a
     * non-numeric id throws into getOrderJson's catch before fileIds is added.
     */
    private JSONArray getImgIds(){
        JSONArray jsonArray=new JSONArray();
        for (ImgBean.Child child:imgDatas){
            jsonArray.put(Integer.valueOf(child.getFileId()));
        }
        return jsonArray;
    }


    /**
     * Camera callback: uploads the captured file and, on success, appends the server's photo
     * record and rebuilds the grid.
     */
    @Override
    public void onCameraPic(final File file) {
        if(file==null){
            return;
        }
        LoadingDialogUtils.getInstance().show(this,"");
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, file,1,99, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                try {
                    ImgBean baseBean = response.body();

                    if (baseBean != null && baseBean.isSuccess()) {
                        ImgBean result = baseBean.getResult();
                        // Nothing is added unless the response carries data, so a failed upload
                        // leaves the photo count unchanged.
                        if(result.getData()!=null){
                            ImgBean.Child child = result.getData();
                            //录入系统中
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
                // The local capture is deleted after every upload attempt, successful or not, so a
                // failed upload has to be retaken.
                FileUtils.delete(file);
            }
        });
    }

    /**
     * Handles the photo grid: group 0 is a tap on a tile, group 1 a delete request for a photo.
     */
    private class ImgRecyclerview3OnItemClickListener implements Recyclerview3OnItemClickListener{
        @Override
        public void onItemClick(int group, int position) {
            if(group==0){
                if(imgDatas.size()<9){
                    // Only the camera tile, at index imgDatas.size(), launches the camera; taps on
                    // existing photos do nothing. With 2 photos, position 2 is the camera tile.
                    if(imgDatas.size()==0||(position==imgDatas.size())) {
                        launchCamera(CustomerFeeAddActivity.this);
                    }
                }
            }else if(group==1){
                // Positions past the photos, such as the camera tile, are not removed, but the
                // grid is rebuilt either way so the camera tile returns once there are fewer than
                // nine.
                if(position<imgDatas.size()){
                    imgDatas.remove(position);
                }
                imgAdapter.refrush(getImgDatas());
            }
        }
    }


}
