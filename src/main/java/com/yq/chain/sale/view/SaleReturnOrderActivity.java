/*
 * Runs the screen for building and submitting a sale return order. The user picks a customer, or
 * it is prefilled from the launching intent, and a shipping warehouse, which defaults to the
 * logged-in user's managed warehouse. The user can also pick a settlement account and enter paid
 * and discount amounts. Goods and gifts come back from GoodsSearch2Activity and are merged into
 * productChildBeans, which the XSOrdreAdapter displays, and every change ends in refrushUI so the
 * list and the total stay in step. Submitting validates the form, shows a confirmation dialog, and
 * only on OK posts the JSON from getOrderJson. initView must run before any click or result
 * handler, because they all use the adapter it creates.
 */
package com.yq.chain.sale.view;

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
import com.yq.chain.home.view.XSOrdreAdapter;
import com.yq.chain.product.view.GoodsSearch2Activity;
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
 * 销售退货订单
 */
public class SaleReturnOrderActivity extends BaseActivity implements Recyclerview3OnItemClickListener {

    /**
     * 车销
     */
    public static final String SALE_TYPE_KEY_VEHICLE = "Vehicle";
    /**
     * 常规
     */
    public static final String SALE_TYPE_KEY_NORMAL = "Normal";
    /**
     * 客代车销
     */
    public static final String SALE_TYPE_KEY_CUSTOMERPURCHASE = "CustomerPurchase";


    /**
     * Selects the order flavour. With Vehicle, a warehouse is required before adding goods, gifts
     * or submitting, and the settlement block is shown. The value is also sent as
     * saleReturnOrderTypeKey.
     */
    private String saleTypeKey = SALE_TYPE_KEY_VEHICLE;

    RelativeLayout rlKhmc;//客户名称
    TextView tvKhmc;
    RelativeLayout rlFhck;//出货仓库
    TextView tvFhck;
    SwitchView swPs;//是否配送
    RecyclerView recyclerview;//数据列表
    TextView tvPrice;//合计

    EditText et_bz;//备注

    LinearLayout llJsLayout;//结算账号
    TextView tvJszh;//结算账号名称
    /**
     * When this field is not empty, submission requires a settlement account, and the entered text
     * is sent as paidAmount.
     */
    EditText etFkje;//付款金额
    EditText etZkje;//折扣金额

    RelativeLayout llPs;//配送layout
    TextView tvPs;//配送名称


    /**
     * Null until a customer is returned from CustomerListActivity or built from storesDetailBean
     * in initView. Submission is blocked while it is null, and getOrderJson reads its id and type
     * without a null check.
     */
    private CustomerChild customerChild = null;
    /**
     * The same list instance is handed to the adapter in initView. onItemClick later re-points it
     * at adapter.getDatas(0), so it is the list that getTotalPrice sums.
     */
    private List<ProductChildBean> productChildBeans = new ArrayList<>();
    private XSOrdreAdapter adapter;

    /**
     * Filled from GetCompanyAllWarehouses, with the warehouse name as text, its id as code and its
     * licence plate number as desc.
     */
    private List<BaseSelectBean> warehousesDatas = new ArrayList<>();//仓库集合
    private List<BaseSelectBean> psDatas = new ArrayList<>();//配送数据
    /**
     * Filled from GetSettlementAccounts, with the account id as code and its QR image path as
     * desc. It stays empty until that request succeeds, so the account picker has nothing to offer
     * before then.
     */
    private List<BaseSelectBean> accountDatas = new ArrayList<>();
    private StoresDetailBean storesDetailBean;

    /**
     * Its code is sent as settlementAccountId, and its desc is shown as the QR image in the
     * confirmation dialog.
     */
    private BaseSelectBean selectAccount;//选中的结算账号
    /**
     * Its code is the warehouse id, which is passed to the goods search and sent as warehouseId.
     */
    private BaseSelectBean selectWarehouse;//选中的仓库
    /**
     * Set only from the switch state at click time and sent unchanged as isNeedDeliver.
     */
    private boolean isNeedDeliver = false;//true:需要配送  false:不需要配送


