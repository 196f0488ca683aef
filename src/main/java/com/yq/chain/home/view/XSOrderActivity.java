/*
 * Lets a user build a sales order for one customer, add products and gifts from a search screen,
 * and submit it to the SaleOrder/Save endpoint. initView reads the sale type and an optional store
 * from the launching intent. For vehicle sales, initData also preselects the user's managed
 * warehouse and loads the warehouse and settlement-account lists. Items picked in other screens
 * come back through onActivityResult and are merged with the rows the adapter already holds;
 * refrushUI then pushes them to the adapter and recomputes the total. The order button validates
 * the form and shows a confirmation dialog, and only its OK button calls saveOrder, which posts
 * getOrderJson's body and opens an order list when the result code is "1".
 */
package com.yq.chain.home.view;

import com.yq.chain.BuildConfig;
import android.content.Intent;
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
import com.yq.chain.bean.OrderMsgBean;
import com.yq.chain.bean.ProductChildBean;
import com.yq.chain.bean.ProductUnitMapsBean;
import com.yq.chain.bean.SettlementAccountsBean;
import com.yq.chain.bean.StoresDetailBean;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.WarehousesBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.BaseStatusCallback;
import com.yq.chain.callback.Recyclerview3OnItemClickListener;
import com.yq.chain.customer.view.CustomerListActivity;
import com.yq.chain.dialog.TiShiDialogManager;
import com.yq.chain.product.view.GoodsSearch2Activity;
import com.yq.chain.sale.view.DeliverOrderListActivity;
import com.yq.chain.sale.view.SaleOrderListActivity;
import com.yq.chain.ui.DoubleTextWatcher;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.SwitchView;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.AddGoodsUtils;
import com.yq.chain.utils.Constants;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts both as the screen and as the adapter's row listener; onItemClick is how row deletions and
 * unit changes inside the list reach the activity.
 */
public class XSOrderActivity extends BaseActivity implements Recyclerview3OnItemClickListener {
    /**
     * The three sale type keys. saleTypeKey is compared against them and is sent unchanged as
     * saleTypeKey in the order JSON. Only Vehicle and Normal change the layout or the checks;
     * CustomerPurchase is not tested anywhere in this class.
     */
    public static final String SALE_TYPE_KEY_CUSTOMERPURCHASE = "CustomerPurchase";
    public static final String SALE_TYPE_KEY_VEHICLE = "Vehicle";
    public static final String SALE_TYPE_KEY_NORMAL = "Normal";

    /**
     * Starts as Normal, but initView overwrites it with the intent's intent_type extra, so a
     * launch without that extra leaves it null.
     */
    private String saleTypeKey = SALE_TYPE_KEY_NORMAL;//订单类型key

    RecyclerView recyclerview;
    private XSOrdreAdapter adapter;
    private CustomerChild customerChild = null;
    /**
     * Working list of all order rows. After an activity result it holds product rows followed by
     * gift rows. onItemClick reassigns it to whatever adapter.getDatas(0) returns, and
     * getTotalPrice sums over it.
     */
    private List<ProductChildBean> productChildBeans = new ArrayList<>();

    TextView tvKhmc;//客户姓名
    TextView tvPrice;//总价


    /**
     * Optional store passed as intent_object; when present, initView builds customerChild from it
     * so a customer is already chosen.
     */
    private StoresDetailBean storesDetailBean;

    //车销时用
    private List<BaseSelectBean> warehousesDatas = new ArrayList<>();
    private List<BaseSelectBean> psDatas = new ArrayList<>();
    private List<BaseSelectBean> accountDatas = new ArrayList<>();
    /**
     * For vehicle sales, goods cannot be added and the order cannot be placed while this is null.
     * Its code is sent as warehouseId and passed to the goods search as intent_id.
     */
    private BaseSelectBean selectWarehouse;//选中的仓库
    /**
     * Required only when a paid amount is typed. Its code becomes settlementAccountId, and its
     * desc, filled from the account's QR image path, is shown in the confirmation dialog.
     */
    private BaseSelectBean selectAccount;//选中的账户

    EditText etFkje;
    EditText etZkje;
    EditText et_bz;

    LinearLayout llJsLayout;
    //普通时用
    TextView tvPs;
    SwitchView swPs;
    RelativeLayout llPs;

    RelativeLayout rlFhck;
    RelativeLayout rlKhmc;
    TextView tvJszh;
    TextView tvFhck;

