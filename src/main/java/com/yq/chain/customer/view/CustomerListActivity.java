/*
 * Shows a searchable, filterable list of customers that the user picks from, and returns the
 * picked ones to the calling screen. Every filter change (keyword, region, area, store grade,
 * department, channel type, nearby flag, location fix) is pushed into a CustomerListPresenter and
 * then starts a refresh. A refresh empties the shared list and asks the presenter for data, and
 * each page that comes back through loadData is appended to it. CustomerListAdapter holds the same
 * list instance, so the selection flags set here on its items are what the rows draw. The title
 * bar's confirm text returns the selected items under "intent_datas" with RESULT_OK.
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
import com.yq.chain.bean.UserBean;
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

import butterknife.BindView;
import butterknife.OnClick;

public class CustomerListActivity extends BaseActivity implements AMapLocationListener, CustomerListView, RecyclerviewOnItemClickListener {
    /**
     * Values of the "intent_class_type" extra; only CLASS_TYPE_LX can lead to a non-empty customer
     * type key.
     */
    public static final int CLASS_TYPE_LX = 1;
    public static final int CLASS_TYPE_XS_ORDER = 2;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.cb_fj)
    CheckBox cbFujin;
    /**
     * Shared with the adapter: cleared on refresh, appended to by each loaded page, and holding
     * every item's selection flag.
     */
    private List<CustomerChild> datas;
    private CustomerListPresenter presenter;
    /**
     * Last choices from the filter dialog, handed back to it on the next opening so it shows them
     * preselected.
     */
    private String initFanWeiType;
    private BaseSelectBean initStoreGradeBean;
    private ProCityCunBean.Child initAreaBean;
    private ChannalBean.Child initSelectChannalBean;
    private BaseSelectBean initSelectBumenBaseSelectBean;
    private CustomerListAdapter mAdapter;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.et_seach)
    EditText etSeach;
    private String intentIds;
    private boolean isSingleSelect;
    private String customerTypeKey;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_customer_list;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("客户列表");
        setTopRightTxt("确定");
        setImmersionBar();
        datas = new ArrayList<>();
        intentIds = "";
        // Ids to show as preselected, e.g. "3,7,". An item counts when its id occurs in this
        // string as a whole id (StringUtils.containsId).
        intentIds = getIntent().getStringExtra("intent_id");
        isSingleSelect = getIntent().getBooleanExtra("intent_type", false);
        int classType = getIntent().getIntExtra("intent_class_type", 0);
        UserBean user = SharedPreUtils.getInstanse().getTenant(this);
        // Only CLASS_TYPE_LX with tenant type 2 narrows the key to "Store"; every other known case
        // uses an empty key, and under CLASS_TYPE_LX with no stored user or tenant the key stays
        // null when it reaches the presenter.
        if (classType == CLASS_TYPE_LX) {
            if (user != null) {
                if (user.getTenant() != null) {
                    if (user.getTenant().getTenantType() == 1) {
                        customerTypeKey = "";
                    } else if (user.getTenant().getTenantType() == 2) {
                        customerTypeKey = "Store";
                    } else {
                        customerTypeKey = "";
                    }
                }
            }
        } else if (classType == CLASS_TYPE_XS_ORDER) {
            customerTypeKey = "";
        } else {
            customerTypeKey = "";
        }
        // Passes this activity, which implements AMapLocationListener, so location results arrive
        // in onLocationChanged.
        MapLocationUtils.getInstance(this).bdInit(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(CustomerListActivity.this, 1f), 0xfff2f2f2));
        // The adapter gets this same list object, so items added or reselected here show up once
        // refrush notifies it.
        mAdapter = new CustomerListAdapter(this, this, datas);
        mRecyclerView.setAdapter(mAdapter);
        // Built only after customerTypeKey is settled, since the key goes into the constructor.
        presenter = new CustomerListPresenter(this, customerTypeKey);
        rlSearch.setVisibility(View.VISIBLE);
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling. A blank field searches with an empty
                // keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索键
                    SystemUtils.hideInputWindow(CustomerListActivity.this);
                    String keyword = "";
                    if (!StringUtils.checkTextIsEmpty(etSeach)) {
                        keyword = etSeach.getText().toString().trim();
                    }
                    presenter.setKeyword(keyword);
                    refreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_sx})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.iv_sx:
                LeftMenuDialogManager manager = new LeftMenuDialogManager(this);
                // The dialog opens with the previous filter choices and the keyword currently in
                // the search box.
                manager.setInitData(initFanWeiType, initStoreGradeBean, initAreaBean, initSelectChannalBean, initSelectBumenBaseSelectBean, etSeach.getText().toString().trim());
                manager.setLeftMenuDialogDao(new LeftMenuDialogManager.LeftMenuDialogDao() {
                    @Override
                    public void onCallbackDataListener(String fanWeiKey, BaseSelectBean storeGradeBean, ProCityCunBean.Child area, ChannalBean.Child selChannalType, BaseSelectBean bumenType, String keyword) {
                        // Stores the choices for the next opening of the dialog, copies the
                        // keyword back into the search box, then sends every filter to the
                        // presenter before a single refresh.
                        initFanWeiType = fanWeiKey;
                        initStoreGradeBean = storeGradeBean;
                        initAreaBean = area;
                        initSelectChannalBean = selChannalType;
                        initSelectBumenBaseSelectBean = bumenType;
                        if (presenter != null) {
                            etSeach.setText(keyword);
                            presenter.setKeyword(keyword);
                            presenter.setRegion(fanWeiKey);
                            presenter.setDistrictsId(area.getValue());
                            presenter.setStoreGradeKey(storeGradeBean.getCode());
                            presenter.setDepartmentId(bumenType.getCode());
                            presenter.setStoreTypeId(selChannalType.getValue());
                        }
                        refreshLayout.autoRefresh();
                    }
                });
                manager.show();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        cbFujin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The presenter gets the flag for the query, and the adapter gets it to show or
                // hide each row's distance.
                presenter.setOnlyNearBy(isChecked);
                mAdapter.setOnlyNearBy(isChecked);
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Emptying the list before loadData keeps the first page from being appended after stale
        // rows.
        datas.clear();
        mAdapter.refrush(datas);
        presenter.loadData();
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        // Keeps the current rows; the next page is appended through loadData.
        presenter.loadMore();
    }

    @Override
    public void destory() {
        super.destory();
        refreshFinish();
    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        // getSelectData walks the whole list, so items chosen on earlier pages are returned too.
        List<CustomerChild> selectData = getSelectData();
        if (selectData != null && selectData.size() > 0) {
            Intent intent = new Intent();
            // The cast holds because getSelectData builds an ArrayList; the items go into the
            // extra as Parcelables.
            intent.putParcelableArrayListExtra("intent_datas", (ArrayList<? extends Parcelable>) selectData);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showMsg("请选择客户");
        }
    }

    @Override
    public void onItemClick(int position) {
        // Guards against a click position left over from a list that has since shrunk.
        if (position < datas.size()) {
            CustomerChild customer = datas.get(position);
            // Clicking an unselected row selects only it; clicking the selected row clears all.
            // E.g. with row 1 selected, a click on 1 leaves none selected, and a click on 2 leaves
            // only 2.
            if (isSingleSelect) {
                //单选类型
                for (int i = 0; i < datas.size(); i++) {
                    boolean select = false;
                    if (position == i && !customer.isSelect()) {
                        select = true;
                    }
                    datas.get(i).setSelect(select);
                }
            } else {
                //多选类型
                boolean select = false;
                // Multi-select just flips the clicked row and leaves the others as they are.
                if (!customer.isSelect()) {
                    select = true;
                }
                datas.get(position).setSelect(select);
            }
            mAdapter.refrush(datas);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location work that may still be running if the screen closes before a fix arrives.
        MapLocationUtils.getInstance(this).destory();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 is a successful fix; only then is the location used and the list
            // reloaded.
            if (aMapLocation.getErrorCode() == 0) {
                presenter.setLocation(aMapLocation);
                refreshLayout.autoRefresh();
            } else {
                String errText = "AmapErrorlocation Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo();
                LogUtils.e(errText);
            }
            // Location is stopped after the first result, whether or not it succeeded, so at most
            // one location-driven reload happens.
            MapLocationUtils.getInstance(this).destory();
        }
    }

    @Override
    public void loadData(CustomerBean data) {
        if (data != null) {
            if (data.getItems() != null) {
                // Items are marked as preselected before they are appended, so rows draw their
                // selection on the first bind.
                datas.addAll(getCheckList(data.getItems()));
                mAdapter.refrush(datas);
            }
        }
    }

    private List<CustomerChild> getCheckList(List<CustomerChild> items) {
        // With ids to preselect, matching items are marked in place and returned in a new list in
        // the same order; with none, the page is returned unchanged.
        if (!StringUtils.isEmpty(intentIds)) {
            List<CustomerChild> datas = new ArrayList<>();
            for (CustomerChild bean : items) {
                // The id must occur in intentIds with no letter or digit directly before or after
                // it.
                if (StringUtils.containsId(intentIds, bean.getId())) {
                    bean.setSelect(true);
                }
                datas.add(bean);
            }
            return datas;
        }
        return items;
    }

    private List<CustomerChild> getSelectData() {
        // Keeps the list order of the selected items.
        List<CustomerChild> datas = new ArrayList<>();
        for (CustomerChild bean : this.datas) {
            if (bean.isSelect()) {
                datas.add(bean);
            }
        }
        return datas;
    }
}