    @Override
    protected int setViewId() {
        return R.layout.yq_act_sale_return_add_order;
    }

    /**
     * Dispatches on the clicked view's id. The request codes 1000 (customer), 2000 (goods) and
     * 3000 (gifts) used here are the ones onActivityResult matches.
     */
    public void onClickListener(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_xd://下单
                // Checks run in a fixed order: customer, then warehouse (Vehicle only), then at
                // least one item, then the account if a payment is entered. The first failure
                // shows its message and stops the submission.
                if (customerChild == null) {
                    showMsg("请选择客户名称");
                    return;
                }

                //配送仓库必填
                if (SALE_TYPE_KEY_VEHICLE.equals(saleTypeKey)) {
                    if (selectWarehouse == null) {
                        showMsg(Constants.NO_WAREHOUSE_TOAST1);
                        return;
                    }
                }

                if (productChildBeans == null || productChildBeans.size() == 0) {
                    showMsg("请添加商品");
                    return;
                }

                // Example: with the paid amount "50" and no account chosen, submission stops here.
                // An empty paid amount needs no account.
                if (!StringUtils.checkTextIsEmpty(etFkje)) {//填写付款金额则结算账户必填
                    if (selectAccount == null) {
                        showMsg("请选举结算账号");
                        return;
                    }
                }

                // The amount shown here comes from getTotalPrice, which already counts gift units
                // at zero, so it matches the amount field that getOrderJson sends.
                String content =
                        "订单金额：￥" + getTotalPrice() + "\n";

                if (StringUtils.checkTextIsEmpty(etFkje)) {
                    content += "付款金额：￥0\n";
                } else {
                    content += "付款金额：￥" + etFkje.getText().toString() + "\n";//付款金额
                }
                if (StringUtils.checkTextIsEmpty(etZkje)) {
                    content += "折扣金额：￥0\n";
                } else {
                    content += "折扣金额：￥" + etZkje.getText().toString() + "\n";//折扣金额
                }
                content += "请确认以上信息是否正确？";
                // saveOrder runs only from the OK button. Cancel just closes the dialog and leaves
                // the form as it was.
                TiShiDialogManager tiShiDialogManager = new TiShiDialogManager(SaleReturnOrderActivity.this);
                tiShiDialogManager.setContextTxt(content);
                if (selectAccount != null) {
                    tiShiDialogManager.setImgQrUrl(selectAccount.getDesc());//设置收款二维码图片
                }
                tiShiDialogManager.setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
                    @Override
                    public void okClickListen() {
                        saveOrder();
                    }

                    @Override
                    public void cancelClickListen() {

                    }
                });
                tiShiDialogManager.show();

                break;
            case R.id.rl_khmc://客户名称
                // The current customer id, when one is set, is passed to the picker. The chosen
                // customer comes back under request code 1000.
                intent = new Intent(SaleReturnOrderActivity.this, CustomerListActivity.class);
                if (customerChild != null) {
                    intent.putExtra("intent_id", customerChild.getId());
                }
                intent.putExtra("intent_type", true);
                intent.putExtra("intent_class_type", 2);
                startActivityForResult(intent, 1000);

                break;
            case R.id.sw_ps://配送
                // Reads the switch state after the click and mirrors it into isNeedDeliver, so the
                // flag follows the last click.
                if (swPs.isOpened()) {
                    isNeedDeliver = true;
                    showMsg("需要配送");
                } else {
                    isNeedDeliver = false;
                    showMsg("不需要配送");
                }

                break;
            case R.id.tv_jszh://结算账号

                // Offers accountDatas in a picker. The callback only stores the chosen bean, which
                // both the validation and getOrderJson read later.
                PickerViewUtils.selectStatus(this, "选择结算账户", accountDatas, tvJszh, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean baseSelectBean) {
                        selectAccount = baseSelectBean;
                    }
                });

                break;
            case R.id.ll_tjsp://添加商品

                if (SALE_TYPE_KEY_VEHICLE.equals(saleTypeKey)) {
                    //配送仓库必填
                    if (selectWarehouse == null) {
                        showMsg(Constants.NO_WAREHOUSE_TOAST1);
                        return;
                    }
                }

                // The current goods subset, getDatas(2), goes along with the request, and the
                // returned list is merged with it under request code 2000.
                intent = new Intent(SaleReturnOrderActivity.this, GoodsSearch2Activity.class);
                intent.putExtra("intent_is_gift", false);
                if (selectWarehouse != null) {
                    intent.putExtra("intent_id", selectWarehouse.getCode());//仓库id
                }
                intent.putParcelableArrayListExtra("intent_datas", (ArrayList) adapter.getDatas(2));//商品集合
                startActivityForResult(intent, 2000);

                break;
            case R.id.ll_tjzp://添加赠品
                if (SALE_TYPE_KEY_VEHICLE.equals(saleTypeKey)) {
                    //配送仓库必填
                    if (selectWarehouse == null) {
                        showMsg(Constants.NO_WAREHOUSE_TOAST1);
                        return;
                    }
                }
                // Same flow as adding goods, but with the gift flag set and the gift subset,
                // getDatas(1), sent along. The result comes back under request code 3000.
                intent = new Intent(SaleReturnOrderActivity.this, GoodsSearch2Activity.class);
                intent.putExtra("intent_is_gift", true);
                if (selectWarehouse != null) {
                    intent.putExtra("intent_id", selectWarehouse.getCode());//仓库id
                }
                intent.putParcelableArrayListExtra("intent_datas", (ArrayList) adapter.getDatas(1));//赠品集合
                startActivityForResult(intent, 3000);
                break;
        }
    }

    //保存订单
    private void saveOrder() {
        // The progress indicator is shown before posting and hidden in onFinish, which OkGo calls
        // after the success or error callback, so it is cleared either way.
        showProgess();
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/SaleReturnOrder/Save", this, getOrderJson(), new BaseJsonCallback<OrderMsgBean>() {
            @Override
            public void onSuccess(Response<OrderMsgBean> response) {
                try {
                    OrderMsgBean bean = response.body();
                    // The screen closes only when both the outer response succeeds and the inner
                    // result code is "1". A null inner result throws inside the try and ends in
                    // the generic failure message.
                    if (bean != null && bean.isSuccess()) {
                        OrderMsgBean bean1 = bean.getResult();
                        if ("1".equals(bean1.getCode())) {
                            //提交成功
                            showMsg("提交成功");
                            finish();
                        } else {
                            if (StringUtils.isEmpty(bean1.getMessage())) {
                                showMsg("提交失败");
                            } else {
                                showMsg(bean1.getMessage());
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
        // Only the first customer in the returned list is used; an empty or missing list leaves
        // the current customer unchanged.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            //客户名称
            List<CustomerChild> customerChildList = data.getParcelableArrayListExtra("intent_datas");
            if (customerChildList != null && customerChildList.size() > 0) {
                customerChild = customerChildList.get(0);
                tvKhmc.setText(customerChild.getName() + "");
            }
        } else if (requestCode == 2000 && resultCode == RESULT_OK) {
            //添加商品
            List<ProductChildBean> zpDatas = adapter.getDatas(1);
            List<ProductChildBean> productChildBeanList0 = adapter.getDatas(2);
            productChildBeans.clear();
            List<ProductChildBean> datas = data.getParcelableArrayListExtra("intent_datas");
            List<ProductChildBean> productList = AddGoodsUtils.coalitionHeBingData(productChildBeanList0, datas);

            productChildBeans.addAll(productList);
            productChildBeans.addAll(zpDatas);
            refrushUI();
        } else if (requestCode == 3000 && resultCode == RESULT_OK) {
            //添加赠品
            List<ProductChildBean> productChildBeanList0 = adapter.getDatas(2);
            List<ProductChildBean> zpDatas = adapter.getDatas(1);
            productChildBeans.clear();
            List<ProductChildBean> datas = data.getParcelableArrayListExtra("intent_datas");
            List<ProductChildBean> zpList = AddGoodsUtils.coalitionHeBingData(zpDatas, datas);

            productChildBeans.addAll(productChildBeanList0);
            productChildBeans.addAll(zpList);
            refrushUI();
        }
    }

    /**
     * 合并相同商品、规格和销售类型的数量，未合并的商品追加到列表
     */
    private void coalitionData(List<ProductChildBean> datas) {
        productChildBeans = adapter.getDatas(0);
        for (ProductChildBean datum : datas) {

            int i = 0;
            boolean isYue = true;
            for (i = 0; i < productChildBeans.size(); i++) {
                if (datum.getProductId().equals(productChildBeans.get(i).getProductId())) {
                    List<ProductUnitMapsBean> productUnitMaps = datum.getProductUnitMaps();
                    List<ProductUnitMapsBean> productUnitMaps1 = productChildBeans.get(i).getProductUnitMaps();
                    for (ProductUnitMapsBean b : productUnitMaps) {
                        int j = 0;
                        for (j = 0; j < productUnitMaps1.size(); j++) {
                            if (b.getProductUnitId().equals(productUnitMaps1.get(j).getProductUnitId())) {
                                if (b.getProductSaleTypeKey().equals(productUnitMaps1.get(j).getProductSaleTypeKey())) {
                                    //合计相同的商品 数量相加
                                    int goodsNum = b.getGoodsNum();
                                    int yjGoodsSum = productUnitMaps1.get(j).getGoodsNum();
                                    productChildBeans.get(i).getProductUnitMaps().get(j).setGoodsNum(goodsNum + yjGoodsSum);
                                    //订单项的价格是最后一次设置的售价
                                    productChildBeans.get(i).getProductUnitMaps().get(j).setSalePrice(b.getSalePrice());
                                    isYue = false;
                                }
                            }
                        }

                    }

                }

            }

            if (isYue) {
                productChildBeans.add(datum);
            }
        }

    }

    /**
     * Every list change ends here, so the adapter contents and the total label are always rebuilt
     * from the same productChildBeans.
     */
    private void refrushUI() {
        adapter.refrush(productChildBeans);
        //计算
        tvPrice.setText(getTotalPrice());
    }


    /**
     * Sums quantity × sale price over every unit of every product, counting an empty price or a
     * "Gift" sale type as zero. Example: 3 units at "2.5" plus 1 Gift unit at "10" gives 3 × 2.5 +
     * 1 × 0 = 7.5, which is then formatted by Utils.formatDouble2. The result feeds the total
     * label, the dialog and the amount field.
     */
    private String getTotalPrice() {
        double price = 0.00;
        for (ProductChildBean bean : productChildBeans) {
            List<ProductUnitMapsBean> productUnitMaps = bean.getProductUnitMaps();
            for (ProductUnitMapsBean unitMapsBean : productUnitMaps) {
                int numGoods = unitMapsBean.getGoodsNum();//数量
                double jiage = 0.00;
                if (StringUtils.isEmpty(unitMapsBean.getSalePrice()) || "Gift".equals(unitMapsBean.getProductSaleTypeKey())) {
                    jiage = 0.00;
                } else {
                    jiage = Double.valueOf(unitMapsBean.getSalePrice());
                }
                price = price + numGoods * jiage;
            }
        }
        return Utils.formatDouble2(price) + "";
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("销售退货订单");// 页面的头部居中按钮的文字
        setImmersionBar2();
        // When the launching intent carries store details, a CustomerChild is built from them
        // below, so the customer is preselected and the submission check passes.
        storesDetailBean = (StoresDetailBean) getIntent().getSerializableExtra("intent_object");
        saleTypeKey = SALE_TYPE_KEY_VEHICLE;
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);//禁止嵌套滚动
        RecycleViewDivider itemDecoration = new RecycleViewDivider(
                SaleReturnOrderActivity.this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), -855310);
        //设置分隔线
        recyclerview.addItemDecoration(itemDecoration);
        // The activity is the adapter's item listener, so row actions come back through
        // onItemClick.
        adapter = new XSOrdreAdapter(this, this.productChildBeans, this);
        recyclerview.setAdapter(adapter);

        // Vehicle shows the settlement block and hides the delivery row, while Normal does the
        // reverse.
        if (SALE_TYPE_KEY_VEHICLE.equals(saleTypeKey)) {
            llJsLayout.setVisibility(View.VISIBLE);
            llPs.setVisibility(View.GONE);
        } else if (SALE_TYPE_KEY_NORMAL.equals(saleTypeKey)) {
            llJsLayout.setVisibility(View.GONE);
            llPs.setVisibility(View.VISIBLE);
        }

        if (storesDetailBean != null) {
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

    @Override
    public void initData() {
        super.initData();

        // The default warehouse is taken only when the stored user bean, its tenant and its user
        // are all non-null and the managed warehouse id is non-empty. In every other case the
        // selection is cleared and a toast is shown.
        if (SALE_TYPE_KEY_VEHICLE.equals(saleTypeKey)) {
            rlFhck.setVisibility(View.VISIBLE);

            //初始化默认发货仓库
            UserBean userBean = SharedPreUtils.getInstanse().getUserBean(this);
            boolean isFlag = true;
            if (userBean != null) {
                User u = userBean.getUser();
                if (userBean.getTenant() != null) {
                    if (u != null) {
                        if (!StringUtils.isEmpty(u.getManagedWarehouseId())) {
                            selectWarehouse = new BaseSelectBean(u.getManagedWarehouseName(), u.getManagedWarehouseId(), "");
                            tvFhck.setText(userBean.getUser().getManagedWarehouseName() + "");
                            isFlag = false;
                        }
                    }
                }
            }
            if (isFlag) {
                selectWarehouse = null;
                tvFhck.setText("");
                showMsg(Constants.NO_WAREHOUSE_TOAST);
            }

            //加载仓库数据
            OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyAllWarehouses", this, new HashMap<String, String>(), new BaseJsonCallback<WarehousesBean>() {
                @Override
                public void onSuccess(Response<WarehousesBean> response) {
                    try {
                        WarehousesBean bean = response.body();
                        if (bean != null && bean.isSuccess()) {
                            List<WarehousesBean.Child> childList = bean.getResult();
                            if (childList != null && childList.size() > 0) {
                                warehousesDatas.clear();
                                for (WarehousesBean.Child c : childList) {
                                    warehousesDatas.add(new BaseSelectBean(c.getName(), c.getId(), c.getLicencePlateNo()));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            //加载账号数据
            OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetSettlementAccounts", this, new HashMap<String, String>(), new BaseJsonCallback<SettlementAccountsBean>() {
                @Override
                public void onSuccess(Response<SettlementAccountsBean> response) {
                    try {
                        SettlementAccountsBean bean = response.body();
                        if (bean != null && bean.isSuccess()) {
                            List<SettlementAccountsBean.Child> childList = bean.getResult();
                            if (childList != null && childList.size() > 0) {
                                accountDatas.clear();
                                for (SettlementAccountsBean.Child c : childList) {
                                    accountDatas.add(new BaseSelectBean(c.getName(), c.getId(), c.getQrCodeImagePath()));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            // Outside Vehicle mode the warehouse row is hidden and no warehouse is selected, so
            // getOrderJson omits warehouseId.
            selectWarehouse = null;
            tvFhck.setText("");
            rlFhck.setVisibility(View.GONE);
            showMsg(Constants.NO_WAREHOUSE_TOAST);
        }

        // Clearing first keeps the list at exactly two delivery options, with codes "1" and "0",
        // even if initData runs again.
        psDatas.clear();
        psDatas.add(new BaseSelectBean("需要配送", "1", ""));
        psDatas.add(new BaseSelectBean("不要配送", "0", ""));
    }

    @Override
    public void onItemClick(int viewType, int position) {
        if (viewType == 0) {
            //删除
            productChildBeans = adapter.getDatas(0);
            if (position < productChildBeans.size()) {
                productChildBeans.remove(position);
            }
            refrushUI();
        }
        if (viewType == 1) {
            //刷新列表与合计
            productChildBeans = adapter.getDatas(0);
            refrushUI();
        }
    }


    /**
     * Builds {saleReturnOrder: {...}, orderItems: [...]}. It relies on onClickListener having
     * already ensured a non-null customer and at least one item.
     */
    private JSONObject getOrderJson() {
        JSONObject jsOb = new JSONObject();
        try {
            JSONObject order = new JSONObject();
            order.put("sourceOrderId", "0");//来源订单
            order.put("sourceOrderCode", "");//来源订单编码
            order.put("customerId", customerChild.getId());//客户
            order.put("customerTypeKey", customerChild.getCustomerTypeKey());// 客户类型
            order.put("saleReturnOrderTypeKey", saleTypeKey);//订单类型
            order.put("billStatusKey", "Submited");//单据状态
            order.put("amount", getTotalPrice());//订单金额
            // An empty discount field is sent as "0". Otherwise the trimmed text is sent as
            // entered.
            if (StringUtils.checkTextIsEmpty(etZkje)) {
                order.put("discountAmount", "0");//折扣金额
            } else {
                order.put("discountAmount", etZkje.getText().toString().trim());//折扣金额
            }
            // settlementAccountId is added only when a paid amount is entered and an account is
            // chosen. An empty payment sends "0" and no account.
            if (StringUtils.checkTextIsEmpty(etFkje)) {
                order.put("paidAmount", "0");//已付金额
            } else {
                order.put("paidAmount", etFkje.getText().toString().trim());//已付金额
                if (selectAccount != null) {
                    order.put("settlementAccountId", selectAccount.getCode());//结算账户
                }
            }

            // The business date is always the device's current date at submission time.
            order.put("businessDate", DateUtils.getSystemDate());//业务日期

            if (StringUtils.checkTextIsEmpty(et_bz)) {
                order.put("note", "");//备注
            } else {
                order.put("note", et_bz.getText().toString().trim());//备注
            }

            order.put("deliverStatusKey", "");//配送状态

            order.put("isNeedDeliver", isNeedDeliver);//是否需要配送
            order.put("rowVer", "0");//版本号
            // Omitted when no warehouse is selected, which can happen only outside Vehicle mode.
            if (selectWarehouse != null) {
                order.put("warehouseId", selectWarehouse.getCode());//仓库
            }
            jsOb.put("saleReturnOrder", order);


            JSONArray orderItemsArr = new JSONArray();

            // One item is emitted for each unit with a positive quantity. Example: a product with
            // 2 boxes and 0 pieces produces a single item for the boxes. Gift units are priced
            // "0", which matches getTotalPrice.
            List<ProductChildBean> productChildBeans = adapter.getDatas(0);
            for (ProductChildBean bean : productChildBeans) {
                List<ProductUnitMapsBean> productUnitMaps = bean.getProductUnitMaps();
                for (ProductUnitMapsBean b : productUnitMaps) {
                    if (b.getGoodsNum() > 0) {
                        JSONObject item = new JSONObject();
                        item.put("productId", b.getProductId());//商品Id
                        item.put("productSaleTypeKey", b.getProductSaleTypeKey());// 商品销售类型
                        item.put("productUnitId", b.getProductUnitId());//商品规格
                        item.put("qty", b.getGoodsNum() + "");//数量
                        if ("Gift".equals(b.getProductSaleTypeKey())) {
                            item.put("price", "0");//价格
                        } else {
                            item.put("price", b.getSalePrice());//价格
                        }
                        item.put("rowNumber", "0");//排序
                        item.put("note", "");//备注
                        // companyProductId comes from the parent product, while productId and
                        // productUnitId come from the unit entry.
                        item.put("companyProductId", bean.getCompanyProductId());//公司商品id
                        item.put("customerSourcePurchaseOrderItemId", "");//来源采购订单明细id
                        orderItemsArr.put(item);
                    }
                }
            }

            jsOb.put("orderItems", orderItemsArr);


        } catch (Exception e) {
        }
        return jsOb;
    }

}
