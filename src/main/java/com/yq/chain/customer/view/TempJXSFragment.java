/*
 * Shows a location-ordered list of dealer customers, with keyword search, a side filter dialog and
 * a nearby-only switch. Each refresh first asks MapLocationUtils for a fix with this fragment as
 * listener; a successful fix in onLocationChanged hands the location to TempJXSFragmentPresenter,
 * clears the list and loads the first page, while a failed fix only ends the refresh. Load-more
 * asks the presenter for the next page, and every page arrives through loadData and is appended to
 * one list shared with TempJXSFragmentAdapter. Search text, filter choices and the nearby flag are
 * pushed into the presenter before a refresh, so each reload uses the latest query.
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
import com.yq.chain.customer.presenter.TempJXSFragmentPresenter;
import com.yq.chain.dialog.LeftMenuDialogManager;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.MapLocationUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 经销商列表
 */
public class TempJXSFragment extends BaseFragment implements
        TempJXSFragmentView, RecyclerviewOnItemClickListener, AMapLocationListener {
    /**
     * List view injected by TempJXSFragment_ViewBinding before initView runs.
     */
    RecyclerView mRecyclerView;
    /**
     * The adapter holds this same list instance, so clearing it in setAMapLocation or appending in
     * loadData changes what the adapter shows once it is notified.
     */
    private List<CustomerChild> datas=new ArrayList<>();
    private TempJXSFragmentAdapter mAdapter;
    private TempJXSFragmentPresenter presenter;

    /**
     * Search box, also injected by the binding class; its text is kept in step with the dialog's
     * keyword.
     */
    EditText etSeach;
    private String mTitle;
    public void setTitle(String title) {
        mTitle = title;
    }

    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.iv_img1:
                LeftMenuDialogManager dialogManager = new LeftMenuDialogManager(getActivity());
                // Opens the dialog with the last confirmed selections and the trimmed search text,
                // so it reopens showing the current filters.
                dialogManager.setInitData(initFanWeiType, initStoreGradeBean, initAreaBean,
                        initSelectChannalBean, initSelectBumenBaseSelectBean, etSeach.getText().toString().trim());
                dialogManager.setLeftMenuDialogDao(new LeftMenuDialogManager.LeftMenuDialogDao() {
                    @Override
                    public void onCallbackDataListener(String fanweiType, BaseSelectBean gradeTypeBean, ProCityCunBean.Child areaChild,
                            ChannalBean.Child channelType, BaseSelectBean departmentIdBean, String keyWords) {
                        // Stores the choices so the next opening of the dialog is prefilled with
                        // them.
                        initFanWeiType = fanweiType;
                        initStoreGradeBean = gradeTypeBean;
                        initAreaBean = areaChild;
                        initSelectChannalBean = channelType;
                        initSelectBumenBaseSelectBean = departmentIdBean;
                        // The presenter exists only after initView, so before that the choices are
                        // stored but not applied to any query.
                        if (presenter != null) {
                            // Writes the dialog keyword back into the search box so the box and
                            // the presenter's keyword agree.
                            etSeach.setText(keyWords);
                            presenter.setKeyword(keyWords);
                            presenter.setRegion(fanweiType);
                            presenter.setDistrictsId(areaChild.getValue());
                            presenter.setStoreGradeKey(gradeTypeBean.getCode());
                            presenter.setDepartmentId(departmentIdBean.getCode());
                            presenter.setStoreTypeId(channelType.getValue());
                        }
                        // Starts a reload; the new filters take effect through it.
                        refreshLayout.autoRefresh();
                    }
                });
                dialogManager.show();
                break;
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_temp_jxs;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setImmersionBar();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Row changes never resize the RecyclerView itself, which lets it skip relayout when items
        // change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(),
                LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(getContext(), 1), 0XFFF2F2F2));
        // Passes the shared list and this fragment as the row click listener, so taps arrive in
        // onItemClick.
        mAdapter = new TempJXSFragmentAdapter(getContext(), this, datas);
        mRecyclerView.setAdapter(mAdapter);
        // Created after the views are set up; the methods that guard against a null presenter can
        // be called before this point.
        presenter = new TempJXSFragmentPresenter(this);
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; any other action returns false so
                // the editor keeps its default behaviour.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    SystemUtils.hideInputWindow(getContext());
                    String keyWords = "";
                    // An empty box leaves the keyword as "", which clears the keyword filter on
                    // the next load.
                    if (!StringUtils.checkTextIsEmpty(etSeach)) {
                        keyWords = etSeach.getText().toString().trim();
                    }
                    presenter.setKeyword(keyWords);
                    refreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Data loading does not start here; it waits for the location result in onLocationChanged.
        MapLocationUtils.getInstance(getContext()).bdInit(this);
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        // The next page uses the presenter's stored location and filters, and its rows are
        // appended by loadData.
        presenter.loadMore();
    }

    @Override
    public void destory() {
        super.destory();
        refreshFinish();
    }

    @Override
    public void onItemClick(int position) {
        // Ignores positions past the end, which can occur if a tap lands after the list was
        // cleared for a reload.
        if (position < datas.size()) {//跳转经销商详情
            Bundle bundle = new Bundle();
            bundle.putString("intent_id", datas.get(position).getId());
            startAct(TempJXSDetailActivity.class, bundle);
        }
    }

    @Override
    public void loadData(CustomerBean t) {
        // A null result or a null item list leaves the rows untouched; pages accumulate, and the
        // first page follows the clear in setAMapLocation.
        if (t != null && t.getItems() != null) {
            datas.addAll(t.getItems());
            mAdapter.refrush(datas);
        }
    }

    /**
     * Last successful location fix.
     */
    private AMapLocation aMapLocation;
    /**
     * Tracks whether the fragment is currently shown to the user; setFuJinListener reloads only
     * while this is true.
     */
    private boolean isVisibleToUser = false;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        LogUtils.e("jxs---setUserVisibleHint" + isVisibleToUser);
        // On becoming visible, waits 500 ms, ends any refresh still running and starts a fresh
        // one; refreshLayout is checked because the view may not exist yet.
        if (isVisibleToUser) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshFinish();
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                        LogUtils.e("jxs--1-setUserVisibleHint");
                    }
                }
            }, 500);
        }
    }

    /**
     * The order matters: the location reaches the presenter and old rows are cleared before the
     * first page is requested, so the new page replaces the old list instead of being added to it.
     */
    private void setAMapLocation(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
        presenter.setLocation(aMapLocation);
        datas.clear();
        presenter.loadData();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 means the fix succeeded; any other code only ends the refresh and
            // leaves the list as it was.
            if (aMapLocation.getErrorCode() == 0) {
                // 获取位置信息
                LogUtils.e("onLocationChanged getLatitude:" + aMapLocation.getLatitude() + ", getLongitude:" + aMapLocation.getLongitude());
                setAMapLocation(aMapLocation);
                // Location updates stop after the first good fix, so later updates do not trigger
                // another reload.
                MapLocationUtils.getInstance(getContext()).destory();
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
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
        // Releases the location client when the fragment is destroyed.
        MapLocationUtils.getInstance(getContext()).destory();
    }

    /**
     * Selections from the last confirmed filter dialog; they stay null until the dialog is
     * confirmed for the first time.
     */
    private String initFanWeiType;
    private BaseSelectBean initStoreGradeBean;
    private ProCityCunBean.Child initAreaBean;
    private ChannalBean.Child initSelectChannalBean;
    private BaseSelectBean initSelectBumenBaseSelectBean;

    /**
     * The nearby switch updates both the presenter's query and the adapter's distance label, and
     * reloads after the same 500 ms delay only while the fragment is visible.
     */
    public void setFuJinListener(boolean isChecked) {
        if (presenter != null) {
            presenter.setOnlyNearBy(isChecked);
            mAdapter.setOnlyNearBy(isChecked);
            if (isVisibleToUser) {
                new Handler().postDelayed(new Runnable() {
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
}
