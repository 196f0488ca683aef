/*
 * Lists stock-taking records for one warehouse, a start and end date and a status filter, paged 15
 * at a time from the StockTaking/GetAll service. initView preselects the user's managed warehouse
 * and the default dates, initData fetches the company warehouse list for the picker, and onResume
 * starts the first load. Every filter change goes through loadData(). The refresh and load-more
 * hooks call loadData(int), which validates the filters, builds the query and appends the page to
 * datas, the same list the adapter shows. pageInex and datas are the paging state these methods
 * share.
 */
package com.yq.chain.cxps.view;

import com.yq.chain.BuildConfig;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.StockTakingListBean;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.WarehousesBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.BaseStatusCallback;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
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
import java.util.Map;

//仓储->盘点
public class StockTakingListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.rb_qb) RadioButton rb_qb;
    @BindView(R.id.rb_pdz) RadioButton rb_pdz;
    @BindView(R.id.rb_pdwc) RadioButton rb_pdwc;
    @BindView(R.id.status_group) RadioGroup status_group;

    private StockTakingListAdapter mAdapter;
    /**
     * Same list instance handed to the adapter in initView, so items appended here appear once
     * refrush is called; it is cleared on every refresh.
     */
    private List<StockTakingListBean.Child> datas = new ArrayList<>();

    /**
     * Status filter sent as StockTakingStatusKey: empty for all, "Taking" or "Complete", set by
     * the radio group.
     */
    String stockTakingStatusKey = "";
    /**
     * Picker choices, filled by initData with an "all" entry whose code is "0" ahead of each
     * warehouse; it stays empty until that request succeeds.
     */
    private List<BaseSelectBean> warehousesDatas = new ArrayList<>();//仓库
    /**
     * Selected warehouse; its code is sent as WarehouseId, and while it is null loadData(int)
     * refuses to query.
     */
    private BaseSelectBean warehousesBean = null;

    /**
     * Next page to request, 1-based; reset to 1 by onRefreshStart and advanced only after a page
     * that falls within the total.
     */
    private int pageInex = 1;
    /**
     * True until the first onResume, which must select the "all" filter instead of just reloading.
     */
    private boolean isFrist = true;



    @OnClick({R.id.tv_date, R.id.tv_ck,R.id.tv_end_date})
    public void onClickListener(View view) {//控件点击事件
        // Picking a date writes it into the TextView, which loadData(int) reads back, and then
        // triggers a refresh so the list restarts from page 1.
        if (view.getId() == R.id.tv_date) {//开始日期
            PickerViewUtils.showDateDialog(this, tvDate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String timer) {
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }
            });

        } else if(view.getId() == R.id.tv_end_date){
            PickerViewUtils.showDateDialog(this, tv_end_date, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String timer) {
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }
            });
        }else if (view.getId() == R.id.tv_ck) {//选择仓库
            // Only users holding the accounting permission may switch warehouse; others stay on
            // the managed warehouse set in initView.
            if (checkPermission("M.O.Warehouse.StockTaking.Accounting")) {
                PickerViewUtils.selectStatus(this, "选择仓库", warehousesDatas, tvCk, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean selectBean) {
                        if (selectBean != null) {
                            warehousesBean = selectBean;
                            //更新数据
                            loadData();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle("盘点");
        setTopRightRes(R.drawable.yq_td_top_add);

        //获取用户信息
        UserBean userBean = SharedPreUtils.getInstanse().getUserBean(this);
        if (userBean != null) {
            User user = userBean.getUser();
            // Without a tenant, or without a managed warehouse id, no warehouse is preselected and
            // a notice is shown.
            if (userBean.getTenant() != null) {
                //用户不为空,且用户管理的仓库Id不为空
                if (user != null && !StringUtils.isEmpty(user.getManagedWarehouseId())) {
                    warehousesBean = new BaseSelectBean(user.getManagedWarehouseName(),user.getManagedWarehouseId(),"");
                    tvCk.setText(""+userBean.getUser().getManagedWarehouseName());
                } else {//没有管理仓库
                    showMsg(Constants.NO_WAREHOUSE_TOAST1);
                }
            } else {
                showMsg(Constants.NO_WAREHOUSE_TOAST1);
            }
        }
        // With no preselected warehouse, only users holding the accounting permission can
        // continue, by picking one; anyone else has the screen closed.
        if (warehousesBean == null) {//提示关闭
            //判断是否全公司
            if (!checkPermission("M.O.Warehouse.StockTaking.Accounting")) {
                finish();
            }
        }

        // Default range runs from the start of the current month to today, kept as text that is
        // sent to the server unchanged.
        String endDate = DateUtils.longToDate(System.currentTimeMillis());
        tv_end_date.setText(endDate);
        String beginDate =  DateUtils.getTimesMonthBeginDay();
        tvDate.setText(beginDate);

        status_group.setOnCheckedChangeListener(this);

        //设置排版
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);//固定大小
        mRecyclerView.setNestedScrollingEnabled(false);//禁止嵌套滚动
        //添加canvas分割线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 10), -1250068));

        // The adapter keeps a reference to datas rather than a copy.
        mAdapter = new StockTakingListAdapter(this, datas);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onTopRightClick() {
        super.onTopRightClick();
        // Opening the add screen requires the add permission.
        if (checkPermission("M.O.Warehouse.StockTaking.Add")){
            startAct(StockTakingAddActivity.class);
        }
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch sets the status key and then reloads; ids outside the three buttons leave
        // the filter unchanged.
        switch (checkedId){
            case R.id.rb_qb:
                stockTakingStatusKey = "";
                loadData();
                break;
            case R.id.rb_pdz:
                stockTakingStatusKey = "Taking";
                loadData();
                break;
            case R.id.rb_pdwc:
                stockTakingStatusKey = "Complete";
                loadData();
                break;
            default:
                break;
        }
    }

    //获取列表数据
    private void loadData(final int page){
        if (warehousesBean == null){
            showMsg("请选择盘点仓库");
            refreshFinish();
            return;
        }
        if (StringUtils.checkTextIsEmpty(tvDate)) {
            showMsg("请选择开始时间");
            refreshFinish();
            return;
        }
        if (StringUtils.checkTextIsEmpty(tv_end_date)) {
            showMsg("请选择结束时间");
            refreshFinish();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("WarehouseId", "" + warehousesBean.getCode());//盘点仓库
        params.put("StockTakingStatusKey", "" + stockTakingStatusKey);//盘点状态
        params.put("BeginDate", "" + tvDate.getText().toString());//时间
        params.put("EndDate", "" + tv_end_date.getText().toString());//时间
        // SkipCount is derived from the 1-based page and a page size of 15, for example page 3
        // skips (3 - 1) * 15 = 30 records; MaxResultCount must stay in step with that 15.
        params.put("SkipCount", "" + (page - 1) * 15);//跳过条数
        params.put("MaxResultCount", "15");//每页大小

        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/StockTaking/GetAll", this, params, new BaseJsonCallback<StockTakingListBean>() {
            @Override
            public void onSuccess(Response<StockTakingListBean> response) {
                try {
                    StockTakingListBean data = response.body();
                    if (data != null) {
                        if (data.isSuccess()) {
                            StockTakingListBean result = data.getResult();
                            // A page counts as present only while the page total from
                            // Utils.getPageTotal is at least the requested page; then pageInex
                            // moves on so the next load-more asks for the following page.
                            if (result != null && Utils.getPageTotal(result.getTotalCount()) >= page) {
                                pageInex++;
                                if (result.getItems() != null)
                                    datas.addAll(result.getItems());
                            } else {
                                // Result missing or out of range: on page 1 the adapter is
                                // refreshed so the cleared list shows as empty, otherwise the
                                // existing rows are kept and only a notice is shown.
                                if (page == 1) { //第一页就没数据
                                    mAdapter.refrush(datas);
                                    showMsg("暂无数据");
                                } else {//有数据，但是没有更多
                                    showMsg("暂无更多数据");
                                }
                                return;
                            }
                            // Reached only after a page was appended; a response without success
                            // changes nothing, and exceptions while reading it are only logged.
                            mAdapter.refrush(datas);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshFinish();
            }
        });
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        datas.clear();
        pageInex = 1;
        loadData(pageInex);
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        loadMore();
    }

    /**
     * Reload entry point used by every filter change; it only asks refreshLayout to refresh, and
     * does nothing if that layout is missing.
     */
    public void loadData() {
        if (refreshLayout != null){
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Requests the page after the last one loaded, appending to the existing rows.
     */
    public void loadMore() {
        loadData(pageInex);
    }

    @Override
    public void initData() {
        super.initData();
        //初始化数据
        //获取全公司仓库信息
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyAllWarehouses", this, new HashMap<>(), new BaseJsonCallback<WarehousesBean>() {
            @Override
            public void onSuccess(Response<WarehousesBean> response) {
                try {
                    WarehousesBean data = response.body();
                    if (data != null) {
                        if (data.isSuccess()) {
                            List<WarehousesBean.Child> list = data.getResult();
                            if (list != null && list.size() > 0) {
                                warehousesDatas.clear();
                                // "全部" with code "0" comes first, so choosing it sends WarehouseId
                                // "0".
                                warehousesDatas.add(new BaseSelectBean("全部","0",""));
                                for (WarehousesBean.Child child : list) {
                                    warehousesDatas.add(new BaseSelectBean(child.getName()
                                            , child.getId(), child.getLicencePlateNo()));
                                }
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
    protected void onResume() {
        super.onResume();
        if (isFrist){
            isFrist = false;
            stockTakingStatusKey = "";
            rb_qb.performClick();
        }else {
            loadData();
        }
    }
    @Override
    protected int setViewId() {
        return R.layout.yq_act_stock_taking_list;
    }
}
