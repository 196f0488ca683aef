/*
 * Shows one dealer's details and acts as the starting point for visit and sales actions on that
 * dealer. Each onResume sends a GET to GetStoresDetails with the customer type Dealer, the tenant
 * id and the customerId that initView read from the intent. refrushUI then stores the returned
 * bean and fills the views. onClickListener reads that shared bean to decide whether each action
 * may run and hands it to the next screen, while mHandler ticks the open-visit timer and
 * onLocationChanged caches a current position for navigation. Until a successful response arrives
 * the bean is null and every action that needs it does nothing.
 */
package com.yq.chain.customer.view;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.attendance.view.SignInActivity;
import com.yq.chain.attendance.view.SignOutActivity;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.StoresDetailBean;
import com.yq.chain.bean.UserBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.customerfee.view.CustomerFeeListActivity;
import com.yq.chain.home.view.XSOrderActivity;
import com.yq.chain.mileage.MileageReportAddActiivity;
import com.yq.chain.sale.view.HistryOrderListActivity;
import com.yq.chain.sale.view.ReceivableStatisticsDetailActivity;
import com.yq.chain.sale.view.SaleReturnOrderListActivity;
import com.yq.chain.stockinout.view.StockInOutListActivity;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.GaoDeMapUtils;
import com.yq.chain.utils.MapLocationUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;
import com.yq.chain.visit.view.ImagePagerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements AMapLocationListener so location results can reach onLocationChanged, whose cached
 * fix feeds the navigation action.
 */
