/*
 * Runs a sales-by-salesman report screen. The user picks a date range from five tabs or two custom
 * date pickers, and can filter by a name keyword from the search box. Range and keyword are stored
 * in fields and then checked by loadData(). A pull-to-refresh restarts at page 1, and load-more
 * requests the next page. Pages of 15 rows come from a GET endpoint and are appended to one list
 * shared with SaleReportSalesManAdapter. The index field stops a repeated tap on the active tab
 * from reloading.
 */
package com.yq.chain.report.view;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseFragment;
import com.yq.chain.bean.SaleReportSalesManBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.SystemUtils;
import com.yq.chain.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleReportSalesManFragment extends BaseFragment {
    EditText etSeach; //搜索组件
    TextView tv_jt; //搜索【今天】条件
    TextView tv_zt; //搜索【昨天】条件
    TextView tv_by; //搜索【本月】条件
    TextView tv_sy; // 搜索【上月】条件
    TextView tv_zdy;//搜索【自定义】条件
    LinearLayout ll_date; //时间容器
    TextView tv_begindate; //开始时间
    TextView tv_enddate;//结束时间
    RecyclerView mRecyclerView;
    private SaleReportSalesManAdapter mAdapter;
    /**
     * The same list object is handed to the adapter. It grows by one page per accepted response
     * and is emptied on refresh or when switching to the custom tab.
     */
    private List<SaleReportSalesManBean.Child> datas=new ArrayList<>();
    private String mTitle;//页面标题
    private String beginDate="";//开始时间
    private String endDate="";//结束时间
    /**
     * Last selected tab (0 today, 1 this month, 2 custom, 3 yesterday, 4 last month). It starts at
     * -1 so the first selectDayType call always loads.
     */
    private int index=-1;
    private  String keyWord="";
    /**
     * Next page to request. It only advances when a response is accepted, and onRefreshStart
     * resets it to 1.
     */
    private int pageInex =1;//当前页码
    public void setTitle(String mTitle) {
        this.mTitle=mTitle;
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_sale_report;
    }

    //按钮点击事件
    public void onClickListener(View view){
        // The date pickers store the chosen value and call loadData(), which only shows a prompt
        // until both dates are set.
        if(view.getId()==R.id.tv_begindate){
            PickerViewUtils.showDateDialog(getContext(), tv_begindate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String time) {
                    beginDate=time;
                    loadData();
                }
            });
        }else if(view.getId()==R.id.tv_enddate){
            PickerViewUtils.showDateDialog(getContext(), tv_enddate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String time) {
                    endDate=time;
                    loadData();
                }
            });
        }else if(view.getId()==R.id.tv_jt){//今天
            selectDayType(0);
        }else if(view.getId()==R.id.tv_by){//本月
            selectDayType(1);
        }else if(view.getId()==R.id.tv_zdy){//自定义
            selectDayType(2);
        }else if(view.getId()==R.id.tv_zt){//昨天
            selectDayType(3);
        }else if(view.getId()==R.id.tv_sy){//上月
            selectDayType(4);
        }
    }
    /**
     * Resets all five tabs to the unselected colours and hides the custom date row, then sets the
     * range and highlights the chosen tab. The reload is skipped if the tab is already active.
     */
    private void selectDayType(int index){
        tv_jt.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white_color));
        tv_jt.setTextColor(ContextCompat.getColor(getContext(),R.color.font_6_color));
        tv_zt.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white_color));
        tv_zt.setTextColor(ContextCompat.getColor(getContext(),R.color.font_6_color));
        tv_by.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white_color));
        tv_by.setTextColor(ContextCompat.getColor(getContext(),R.color.font_6_color));
        tv_sy.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white_color));
        tv_sy.setTextColor(ContextCompat.getColor(getContext(),R.color.font_6_color));
        tv_zdy.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white_color));
        tv_zdy.setTextColor(ContextCompat.getColor(getContext(),R.color.font_6_color));
        ll_date.setVisibility(View.GONE);
        switch (index){
            case 0:
                beginDate= DateUtils.longToDate(System.currentTimeMillis());
                endDate=beginDate;
                tv_jt.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.red_1_color));
                tv_jt.setTextColor(ContextCompat.getColor(getContext(),R.color.white_color));
                break;
            case 1:
                beginDate= DateUtils.getTimesMonthBeginDay();
                endDate= DateUtils.getTimesMonthEndDay();
                tv_by.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.red_1_color));
                tv_by.setTextColor(ContextCompat.getColor(getContext(),R.color.white_color));
                break;
            // The custom tab blanks both dates, so the loadData() below only asks for a start
            // date. The list is wiped only when coming from another tab, so old results cannot sit
            // under an empty range.
            case 2:
                ll_date.setVisibility(View.VISIBLE);
                beginDate="";
                endDate="";
                tv_enddate.setText("");
                tv_begindate.setText("");
                tv_zdy.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.red_1_color));
                tv_zdy.setTextColor(ContextCompat.getColor(getContext(),R.color.white_color));
                if(index!=this.index){
                    datas.clear();
                    mRecyclerView.removeAllViews();
                    mAdapter.refrush(datas);
                }
                break;
            case 3:
                beginDate= DateUtils.getYesterday();
                endDate=beginDate;
                tv_zt.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.red_1_color));
                tv_zt.setTextColor(ContextCompat.getColor(getContext(),R.color.white_color));
                break;
            case 4:
                beginDate=DateUtils.getTimesUnMonthBeginDay();
                endDate=DateUtils.getTimesUnMonthEndDay();
                tv_sy.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.red_1_color));
                tv_sy.setTextColor(ContextCompat.getColor(getContext(),R.color.white_color));
                break;
        }
        // Tapping the active tab again, for example 今天 twice, recomputes the dates but sends no
        // new request.
        if(index==this.index){
            return;
        }
        loadData();
        // The tab is recorded after loadData(), even when validation stopped that load.
        this.index=index;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setImmersionBar();
        WrapContentLinearLayoutManager  mLinearLayoutManager=new WrapContentLinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the list scrolls with the surrounding refresh container
        // rather than on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Divider is 1 dp high in a light grey ARGB colour.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(),LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(getContext(),1),0xffececec));
        //设置适配器
        mAdapter=new SaleReportSalesManAdapter(getContext(),datas);
        mRecyclerView.setAdapter(mAdapter);
        etSeach.setHint("请输入业务员名称");
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning true keeps the default
                // action from also running, and other actions pass through with false.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    SystemUtils.hideInputWindow(getActivity());
                    if(!StringUtils.checkTextIsEmpty(etSeach)){
                        keyWord=etSeach.getText().toString().trim();
                    }else {
                        keyWord="";
                    }
                    loadData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 加载数据
     * @param mpageInex 页码
     */
    private void loadData(int mpageInex){
        // The refresh path checks the dates again and calls refreshFinish on failure, so a spinner
        // started by autoRefresh does not stay running.
        if(StringUtils.isEmpty(beginDate)){
            showMsg("请选择开始时间");
            mAdapter.refrush(datas);
            refreshFinish();
            return;
        }else if(StringUtils.isEmpty(endDate)){
            showMsg("请选择结束时间");
            mAdapter.refrush(datas);
            refreshFinish();
            return;
        }
        Map<String,String> map=new HashMap<>();
        // UserName is always sent, and is empty when there is no keyword, so the endpoint gets the
        // same set of parameters every time.
        if(!StringUtils.isEmpty(keyWord)){
            map.put("UserName",""+keyWord);
        }else {
            map.put("UserName","");
        }
        map.put("BeginDate",""+beginDate);
        map.put("EndDate",""+endDate);
        // With page size 15, page 3 skips (3-1)*15 = 30 rows; MaxResultCount must stay in step
        // with this 15.
        map.put("SkipCount",""+(mpageInex-1)*15);
        map.put("MaxResultCount","15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SaleReport/GetSaleOrderStatistics_SalesMan", this, map, new BaseJsonCallback<SaleReportSalesManBean>() {
            @Override
            public void onSuccess(Response<SaleReportSalesManBean> response) {
                try {
                    SaleReportSalesManBean mData=response.body();
                    if(mData!=null&&mData.isSuccess()){
                        SaleReportSalesManBean mResult=mData.getResult();
                        // A page is accepted only if it is not past the page count
                        // Utils.getPageTotal derives from TotalCount. For example, if that returns
                        // 2, a request for page 3 takes the else branch.
                        if(mResult!=null&&Utils.getPageTotal(mResult.getTotalCount())>=mpageInex){
                            // Advances the field, not mpageInex, so the next loadMore asks for the
                            // following page.
                            pageInex++;
                            if(mResult.getItems()!=null){
                                datas.addAll(mResult.getItems());
                            }
                            mAdapter.refrush(datas);
                        }else {
                            // An empty first page clears the table and shows 暂无数据. A later page
                            // past the end only shows 暂无更多数据 and keeps the rows already loaded.
                            if(mpageInex==1){
                                mRecyclerView.removeAllViews();
                                mAdapter.refrush(datas);
                                showMsg("暂无数据");
                            }else {
                                showMsg("暂无更多数据");
                            }
                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish after both success and error, so the refresh or load-more
                // indicator always stops here.
                refreshFinish();
            }
        });
    }
    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Clears the list and restarts at page 1 before requesting, so a refresh replaces the rows
        // rather than appending to them.
        datas.clear();
        pageInex=1;
        loadData(pageInex);
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        // Load-more reuses the current pageInex, which the last accepted response already
        // advanced.
        loadMore();
    }

    /**
     * 校验日期后触发刷新
     */
    public void loadData() {
        if(StringUtils.isEmpty(beginDate)){
            showMsg("请选择开始时间");
            return;
        }else if(StringUtils.isEmpty(endDate)){
            showMsg("请选择结束时间");
            return;
        }
        // The refresh layout is checked for null before use. When present it is asked to
        // auto-refresh, and onRefreshStart clears the list and requests page 1.
        if(refreshLayout != null){
            refreshLayout.autoRefresh();
        }
    }
    public void loadMore() {
       loadData(pageInex);

    }

    @Override
    public void initData() {
        super.initData();
        // Opens on the today tab. Because index starts at -1, this first call always triggers a
        // load.
        selectDayType(0);
    }
}
