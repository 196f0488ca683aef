/*
 * Shows a searchable, filterable list of customer entries and loads it from the current location.
 * A pull refresh asks for a location fix. onLocationChanged passes the fix to the presenter,
 * clears the list and requests the first page. The presenter returns pages through loadData, which
 * appends to the datas list shared with the adapter, and load-more uses the same path. The search
 * box and the left filter dialog only set presenter parameters and then trigger autoRefresh, which
 * restarts this chain. Becoming visible, or switching nearby mode while visible, schedules a
 * refresh 500 ms later.
 */
package com.yq.chain.customer.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.yq.chain.R;
import com.yq.chain.base.BaseFragment;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.ChannalBean;
import com.yq.chain.bean.CustomerBean;
import com.yq.chain.bean.CustomerChild;
import com.yq.chain.bean.ProCityCunBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.customer.presenter.TempZDFragmentPresenter;
import com.yq.chain.dialog.LeftMenuDialogManager;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.MapLocationUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class TempZDFragment extends BaseFragment implements TempZDFragmentView, RecyclerviewOnItemClickListener,
        AMapLocationListener {
    /**
     * Assigned by TempZDFragment_ViewBinding; both fields stay null before binding and are nulled
     * again on unbind.
     */
    RecyclerView mRecyclerView;
    EditText etSeach;

    private TempZDFragmentAdapter mAdapter;
    private TempZDFragmentPresenter presenter;
    /**
     * The adapter is given this same list instance, and refrush passes it back, so the fragment
     * and the adapter keep sharing one list.
     */
    private List<CustomerChild> datas = new ArrayList<>();

    private String mTitle;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void onClickListener(View v) {
        // Both bound click views share this handler, so the branch is chosen by view id.
        if (v.getId() == R.id.ll_add_zd) {
            if (checkPermission("M.O.Base.Store.Add"))
                startAct(TempZDAddMDActivity.class);
            else
                showMsg("对不起，您没有该权限，请联系公司管理员。");
        } else if (v.getId() == R.id.iv_img1) {
            // The dialog is seeded with the last confirmed selections and the current search text,
            // so reopening it shows the previous filter state.
            LeftMenuDialogManager leftMenuDialogManager = new LeftMenuDialogManager(getActivity());
            leftMenuDialogManager.setInitData(initFanWeiType, initStoreGradeBean, initAreaBean, initSelectChannalBean,
                    initSelectBumenBaseSelectBean, etSeach.getText().toString().trim());
            leftMenuDialogManager.setLeftMenuDialogDao(new LeftMenuDialogManager.LeftMenuDialogDao() {
                @Override
                public void onCallbackDataListener(String fanWeiType, BaseSelectBean storeGradeBean, ProCityCunBean.Child areaBean, ChannalBean.Child selectChannalBean, BaseSelectBean selectBumenBaseSelectBean, String keyword) {
                    // Selections are stored before the presenter check, so the next dialog opening
                    // restores them even when the presenter is not yet created.
                    initFanWeiType = fanWeiType;
                    initStoreGradeBean = storeGradeBean;
                    initAreaBean = areaBean;
                    initSelectChannalBean = selectChannalBean;
                    initSelectBumenBaseSelectBean = selectBumenBaseSelectBean;
                    if (presenter != null) {
                        // The keyword is written back into the search box so that the box and the
                        // presenter agree for later searches.
                        etSeach.setText(keyword);
                        presenter.setKeyword(keyword);
                        presenter.setRegion(fanWeiType);
                        presenter.setDistrictsId(areaBean.getValue());
                        presenter.setStoreGradeKey(storeGradeBean.getCode());
                        presenter.setDepartmentId(selectBumenBaseSelectBean.getCode());
                        presenter.setStoreTypeId(selectChannalBean.getValue());
                    }
                    // autoRefresh triggers onRefreshStart, which fetches a location and only then
                    // reloads with the new filters.
                    refreshLayout.autoRefresh();
                }
            });
            leftMenuDialogManager.show();
        }
    }

    /**
     * Filter selections kept between dialog openings; each is null until the dialog is first
     * confirmed.
     */
    private String initFanWeiType;
    private BaseSelectBean initStoreGradeBean;
    private ProCityCunBean.Child initAreaBean;
    private ChannalBean.Child initSelectChannalBean;
    private BaseSelectBean initSelectBumenBaseSelectBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setImmersionBar();

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL,
                DisplayUtils.dp2px(getContext(), 1), 0xfff2f2f2));

        // The fragment is passed as the item listener, so row taps come back to onItemClick.
        mAdapter = new TempZDFragmentAdapter(getContext(), this, datas);
        mRecyclerView.setAdapter(mAdapter);

        // The presenter is created after the adapter, because its loadData callbacks go through
        // mAdapter.
        presenter = new TempZDFragmentPresenter(this);

        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action leaves
                // it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SystemUtils.hideInputWindow(getContext());
                    // When the box counts as empty, the empty keyword is sent, which replaces any
                    // earlier keyword.
                    String keyword = "";
                    if (!StringUtils.checkTextIsEmpty(etSeach))
                        keyword = etSeach.getText().toString().trim();
                    presenter.setKeyword(keyword);
                    refreshLayout.autoRefresh();

                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("zd---onResume");
    }

    /**
     * Records whether the fragment is currently shown, so setFuJinListener refreshes only while it
     * is visible.
     */
    private boolean isVisibleToUser = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        LogUtils.e("zd---setUserVisibleHint" + isVisibleToUser);
        // The refresh is posted 500 ms later; refreshFinish ends any refresh already in progress
        // so autoRefresh can start a new one, and the null check covers a view released before the
        // delay ends.
        if (isVisibleToUser) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshFinish();
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                        LogUtils.e("zd--1-onResume");
                    }
                }
            }, 500);
        }
    }

    /**
     * A failed fix is logged and ends the refresh, so the list is not reloaded.
     */
    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // the list is reloaded once a location fix arrives
        MapLocationUtils.getInstance(getContext()).bdInit(this);
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        // Load-more asks the presenter for the next page, which arrives through loadData and is
        // appended.
        presenter.loadMore();
    }

    @Override
    public void destory() {
        super.destory();
        // Ends any running refresh or load-more indicator when the base teardown runs.
        refreshFinish();
    }

    @Override
    public void onItemClick(int post) {
        // Positions at or past the end of the list are ignored, so a stale tap cannot read outside
        // the list.
        if (post < datas.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_id", datas.get(post).getId());
            startAct(TempZDDetailActivity.class, bundle);
        }
    }

    @Override
    public void loadData(CustomerBean customerBean) {
        if (customerBean != null && customerBean.getItems() != null) {
            // Pages are appended, not replaced; a reload starts from an empty list only because
            // setAMapLocation cleared datas first.
            datas.addAll(customerBean.getItems());
            mAdapter.refrush(datas);
        }
    }

    private AMapLocation aMapLocation;

    /**
     * The location is set before the list is cleared and the load starts, so the first request
     * uses the new fix and old rows never mix with the new page.
     */
    private void setAMapLocation(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
        presenter.setLocation(aMapLocation);
        datas.clear();
        mRecyclerView.removeAllViews();
        mAdapter.refrush(datas);
        presenter.loadData();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Only error code 0 is treated as a usable fix; any other code is logged and ends the
            // refresh.
            if (aMapLocation.getErrorCode() == 0) {
                LogUtils.e("onLocationChanged getLatitude:" + aMapLocation.getLatitude() + ", getLongitude:" + aMapLocation.getLongitude());
                setAMapLocation(aMapLocation);
                //取消定位
                MapLocationUtils.getInstance(getContext()).destory();
            } else {
                LogUtils.e("AmapErrorlocation Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                refreshFinish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared location helper when the fragment is destroyed, in case a fix is still
        // pending.
        MapLocationUtils.getInstance(getContext()).destory();
    }

    /**
     * Switches nearby-only mode on both the presenter and the adapter, and the adapter shows
     * distances only in that mode. It does nothing before initView, while the presenter is still
     * null.
     */
    public void setFuJinListener(boolean isFuJin) {
        if (presenter != null) {
            presenter.setOnlyNearBy(isFuJin);
            mAdapter.setOnlyNearBy(isFuJin);

            // When hidden, no refresh is scheduled here; the next setUserVisibleHint(true)
            // refreshes with the new mode.
            if (isVisibleToUser) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshFinish();
                        if (refreshLayout != null) {
                            refreshLayout.autoRefresh();
                        }
                    }
                }, 500);
            }
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_temp_zd;
    }

}
