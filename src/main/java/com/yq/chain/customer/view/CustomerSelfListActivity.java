/*
 * A customer picker screen that lists customer rows from CustomerListPresenter in a RecyclerView
 * and returns the rows the user checks. The search box, the filter dialog, the nearby checkbox and
 * a location fix each push their criteria into the presenter and then call
 * refreshLayout.autoRefresh(). onRefreshStart empties the shared list and asks the presenter for
 * data. Each page arrives through loadData and is appended. Rows whose ids were passed in are
 * pre-checked, taps toggle the check in single or multiple mode, and the top-right button sends
 * the checked rows back as the activity result.
 */
package com.yq.chain.customer.view;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.ChannalBean;
import com.yq.chain.bean.CustomerBean;
import com.yq.chain.bean.CustomerChild;
import com.yq.chain.bean.ProCityCunBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.customer.presenter.CustomerListPresenter;
import com.yq.chain.dialog.LeftMenuDialogManager;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.MapLocationUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerSelfListActivity extends BaseActivity implements AMapLocationListener, CustomerListView, RecyclerviewOnItemClickListener {
    RecyclerView mRecyclerView;
    RelativeLayout rlSearch;
    EditText etSeach;
    CheckBox cbFujin;
    private CustomerListAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, and the check state lives on its elements,
     * so clearing or appending here changes what the adapter shows once refrush is called.
     */
    private List<CustomerChild> datas = new ArrayList<>();
    private CustomerListPresenter presenter;
    /**
     * Values of the "intent_class_type" extra; initView maps them to the customer type key given
     * to the presenter.
     */
    public static final int CLASS_TYPE_DEALER = 1;//经销商
    public static final int CLASS_TYPE_STORE = 2;//终端

    /**
     * These five fields remember the last filter choices so that reopening the dialog shows them
     * again.
     */
    private String initFanWeiType;//当前 查询范围 类型
    private BaseSelectBean initStoreGradeBean;//终端等级
    private ProCityCunBean.Child initAreaBean;//所在区域
    private ChannalBean.Child initSelectChannalBean;//当前选择的渠道
    private BaseSelectBean initSelectBumenBaseSelectBean;//当前选择的部门

    /**
     * Ids to pre-check on loaded rows, read from "intent_id"; when it is empty, getCheckList
     * leaves rows untouched.
     */
    private String intentIds = "";
    /**
     * From "intent_type"; when true, onItemClick keeps at most one row checked.
     */
    private boolean isSingleSelect = false;
    private String customerTypeKey;

    /**
     * Bound to iv_sx by the view binding. It opens the filter dialog seeded with the stored
     * choices and the current search text, and its callback stores the new choices, copies them
     * into the presenter and starts a refresh.
     */
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_sx:
                LeftMenuDialogManager leftMenuDialogManager = new LeftMenuDialogManager(this);
                leftMenuDialogManager.setInitData(initFanWeiType, initStoreGradeBean, initAreaBean, initSelectChannalBean, initSelectBumenBaseSelectBean, etSeach.getText().toString().trim());
                leftMenuDialogManager.setLeftMenuDialogDao(new LeftMenuDialogManager.LeftMenuDialogDao() {
                    @Override
                    public void onCallbackDataListener(String region, BaseSelectBean storeGradeBean, ProCityCunBean.Child areaBean, ChannalBean.Child channalBean, BaseSelectBean selectBacnBaseSelectBean, String keyword) {
                        initFanWeiType = region;
                        initStoreGradeBean = storeGradeBean;
                        initAreaBean = areaBean;
                        initSelectChannalBean = channalBean;
                        initSelectBumenBaseSelectBean = selectBacnBaseSelectBean;

                        // The stored choices are updated even when the presenter is missing, but
                        // the keyword box and the presenter filters are only set when it exists.
                        if (null != presenter) {
                            etSeach.setText(keyword);
                            presenter.setKeyword(keyword);
                            presenter.setRegion(region);
                            presenter.setDistrictsId(areaBean.getValue());
                            presenter.setStoreGradeKey(storeGradeBean.getCode());
                            presenter.setDepartmentId(selectBacnBaseSelectBean.getCode());
                            presenter.setStoreTypeId(channalBean.getValue());
                        }

                        // The refresh runs whether or not the presenter filters were set.
                        refreshLayout.autoRefresh();
                    }
                });
                leftMenuDialogManager.show();
                break;
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_customer_list;
    }

    @Override
    public void initView() {
        super.initView();
        setTopRightTxt("确定");
        setImmersionBar();
        intentIds = getIntent().getStringExtra("intent_id");
        isSingleSelect = getIntent().getBooleanExtra("intent_type", false);
        int classType = getIntent().getIntExtra("intent_class_type", 0);
        SharedPreUtils.getInstanse().getTenant(this);
        // For example, class type 2 gives key "Store" and the terminal-list title, while a missing
        // extra (default 0) or any other value gives an empty key and the generic customer title.
        switch (classType) {
            case CLASS_TYPE_DEALER:
                customerTypeKey = "Dealer";
                setTopTitle("经销商列表");
                break;
            case CLASS_TYPE_STORE:
                setTopTitle("终端列表");
                customerTypeKey = "Store";
                break;
            default:
                customerTypeKey = "";
                setTopTitle("客户列表");
                break;
        }
        // Registers this activity with the location helper; fixes come back through
        // onLocationChanged.
        MapLocationUtils.getInstance(this).bdInit(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        //记录条目的分割线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1.0F), 0xFFF2F2F2));
        mAdapter = new CustomerListAdapter(this, this, datas);
        mRecyclerView.setAdapter(mAdapter);
        // Built only after customerTypeKey is set, because the constructor takes the key.
        presenter = new CustomerListPresenter(this, customerTypeKey);
        rlSearch.setVisibility(View.VISIBLE);
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false so the default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SystemUtils.hideInputWindow(CustomerSelfListActivity.this);
                    String key = "";
                    // An empty box yields the key "", which clears any earlier keyword from the
                    // presenter.
                    if (!StringUtils.checkTextIsEmpty(CustomerSelfListActivity.this.etSeach)) {
                        key = etSeach.getText().toString().trim();
                    }
                    presenter.setKeyword(key);
                    refreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        cbFujin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The nearby flag goes to both the presenter and the adapter so that the query and
                // the row display agree.
                presenter.setOnlyNearBy(isChecked);
                mAdapter.setOnlyNearBy(isChecked);
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Clearing first makes the reloaded data replace the old rows, because loadData only
        // appends.
        datas.clear();
        mAdapter.refrush(datas);
        presenter.loadData();
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        // Further rows come back through loadData and are appended after the existing rows.
        presenter.loadMore();
    }

    @Override
    public void destory() {
        super.destory();
        // Stops the refresh indicator when the screen is torn down.
        refreshFinish();
    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        // getSelectData always builds an ArrayList, so the cast below holds. With nothing checked,
        // a message is shown and the screen stays open.
        List<CustomerChild> list = getSelectData();
        if (null != list && list.size() > 0) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("intent_datas", (ArrayList<? extends Parcelable>) list);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showMsg("请选择客户");
        }
    }

    @Override
    public void onItemClick(int position) {
        if (position < datas.size()) {
            CustomerChild data = datas.get(position);
            if (isSingleSelect) {
                for (int i = 0; i < datas.size(); i++) {
                    CustomerChild child = datas.get(i);
                    boolean isSelect = position == i;
                    isSelect = isSelect && !data.isSelect();
                    child.setSelect(isSelect);
                }
            } else {
                boolean isSelect = !data.isSelect();
                datas.get(position).setSelect(isSelect);
            }
            mAdapter.refrush(datas);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location helper together with the activity.
        MapLocationUtils.getInstance(this).destory();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // After any non-null callback, success or error, the helper is destroyed, so at most one
        // fix triggers a refresh. Only error code 0 is treated as a fix.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                presenter.setLocation(aMapLocation);
                refreshLayout.autoRefresh();
            } else {
                LogUtils.e("AmapErrorlocation Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
            MapLocationUtils.getInstance(this).destory();
        }
    }

    @Override
    public void loadData(CustomerBean bean) {
        // A null bean or a null item list is skipped, leaving the current rows unchanged.
        if (bean != null && bean.getItems() != null) {
            datas.addAll(getCheckList(bean.getItems()));
            mAdapter.refrush(datas);
        }
    }

    /**
     * This only ever sets checks and never clears them. When intentIds is empty, the same list is
     * returned; otherwise a new list holding the same objects is returned.
     */
    private List<CustomerChild> getCheckList(List<CustomerChild> list) {
        if (!StringUtils.isEmpty(intentIds)) {
            List<CustomerChild> dataList = new ArrayList<>();
            for (CustomerChild child : list) {
                // Any row whose id appears in intentIds as a whole id is marked checked; the
                // others keep their current flag.
                if (StringUtils.containsId(intentIds, child.getId())) {
                    child.setSelect(true);
                }
                dataList.add(child);
            }
            return dataList;
        }
        return list;
    }

    /**
     * Returns the checked rows in display order; it is empty when no row is checked.
     */
    private List<CustomerChild> getSelectData() {
        List<CustomerChild> dataList = new ArrayList<>();
        for (CustomerChild child : datas) {
            if (child.isSelect()) {
                dataList.add(child);
            }
        }
        return dataList;
    }
}