    /**
     * Starts true. For non-vehicle sales it is sent as isNeedDeliver and, after a successful save,
     * decides whether DeliverOrderListActivity or SaleOrderListActivity opens. Vehicle sales send
     * false instead.
     */
    private boolean isNeedDeliver = true;//是否需要配送

    /**
     * Dispatches by view id. The order button runs its checks in a fixed order (customer, then
     * warehouse for vehicle sales, then at least one row, then an account if a paid amount is
     * typed) and stops at the first failure with a toast.
     */
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_xd://下单
                if (customerChild == null) {
                    showMsg("请选择客户名称");
                    return;
                }
                if (SALE_TYPE_KEY_VEHICLE.equals(saleTypeKey)) {//车销需要判断发货仓库是否为空
                    if (selectWarehouse == null) {
                        showMsg(Constants.NO_WAREHOUSE_TOAST);
                        return;
                    }
                }
                if (productChildBeans == null || productChildBeans.size() == 0) {
                    showMsg("请添加商品");
                    return;
                }

                if (!StringUtils.checkTextIsEmpty(etFkje)) {//如果付款金额不为空的话需要判断结算账户
                    if (selectAccount == null) {
                        showMsg("请选举结算账号");
                        return;
                    }
                }
                // The dialog shows the same total that getOrderJson sends as amount. An empty paid
                // or discount field is shown as 0, matching the "0" sent in that case.
                String msg = "订单金额：￥"+getTotalPrice() +"\n" ;
                if(StringUtils.checkTextIsEmpty(etFkje)){
                    msg += "付款金额：￥0"+"\n" ;
                }else {
                    msg += "付款金额：￥"+etFkje.getText().toString()+"\n" ;
                }

                if(StringUtils.checkTextIsEmpty(etZkje)){
                    msg += "折扣金额：￥0"+"\n" ;
                }else {
                    msg += "折扣金额：￥"+etZkje.getText().toString()+"\n" ;
                }