public class TempJXSDetailActivity extends BaseActivity implements AMapLocationListener {
    @Override
    protected int setViewId() {
        return R.layout.yq_act_temp_zd_detail;
    }

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.tv_cxxd)
    TextView tvCxxd;
    @BindView(R.id.tv_xstd)
    TextView tvXstd;
    @BindView(R.id.tv_khfy)
    TextView tvKhfy;
    @BindView(R.id.tv_khqk)
    TextView tvKhqk;
    @BindView(R.id.ll_dj)
    LinearLayout llDj;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_qd)
    TextView tv_qd;
    @BindView(R.id.tv_qt_time)
    TextView tv_qt_time;
    @BindView(R.id.tv_effective)
    TextView tv_effective;
    @BindView(R.id.tv_khfy_type)
    TextView tv_khfy_type;
    @BindView(R.id.iv_zd)
    ImageView iv_zd;
    @BindView(R.id.tv_customer_code)
    TextView tv_customer_code;

    /**
     * Last loaded details: null until a response succeeds, and null again if a response carries a
     * null result. Shared by refrushUI, the click handler, the top-right edit action and the
     * timer.
     */
    private StoresDetailBean storesDetailBean;
    /**
     * Current position from the last fix with error code 0. While it is null, navigation opens the
     * browser with only the destination instead of a route from here.
     */
    private AMapLocation cunLocation;

    @Override
    public void initView() {
        super.initView();
        setTopTitle("经销商详情");
        setTopRightRes(R.drawable.yq_top_edit);
        setImmersionBar();
        // The activity passes itself in here, and after the first successful fix onLocationChanged
        // calls destory on the same singleton.
        MapLocationUtils.getInstance(this).bdInit(this);
        // Read once here and reused by every onResume request. If the extra is absent,
        // getStringExtra yields null, which replaces the empty default.
        customerId = getIntent().getStringExtra("intent_id");
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onTopRightClick() {
        super.onTopRightClick();
        // Editing requires the dealer edit permission; without it the method returns before
        // anything is opened.
        if (!checkPermission("M.O.Base.Dealer.Edit")) {
            return;
        }
        // Edit is ignored until details have loaded. The bean sent along already has
        // CustomerTypeKey set to Dealer by refrushUI.
        if (storesDetailBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_object", storesDetailBean);
            startAct(TempZDEditJxsActivity.class, bundle);
        }
    }


    /**
     * Dealer id sent as CustomerId in each details request.
     */
    private String customerId = "";

    /**
     * The what code of the timer message, and the only code handleMessage acts on.
     */
    private static final int MSG_WHAT = 1111;

    /**
     * The details are requested on every resume, not only once. This way the visit status, button
     * text and timer follow changes made in screens started from here when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Map<String, String> infoParams = new HashMap<>();
        infoParams.put("CustomerTypeKey", "Dealer");
        infoParams.put("TenantId", SharedPreUtils.getInstanse().getTenantId(this));
        infoParams.put("CustomerId", customerId);
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Store/GetStoresDetails", this, infoParams,
                new BaseJsonCallback<StoresDetailBean>() {

            @Override
            public void onSuccess(Response<StoresDetailBean> response) {
                try {
                    StoresDetailBean storesDBean = response.body();
                    // A null body or an isSuccess of false is silently ignored, leaving the
                    // previous bean and views as they were.
                    if (storesDBean != null && storesDBean.isSuccess()) {
                        // The payload is the bean returned by getResult, which has the same type
                        // as the response envelope.
                        refrushUI(storesDBean.getResult());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces the shared bean first, even with null, so a null result disables the actions that
     * need it while the old text stays on screen. Text fields change only for non-empty values, so
     * an empty value keeps whatever the view already showed.
     */
    private void refrushUI(StoresDetailBean storesDetailBean) {
        this.storesDetailBean = storesDetailBean;
        if (this.storesDetailBean != null) {
            // Marks the bean as a dealer so every screen that receives it through the bundle sees
            // that type.
            this.storesDetailBean.setCustomerTypeKey("Dealer");
            if (!StringUtils.isEmpty(this.storesDetailBean.getName())) {
                Utils.loadImg(this, storesDetailBean.getImagePath(), R.drawable.yq_zd_mtz_def, iv_zd);
            }
            if (!StringUtils.isEmpty(this.storesDetailBean.getName())) {
                tvStoreName.setText(this.storesDetailBean.getName());
            }

            if (!StringUtils.isEmpty(this.storesDetailBean.getLinkMan())) {
                tvName.setText("店主姓名：" + this.storesDetailBean.getLinkMan());
            }

            if (!StringUtils.isEmpty(this.storesDetailBean.getPhone())) {
                tvPhone.setText("联系电话：" + this.storesDetailBean.getPhone());
            }

            if (!StringUtils.isEmpty(this.storesDetailBean.getAddress())) {
                tvAddress.setText("店铺地址：" + this.storesDetailBean.getAddress());
            }

            if (!StringUtils.isEmpty(this.storesDetailBean.getLastVisitDate())) {
                // Turns a timestamp with a T separator, such as the pattern yyyy-MM-ddTHH:mm:ss,
                // into a space-separated one. Every T in the string is replaced.
                tvLastTime.setText("上次拜访：" + this.storesDetailBean.getLastVisitDate().replace("T", " "));
            }


            // The visit button has three states. IsSignIn 0 means not started: start text, timer
            // hidden. Signed in with a VisitRecordId and IsSignOut 0 means in progress: end text,
            // timer shown and started. Any other combination, including signed in without a record
            // id, shows the visited text. INVISIBLE keeps the timer's space in the layout.
            if (this.storesDetailBean.getIsSignIn() == 0) {
                tv_qd.setText("开始拜访");
                tv_qt_time.setVisibility(View.INVISIBLE);
            } else {
                if (!StringUtils.isEmpty(this.storesDetailBean.getVisitRecordId())) {
                    if (this.storesDetailBean.getIsSignOut() == 0) {
                        tv_qd.setText("结束拜访");
                        tv_qt_time.setVisibility(View.VISIBLE);
                        if (mHandler != null) {
                            // Starts the tick chain; each handled message schedules the next one a
                            // second later.
                            mHandler.sendEmptyMessage(MSG_WHAT);
                        }
                    } else {
                        tv_qd.setText("已拜访");
                        tv_qt_time.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tv_qd.setText("已拜访");
                    tv_qt_time.setVisibility(View.INVISIBLE);
                }
            }

            // The effective badge shows only when isEffective is true; GONE also removes its
            // space.
            if (this.storesDetailBean.isEffective()) {
                tv_effective.setVisibility(View.VISIBLE);
            } else {
                tv_effective.setVisibility(View.GONE);
            }

            // Debt is checked after the red bill, so when both are positive the debt wins. For
            // example, RedBillAmount 50 and DebtAmount 20 first show 50 in red, then 20 in blue.
            // The label stays hidden only when neither amount is positive.
            if (this.storesDetailBean.getRedBillAmount() > 0) {
                tv_khfy_type.setVisibility(View.VISIBLE);
                tv_khfy_type.setText("" + this.storesDetailBean.getRedBillAmount());
                tv_khfy_type.setTextColor(ContextCompat.getColor(this, R.color.red_color));
            } else {
                tv_khfy_type.setVisibility(View.GONE);
            }
            if (this.storesDetailBean.getDebtAmount() > 0) {
                tv_khfy_type.setVisibility(View.VISIBLE);
                tv_khfy_type.setText("" + this.storesDetailBean.getDebtAmount());
                tv_khfy_type.setTextColor(ContextCompat.getColor(this, R.color.bule_color));
            }
            // The code text is cleared as well as hidden, so a previous value cannot survive a
            // refresh.
            if (!StringUtils.isEmpty(this.storesDetailBean.getCustomerCode())) {
                tv_customer_code.setText("" + this.storesDetailBean.getCustomerCode());
                tv_customer_code.setVisibility(View.VISIBLE);
            } else {
                tv_customer_code.setText("");
                tv_customer_code.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Dispatches taps from thirteen views by id. Branches that need the details return or do
     * nothing while the bean is null. The exceptions are tv_mdxz, which only shows a message, and
     * the competitor branch, which shows a prompt instead.
     */
    @OnClick({R.id.tv_cxxd,
            R.id.tv_xstd,
            R.id.tv_khfy,
            R.id.tv_khqk,
            R.id.tv_qd,
            R.id.iv_zd,
            R.id.tv_mdxz,
            R.id.tv_jpqk,
            R.id.tv_xsd,
            R.id.tv_dpdh,
            R.id.tv_dj,
            R.id.tv_licheng,
            R.id.tv_xsxd})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_cxxd://车销下单
                if (storesDetailBean == null) {
                    return;
                }
                // Vehicle orders need a stored user with a tenant; otherwise a message is shown
                // instead of opening the order screen. The intent_type Vehicle sets this apart
                // from the Normal order started by tv_xsxd, which has no such check.
                UserBean userBean = SharedPreUtils.getInstanse().getUserBean(this);
                if (userBean != null) {
                    if (userBean.getTenant() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_object", storesDetailBean);
                        bundle.putString("intent_type", "Vehicle");
                        startAct(XSOrderActivity.class, bundle);
                    } else {
                        showMsg("您没有该权限");
                    }
                } else {
                    showMsg("您没有登录");
                }
                break;
            case R.id.tv_xstd://销售退单
                if (storesDetailBean == null) {
                    return;
                }
                Bundle bb1 = new Bundle();
                bb1.putSerializable("intent_object", storesDetailBean);
                startAct(SaleReturnOrderListActivity.class, bb1);
                break;
            case R.id.tv_khfy://客户费用
                if (storesDetailBean == null) {
                    return;
                }
                Bundle aa = new Bundle();
                aa.putSerializable("intent_object", storesDetailBean);
                startAct(CustomerFeeListActivity.class, aa);
                break;
            case R.id.tv_khqk://客户欠款
                if (storesDetailBean != null) {
                    Bundle cc = new Bundle();
                    // Only the customer id is passed here, not the whole bean, the same as for the
                    // order history branch below.
                    cc.putString("intent_id", storesDetailBean.getCustomerId());
                    startAct(ReceivableStatisticsDetailActivity.class, cc);
                }
                break;
            case R.id.tv_qd://签到
                if (storesDetailBean == null) {
                    return;
                }
                // Routing mirrors the button states set in refrushUI. A fully visited dealer shows
                // a message, not signed in opens sign-in, and an open visit with a record id opens
                // sign-out. Signed in without a record id does nothing.
                if (storesDetailBean.getIsSignIn() == 1 && storesDetailBean.getIsSignOut() == 1) {
                    showMsg("已经拜访过了，不要重复拜访");
                    return;
                }
                if (storesDetailBean != null && storesDetailBean.getIsSignIn() == 0) {
                    Bundle b = new Bundle();
                    b.putSerializable("intent_object", storesDetailBean);
                    startAct(SignInActivity.class, b);
                } else if (storesDetailBean != null && !StringUtils.isEmpty(storesDetailBean.getVisitRecordId())) {
                    if (storesDetailBean.getIsSignOut() == 0) {
                        Bundle b = new Bundle();
                        b.putSerializable("intent_object", storesDetailBean);
                        startAct(SignOutActivity.class, b);
                    }
                }
                break;
            case R.id.iv_zd://店铺照片
                if (storesDetailBean != null) {
                    // Opens the pager with a one-item list holding the large image path. Nothing
                    // happens when that path is empty.
                    if (!StringUtils.isEmpty(storesDetailBean.getBigImagePath())) {
                        List<String> checkList = new ArrayList<>();
                        checkList.add(storesDetailBean.getBigImagePath());
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("intent_datas", (ArrayList<String>) checkList);
                        startAct(ImagePagerActivity.class, bundle);
                    }
                }
                break;
            case R.id.tv_mdxz:
                showMsg("敬请期待");
                break;
            case R.id.tv_jpqk://竞品情况
                // Competitor details are keyed by the visit record, so a visit must have been
                // started; otherwise the user is asked to start one.
                if (storesDetailBean != null && !StringUtils.isEmpty(storesDetailBean.getVisitRecordId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_visit_record_id", storesDetailBean.getVisitRecordId());
                    startAct(TempZDJpqkActivity.class, bundle);
                } else {
                    showMsg("请开始拜访");
                }
                break;
            case R.id.tv_xsd://销售单
                if (storesDetailBean != null) {
                    Bundle cc = new Bundle();
                    cc.putString("intent_id", storesDetailBean.getCustomerId());
                    startAct(HistryOrderListActivity.class, cc);
                }
                break;
            case R.id.tv_dpdh://店铺导航
                if (storesDetailBean == null) {
                    return;
                }
                // Shows a route from the cached position inside the map app only when the app is
                // installed and a fix exists. In both other cases the browser opens with only the
                // dealer's coordinates and name.
                if (GaoDeMapUtils.haveGaodeMap(this)) {
                    if (cunLocation != null) {
                        GaoDeMapUtils.openGaodeMapToGuide(
                                this,
                                cunLocation.getLatitude(),
                                cunLocation.getLongitude(),
                                storesDetailBean.getLatitude(),
                                storesDetailBean.getLongitude(),
                                storesDetailBean.getName());
                    } else {
                        GaoDeMapUtils.openBrowserToGuide(
                                this,
                                (storesDetailBean.getLatitude()),
                                (storesDetailBean.getLongitude()),
                                storesDetailBean.getName());
                    }
                } else {
                    GaoDeMapUtils.openBrowserToGuide(
                            this,
                            (storesDetailBean.getLatitude()),
                            (storesDetailBean.getLongitude()),
                            storesDetailBean.getName());
                }
                break;
            case R.id.tv_dj:
                if (storesDetailBean == null) {
                    return;
                }
                Bundle bb = new Bundle();
                bb.putSerializable("intent_object", storesDetailBean);
                startAct(StockInOutListActivity.class, bb);
                break;
            case R.id.tv_licheng://里程
                if (storesDetailBean == null) {
                    return;
                }
                // Mileage can be added only during an open visit. Not being signed in prompts the
                // user to start a visit, while a missing record id or a finished visit does
                // nothing.
                if (storesDetailBean.getIsSignIn() == 0) {
                    showMsg("请开始拜访");
                } else {
                    if (!StringUtils.isEmpty(storesDetailBean.getVisitRecordId())) {
                        if (storesDetailBean.getIsSignOut() == 0) {
                            Bundle bbb = new Bundle();
                            bbb.putSerializable("intent_object", storesDetailBean);
                            startAct(MileageReportAddActiivity.class, bbb);
                        }
                    }
                }
                break;
            case R.id.tv_xsxd://销售下单
                if (storesDetailBean == null) {
                    return;
                }
                Bundle bbb = new Bundle();
                bbb.putSerializable("intent_object", storesDetailBean);
                bbb.putString("intent_type", "Normal");
                startAct(XSOrderActivity.class, bbb);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the elapsed visit time. Elapsed time is now minus LastVisitDate in ms, divided by 1000
     * for secondToTime: a difference of 125000 ms is passed as 125. The tick reschedules itself
     * every 1000 ms and stops when the bean or LastVisitDate is empty or the visit is signed out.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_WHAT:
                    // The tick stops once the bean is signed out or has no LastVisitDate, since no
                    // next message is scheduled; a later refresh that finds an open visit starts
                    // it again.
                    if (storesDetailBean != null && storesDetailBean.getIsSignOut() == 0) {
                        if (!StringUtils.isEmpty(storesDetailBean.getLastVisitDate())) {
                            long now = System.currentTimeMillis();
                            long last = DateUtils.getTimeLong(storesDetailBean.getLastVisitDate());
                            long time = now - last;
                            if (tv_qt_time != null) {
                                tv_qt_time.setText("" + DateUtils.secondToTime(time / 1000));
                            }
                            // onDestroy sets mHandler to null, so a message still queued at that
                            // point runs once more but schedules no successor.
                            if (mHandler != null) {
                                mHandler.sendEmptyMessageDelayed(MSG_WHAT, 1000);
                            }
                        }

                    }
                    break;
            }
        }
    };

    /**
     * A fix with a nonzero error code is ignored and leaves cunLocation unchanged. A good fix is
     * kept, and destory is called on the location singleton.
     */
    @Override
    public void onLocationChanged(AMapLocation loc) {
        if (null != loc) {
            //解析定位结果
            if (loc.getErrorCode() == 0) {
                cunLocation = loc;
                MapLocationUtils.getInstance(this).destory();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Dropping the handler reference ends the timer chain (see handleMessage) and makes
        // refrushUI skip starting a new one.
        if (mHandler != null) {
            mHandler = null;
        }
        super.onDestroy();
    }
}