                msg += "请确认以上信息是否正确？";
                TiShiDialogManager manager = new TiShiDialogManager(this);
                manager.setContextTxt(msg);
                // The account's desc holds the QR image path from GetSettlementAccounts, so the
                // dialog can show it; without an account no image is set.
                if(selectAccount!=null){
                    manager.setImgQrUrl(selectAccount.getDesc());
                }
                // The order is submitted only from the OK callback. Cancelling changes nothing, so
                // the user can edit the form and tap again.
                manager.setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
                    @Override
                    public void okClickListen() {
                        saveOrder();
                    }
                    @Override
                    public void cancelClickListen() {
                    }
                });
                manager.show();


                break;
            case R.id.rl_khmc://客户名称
                // Opens the customer list with request 1000, passing the current customer's id
                // when one is already chosen; the other two extras are fixed values.
                Intent intent = new Intent(this, CustomerListActivity.class);

                if (customerChild != null) {
                    intent.putExtra("intent_id", customerChild.getId());
                }
                intent.putExtra("intent_type", true);
                intent.putExtra("intent_class_type", 2);
                startActivityForResult(intent, 1000);
                break;
            case R.id.tv_jszh://结算账号
                // The picker writes the chosen name into tvJszh and hands the bean back, which is
                // stored as selectAccount. Until GetSettlementAccounts returns, accountDatas is
                // empty.
                PickerViewUtils.selectStatus(this, "选择结算账户", accountDatas, tvJszh, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean bean) {
                        selectAccount = bean;
                    }
                });
                break;
            case R.id.rl_fhck://发货仓库
                if (!SALE_TYPE_KEY_VEHICLE.equals(saleTypeKey)) {
                    PickerViewUtils.selectStatus(this, "选择仓库", warehousesDatas, tvFhck, new BaseStatusCallback() {
                        @Override
                        public void onSelectStatus(BaseSelectBean bean) {
                            selectWarehouse = bean;
                        }
                    });
                }
                break;
            case R.id.ll_tjzp://添加赠品
                // In a vehicle sale, both the gift search and the product search need a warehouse
                // first, because its code is passed to them as intent_id.
                if (SALE_TYPE_KEY_VEHICLE.equals(saleTypeKey)) {//车销需要判断发货仓库是否为空
                    if (selectWarehouse == null) {
                        showMsg(Constants.NO_WAREHOUSE_TOAST1);
                        return;
                    }
                }
                // The gift search uses request 3000 and receives the rows from adapter.getDatas(1)
                // as intent_datas; the result is handled in onActivityResult.
                intent = new Intent(this, GoodsSearch2Activity.class);
                intent.putExtra("intent_is_gift", true);
                if(selectWarehouse!=null){
                    intent.putExtra("intent_id", selectWarehouse.getCode());
                }
                intent.putParcelableArrayListExtra("intent_datas", (ArrayList)adapter.getDatas(1));
                startActivityForResult(intent,3000);
                break;
            case R.id.ll_tjsp://添加商品
                if (SALE_TYPE_KEY_VEHICLE.equals(saleTypeKey)) {//车销需要判断发货仓库是否为空
                    if (selectWarehouse == null) {
                        showMsg(Constants.NO_WAREHOUSE_TOAST1);
                        return;
                    }
                }
                // The product search uses request 2000 and receives the rows from
                // adapter.getDatas(2) as intent_datas.
                intent = new Intent(this, GoodsSearch2Activity.class);
                intent.putExtra("intent_is_gift", false);
                if(selectWarehouse!=null){
                    intent.putExtra("intent_id", selectWarehouse.getCode());
                }
                intent.putParcelableArrayListExtra("intent_datas", (ArrayList)adapter.getDatas(2));
                startActivityForResult(intent,2000);

                break;
        }
    }

    /**
     * Posts getOrderJson() behind a progress indicator that onFinish hides on every outcome.
     * Success needs isSuccess() on the body and a result code of exactly "1". Any other code shows
     * the server's message, or a generic failure toast when that message is empty.
     */
    private void saveOrder(){
        showProgess();
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/SaleOrder/Save", this, getOrderJson(), new BaseJsonCallback<OrderMsgBean>() {
            @Override
            public void onSuccess(Response<OrderMsgBean> response) {
                try {
                    OrderMsgBean baseBean = response.body();
                    if (baseBean != null) {
                        if (baseBean.isSuccess()) {
                            OrderMsgBean orderMsgBean = baseBean.getResult();
                            // Any exception thrown inside this block is caught below and shown as
                            // the generic failure toast.
                            if("1".equals(orderMsgBean.getCode())){
                                showMsg("提交成功");
                                Intent intent = new Intent();//订单列表
                                if(saleTypeKey.equals(SALE_TYPE_KEY_VEHICLE)){
                                    intent.setClass(XSOrderActivity.this,SaleOrderListActivity.class);
                                }else {//普通销售
                                    if(isNeedDeliver){
                                        intent.setClass(XSOrderActivity.this,DeliverOrderListActivity.class);
                                    }else {//不需要配送的话
                                        intent.setClass(XSOrderActivity.this,SaleOrderListActivity.class);
                                    }
                                }
                                // FLAG_ACTIVITY_CLEAR_TOP reuses a list activity already in the
                                // back stack and removes the activities above it. finish() then
                                // closes this form, so Back does not return to a submitted order.
                                intent.setFlags(  Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }else {
                                if(StringUtils.isEmpty(orderMsgBean.getMessage())){
                                    showMsg("提交失败");
                                }else {
                                    showMsg(orderMsgBean.getMessage());
                                }
                            }
                        } else {
                            showMsg("提交失败");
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
        List<CustomerChild> tempDatas;
        if (requestCode == 1000 && resultCode == RESULT_OK) {//选择用户信息回调
            tempDatas = data.getParcelableArrayListExtra("intent_datas");
            if (tempDatas != null && tempDatas.size() > 0) {
                customerChild = tempDatas.get(0);
                tvKhmc.setText("" + customerChild.getName());
            }
        }else if(requestCode == 2000 && resultCode == RESULT_OK){//选择商品信息回调
            // Gift and product rows are read from the adapter before productChildBeans is cleared.
            // The list is then rebuilt as merged products first and the unchanged gifts after
            // them, and refrushUI hands the adapter that order.
            List<ProductChildBean> orignalDatas = adapter.getDatas(1);//原赠品的数据
            List<ProductChildBean> originProductDatas = adapter.getDatas(2);//原商品信息里的数据
            productChildBeans.clear();
            List<ProductChildBean> newDatas = data.getParcelableArrayListExtra("intent_datas");//新增加的数据
            List<ProductChildBean> conlicationData = AddGoodsUtils.coalitionHeBingData(originProductDatas,newDatas);

            productChildBeans.addAll(conlicationData);
            productChildBeans.addAll(orignalDatas);
            refrushUI();


        }else if(requestCode == 3000 && resultCode == RESULT_OK){//选择赠品信息回调

            List<ProductChildBean> originProductDatas = adapter.getDatas(2);//原商品信息里的数据
            List<ProductChildBean> orignalDatas = adapter.getDatas(1);//原赠品的数据
            productChildBeans.clear();

            List<ProductChildBean> newDatas = data.getParcelableArrayListExtra("intent_datas");//新增加的数据
            // Mirror of the 2000 branch: the returned gifts are merged into the old gifts and
            // placed after the unchanged product rows.
            List<ProductChildBean> conlicationData = AddGoodsUtils.coalitionHeBingData(orignalDatas,newDatas);//与原赠品数据进行合并

            productChildBeans.addAll(originProductDatas);
            productChildBeans.addAll(conlicationData);
            refrushUI();


        }
    }

    private void coalitionData(List<ProductChildBean> datas){
        productChildBeans = adapter.getDatas(0);
        for (ProductChildBean temp : datas) {
            boolean isCoalituon = false;
            for (int i = 0; i < productChildBeans.size(); i++) {
                if (temp.getProductId().equals(productChildBeans.get(i).getProductId())) {//如果是同一个商品把数量进行叠加
                    List<ProductUnitMapsBean> productUnitMapsBeans = temp.getProductUnitMaps();
                    List<ProductUnitMapsBean> projectUnitMapsBeans = productChildBeans.get(i).getProductUnitMaps();

                    for (int m = 0; m < productUnitMapsBeans.size(); m++) {
                        for (int n = 0; n < projectUnitMapsBeans.size(); n++) {
                            if (productUnitMapsBeans.get(m).getProductUnitId().equals(projectUnitMapsBeans.get(n).getProductUnitId()) && productUnitMapsBeans.get(m).getProductSaleTypeKey().equals(projectUnitMapsBeans.get(n).getProductSaleTypeKey())) {
                                int addSize = productUnitMapsBeans.get(m).getGoodsNum() + projectUnitMapsBeans.get(n).getGoodsNum();//新数据和原数据数量相加
                                productChildBeans.get(i).getProductUnitMaps().get(n).setGoodsNum(addSize);
                                productChildBeans.get(i).getProductUnitMaps().get(n).setSalePrice(productUnitMapsBeans.get(m).getSalePrice());
                                isCoalituon = true;
                            }
                        }

                    }
                }
            }
            if(!isCoalituon){
                productChildBeans.add(temp);
            }
        }

    }
    /**
     * Called after each row change in onActivityResult and onItemClick, so the adapter and the
     * total text stay in step.
     */
    private void refrushUI(){
        adapter.refrush(productChildBeans);
        tvPrice.setText(getTotalPrice());
    }
    /**
     * Sums goodsNum times salePrice over every unit of every row. A unit with an empty price or
     * the Gift sale type counts as 0, and a non-empty salePrice must parse as a double. Example: 3
     * units at "2.5" plus 2 Gift units at "4" give 3 × 2.5 + 2 × 0 = 7.5, which is passed to
     * Utils.formatDouble2.
     */
    private String getTotalPrice() {
        double sum = 0;

        for (ProductChildBean temp : productChildBeans) {
            for (ProductUnitMapsBean item : temp.getProductUnitMaps()) {
                int goodsNum = item.getGoodsNum();
                double price = 0;
                if (!StringUtils.isEmpty(item.getSalePrice()) && !"Gift".equals(item.getProductSaleTypeKey())) {
                    price = Double.valueOf(item.getSalePrice());
                }
                sum += goodsNum * price;
            }

        }
        return "" + Utils.formatDouble2(sum);

    }


    @Override
    public void initView() {
        super.initView();
        setTopTitle("销售订单");
        setImmersionBar2();
        storesDetailBean = (StoresDetailBean) getIntent().getSerializableExtra("intent_object");
        saleTypeKey = getIntent().getStringExtra("intent_type");
        WrapContentLinearLayoutManager mManager = new WrapContentLinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this,1), -855310));


        adapter = new XSOrdreAdapter(this,productChildBeans,this);
        recyclerview.setAdapter(adapter);

        // Vehicle shows the settlement block and hides the delivery row; Normal does the reverse.
        // Any other value, including CustomerPurchase or null, keeps the layout's defaults.
        if (SALE_TYPE_KEY_VEHICLE.equals(saleTypeKey)) {
            llJsLayout.setVisibility(View.VISIBLE);
            llPs.setVisibility(View.GONE);


        } else if (SALE_TYPE_KEY_NORMAL.equals(saleTypeKey)) {
            llJsLayout.setVisibility(View.GONE);
            llPs.setVisibility(View.VISIBLE);
        }
        // Copies the store's customer fields, so the order button's customer check passes without
        // opening the customer list. The store's customerId becomes the customer's id, which is
        // sent as customerId.
        if (storesDetailBean != null) {
            customerChild = new CustomerChild();
            customerChild.setAddress(storesDetailBean.getAddress());
            customerChild.setImagePath(storesDetailBean.getImagePath());
            customerChild.setName(storesDetailBean.getName());
            customerChild.setCustomerTypeKey(storesDetailBean.getCustomerTypeKey());
            customerChild.setId(storesDetailBean.getCustomerId());
            tvKhmc.setText(customerChild.getName());
        }

        // Both amount fields get a DoubleTextWatcher. getOrderJson sends their trimmed text as
        // discountAmount and paidAmount without parsing it.
        etFkje.addTextChangedListener(new DoubleTextWatcher(etFkje));
        etZkje.addTextChangedListener(new DoubleTextWatcher(etZkje));

        swPs.setUnTouch(true);

    }

    @Override
    public void initData() {
        super.initData();
        if (SALE_TYPE_KEY_VEHICLE.equals(saleTypeKey)) {
            rlFhck.setVisibility(View.VISIBLE);
            UserBean userBean = SharedPreUtils.getInstanse().getUserBean(this);
            if(userBean != null){
                User user = userBean.getUser();
                if(userBean.getTenant()==null){
                    selectWarehouse = null;
                    tvFhck.setText("");
                    showMsg(Constants.NO_WAREHOUSE_TOAST);
                }else if(user==null || StringUtils.isEmpty(user.getManagedWarehouseId())){
                    selectWarehouse = null;
                    tvFhck.setText("");
                    showMsg(Constants.NO_WAREHOUSE_TOAST);
                }else {
                    // The managed warehouse id is stored as the code, which later becomes
                    // warehouseId and the goods search's intent_id.
                    selectWarehouse = new BaseSelectBean(user.getManagedWarehouseName(),user.getManagedWarehouseId(),"");
                    tvFhck.setText(userBean.getUser().getManagedWarehouseName() + "");
                }
            }else {
                selectWarehouse = null;
                tvFhck.setText("");
                showMsg(Constants.NO_WAREHOUSE_TOAST);
            }
            // The two loads run independently. Each replaces its list only when the server reports
            // success with a non-empty result; otherwise the previous entries stay. Exceptions
            // while reading a response are printed and otherwise ignored.
            OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyAllWarehouses", this, new HashMap<String, String>(), new BaseJsonCallback<WarehousesBean>() {
                @Override
                public void onSuccess(Response<WarehousesBean> response) {
                    try {
                        WarehousesBean projectListBean = response.body();
                        if (projectListBean != null) {
                            if (projectListBean.isSuccess()) {
                                List<WarehousesBean.Child> datas = projectListBean.getResult();
                                if (datas != null && datas.size() > 0) {
                                    warehousesDatas.clear();
                                    for (WarehousesBean.Child temp : datas) {
                                        // The licence plate number is kept in the third field of
                                        // the select bean.
                                        warehousesDatas.add(new BaseSelectBean(temp.getName(), temp.getId(), temp.getLicencePlateNo()));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetSettlementAccounts", this, new HashMap<String, String>(),new BaseJsonCallback<SettlementAccountsBean>() {
                @Override
                public void onSuccess(Response<SettlementAccountsBean> response) {
                    try {
                        SettlementAccountsBean settlementAccountsBean = response.body();
                        if (settlementAccountsBean != null) {
                            if (settlementAccountsBean.isSuccess()) {
                                List<SettlementAccountsBean.Child> datas = settlementAccountsBean.getResult();
                                if(datas!=null && datas.size()>0){
                                    accountDatas.clear();
                                    for(SettlementAccountsBean.Child temp : datas){
                                        // The QR image path is stored as desc, which the
                                        // confirmation dialog later shows for the chosen account.
                                        accountDatas.add(new BaseSelectBean(temp.getName(),temp.getId(),temp.getQrCodeImagePath()));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        } else {
            selectWarehouse = null;
            tvFhck.setText("");
            rlFhck.setVisibility(View.GONE);
        }

        // Cleared first so that calling initData again does not duplicate the two options.
        psDatas.clear();
        psDatas.add(new BaseSelectBean("需要配送","1",""));
        psDatas.add(new BaseSelectBean("不要配送","0",""));


    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_xs_add_order;
    }


    @Override
    public void onItemClick(int type, int positon) {
        if(type == 0){//删除
            productChildBeans = adapter.getDatas(0);
            if(positon< productChildBeans.size()){
                productChildBeans.remove(positon);
            }
            refrushUI();
        }

        if(type == 1){//选中单位的时候
            productChildBeans = adapter.getDatas(0);
            refrushUI();
        }
    }

    /**
     * Builds a body of the form {saleOrder, orderItems}. Empty amount fields are sent as "0" and
     * an empty note as "". settlementAccountId is added only when a paid amount is typed and an
     * account is chosen, and warehouseId only when a warehouse is set.
     */
    private JSONObject getOrderJson(){
        JSONObject object = new JSONObject();
        try{
            JSONObject saleOrderJson = new JSONObject();
            saleOrderJson.put("customerId",customerChild.getId());
            saleOrderJson.put("customerTypeKey",customerChild.getCustomerTypeKey());
            saleOrderJson.put("saleTypeKey",saleTypeKey);//订单类型
            saleOrderJson.put("billStatusKey","Submited");//状态

            saleOrderJson.put("amount",getTotalPrice());//总金额
            if(StringUtils.checkTextIsEmpty(etZkje)){
                saleOrderJson.put("discountAmount","0");//折扣金额
            }else {
                saleOrderJson.put("discountAmount",etZkje.getText().toString().trim());//折扣金额
            }

            if(StringUtils.checkTextIsEmpty(etFkje)){
                saleOrderJson.put("paidAmount","0");//付款金额
            }else {
                saleOrderJson.put("paidAmount",etFkje.getText().toString().trim());//付款金额
                if(selectAccount!=null){
                    saleOrderJson.put("settlementAccountId",selectAccount.getCode());//结算账号
                }
            }
            // businessDate is taken at submit time from DateUtils.getSystemDate, not at the time
            // the form was opened.
            saleOrderJson.put("businessDate",DateUtils.getSystemDate());
            if(StringUtils.checkTextIsEmpty(et_bz)){
                saleOrderJson.put("note","");//备注
            }else {
                saleOrderJson.put("note",et_bz.getText().toString().trim());//备注
            }
            saleOrderJson.put("deliverStatusKey","");//配送状态
            // Vehicle sales always send false, whatever isNeedDeliver holds.
            if(saleTypeKey.equals(SALE_TYPE_KEY_VEHICLE)){
                saleOrderJson.put("isNeedDeliver", false);//是否需要配送
            }else {
                saleOrderJson.put("isNeedDeliver", isNeedDeliver);//是否需要配送
            }


            saleOrderJson.put("rowVer","0");
            if(selectWarehouse!=null){
                saleOrderJson.put("warehouseId",selectWarehouse.getCode());//仓库ID
            }

            object.put("saleOrder",saleOrderJson);

            JSONArray orderItemsJson = new JSONArray();
            // Rows are taken from adapter.getDatas(0), not from productChildBeans, and each unit
            // with a positive quantity becomes its own item. Example: a row with 2 in one unit and
            // 0 in another yields one item with qty "2".
            for(ProductChildBean temp : adapter.getDatas(0)){
                for(ProductUnitMapsBean item : temp.getProductUnitMaps()){
                    if(item.getGoodsNum()>0){
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("productId",item.getProductId());
                        jsonObject.put("productSaleTypeKey",item.getProductSaleTypeKey());
                        jsonObject.put("productUnitId",item.getProductUnitId());
                        jsonObject.put("qty",item.getGoodsNum()+"");

                        // A Gift unit is sent with price "0" whatever its salePrice, which matches
                        // getTotalPrice leaving gifts out of the total.
                        if("Gift".equals(item.getProductSaleTypeKey())){
                            jsonObject.put("price","0");
                        }else {
                            jsonObject.put("price",item.getSalePrice());
                        }
                        jsonObject.put("rowNumber","0");
                        jsonObject.put("note","");
                        // companyProductId comes from the parent row, while the other ids come
                        // from the unit.
                        jsonObject.put("companyProductId",temp.getCompanyProductId());
                        jsonObject.put("customerSourcePurchaseOrderItemId","");
                        orderItemsJson.put(jsonObject);
                    }
                }
            }

            object.put("orderItems",orderItemsJson);




        }catch (Exception e){

        }
        return object;
    }
}
