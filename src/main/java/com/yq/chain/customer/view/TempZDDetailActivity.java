/*
 * Shows one store customer's details and routes taps to the order, return, fee, stock, navigation
 * and visit screens. initView reads the customer id from the intent, and onResume fetches the
 * details from the server with it. refrushUI keeps the result in storesDetailBean, which the click
 * branches and the timer handler both read. While a visit is signed in but not signed out, the
 * handler posts itself every second to show the time since the last visit date. A successful
 * location fix is kept as the start point for navigation.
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

public class TempZDDetailActivity extends BaseActivity implements
		AMapLocationListener {

	ImageView iv_zd;
	TextView tvStoreName;
	TextView tvName;
	TextView tvPhone;
	TextView tvAddress;
	TextView tvLastTime;
	TextView tv_qd;
	TextView tv_qt_time;
	TextView tvXstd;
	TextView tvCxxd;
	TextView tvKhqk;
	TextView tvKhfy;
	TextView tv_khfy_type;
	TextView tv_effective;
	TextView tv_customer_code;
	LinearLayout ll2;
	LinearLayout llDj;

	/**
	 * Last successful location fix. It stays null until onLocationChanged accepts one, and while
	 * null, navigation opens the browser with only the destination.
	 */
	private AMapLocation cunLocation;
	/**
	 * Null until the first successful response, which is why every click branch and the timer
	 * check it first.
	 */
	private StoresDetailBean storesDetailBean;// 终端详情数据
	private static final int MSG_WHAT = 1111;
	/**
	 * Visit timer. A Handler built with no arguments uses the looper of the thread that creates
	 * the activity, so the ticks update the views on that thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == MSG_WHAT && storesDetailBean != null) {

				if (!StringUtils.isEmpty(storesDetailBean.getLastVisitDate())) {// 签到时间

					// Example: if the last visit date parses to 10:00:00 and the time is now
					// 10:05:30, ttt is 330000 ms and secondToTime gets 330.
					long Nowtime = System.currentTimeMillis();

					long qd = DateUtils.getTimeLong(storesDetailBean.getLastVisitDate());

					long ttt = Nowtime - qd;


					if(tv_qt_time != null){
						tv_qt_time.setText(""+ DateUtils.secondToTime(ttt/1000));
					}

					// onDestroy sets mHandler to null, so a tick that is already queued still runs
					// once but does not post another.
					if(mHandler != null){
						mHandler.sendEmptyMessageDelayed(MSG_WHAT, 1000);
					}

				}

			}
		}
	};
	/**
	 * Stays "" until initView replaces it with the intent extra; if that extra is absent,
	 * getStringExtra returns null and null is sent as CustomerId.
	 */
	private String customerId = "";

	@Override
	protected int setViewId() {
		return R.layout.yq_act_temp_zd_detail;
	}

	@Override
	public void initView() {
		super.initView();

		setTopTitle("终端详情");
		setTopRightRes(R.drawable.yq_top_edit);
		setImmersionBar();

		// Passes this activity, which implements AMapLocationListener, to the location helper so
		// that fixes can reach onLocationChanged.
		MapLocationUtils.getInstance(this).bdInit(this);

		// Read here, before onResume runs in the lifecycle, so the first detail request already
		// carries the id.
		customerId = getIntent().getStringExtra("intent_id");
	}

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	public void onTopRightClick() {
		super.onTopRightClick();

		// Without the permission, or before the details have loaded, the tap does nothing.
		if (checkPermission("M.O.Base.Store.Edit")) {

			if (storesDetailBean != null) {

				Bundle bundle = new Bundle();
				bundle.putSerializable("intent_object",
						storesDetailBean);
				startAct(TempZDAddMDActivity.class, bundle);
			}

		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// 获取终端详情接口数据
		Map<String, String> params = new HashMap<String, String>();
		// The request runs on every resume, not once, so the screen shows the new visit state
		// after returning from the sign-in, sign-out or edit screens.
		params.put("CustomerTypeKey", "Store");
		params.put("TenantId", SharedPreUtils.getInstanse().getTenantId(this));
		params.put("CustomerId", customerId);
		OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Store/GetStoresDetails",
				this, params, new BaseJsonCallback<StoresDetailBean>() {
					@Override
					public void onSuccess(Response<StoresDetailBean> response) {

						try {

							StoresDetailBean storesDetailBean2 = response.body();

							// Only a successful response replaces the data; on failure the
							// previous details stay, and any exception is printed and swallowed.
							if (storesDetailBean2 != null && storesDetailBean2.isSuccess()) {

								refrushUI(storesDetailBean2.getResult());

							}
						} catch (Exception ex) {

							ex.printStackTrace();

						}
					}
				});
	}

	// 刷新UI数据
	private void refrushUI(StoresDetailBean data) {

		// The field is assigned before the null check, so a null result clears the old details and
		// the click branches then do nothing.
		this.storesDetailBean = data;

		if (storesDetailBean != null) {

			// Forces the type key to "Store" before the bean is passed on to other screens.
			storesDetailBean.setCustomerTypeKey("Store");

			// Loading the image depends on the name being present, not the image path; when the
			// path is empty, the default drawable is passed to loadImg.
			if (!StringUtils.isEmpty(storesDetailBean.getName())) {
				Utils.loadImg(this, data.getImagePath(), R.drawable.yq_zd_mtz_def, iv_zd);
			}
			if (!StringUtils.isEmpty(storesDetailBean.getName())) {
				tvStoreName.setText(storesDetailBean.getName());
			}

			if (!StringUtils.isEmpty(storesDetailBean.getLinkMan())) {
				tvName.setText("店主姓名：" + storesDetailBean.getLinkMan());
			}

			if (!StringUtils.isEmpty(storesDetailBean.getPhone())) {
				tvPhone.setText("联系电话：" + storesDetailBean.getPhone());
			}

			if (!StringUtils.isEmpty(storesDetailBean.getAddress())) {
				tvAddress.setText("店铺地址：" + storesDetailBean.getAddress());
			}

			if (!StringUtils.isEmpty(storesDetailBean.getLastVisitDate())) {
				tvLastTime
						.setText("上次拜访："
								+ storesDetailBean.getLastVisitDate().replace(
										"T", " "));
			}

			// 签到 1：已签到，签退 1：已签退
			if (storesDetailBean.getIsSignIn() == 0) {// 未签到

				// Three visit states. Not signed in shows start with the timer hidden. Signed in
				// with a visit record id and not signed out shows end and starts the timer.
				// Anything else, including signed in without a record id, shows visited and stops
				// the timer.
				tv_qd.setText("开始拜访");
				tv_qt_time.setVisibility(View.INVISIBLE);
			} else if (!StringUtils.isEmpty(storesDetailBean.getVisitRecordId())
					&& storesDetailBean.getIsSignOut() == 0) {// 已签到，未签退

				tv_qd.setText("结束拜访");
				tv_qt_time.setVisibility(View.VISIBLE);
				if (mHandler != null) {
					mHandler.sendEmptyMessage(MSG_WHAT);
				}
			} else {// 已签退

				tv_qd.setText("已拜访");
				tv_qt_time.setVisibility(View.INVISIBLE);
				if (mHandler != null) {
					// Drops any queued tick so the elapsed time stops updating.
					mHandler.removeMessages(MSG_WHAT);
				}
			}

			if (storesDetailBean.isEffective()) {
				tv_effective.setVisibility(View.VISIBLE);
			} else {
				tv_effective.setVisibility(View.GONE);
			}
			// 客户费用1
			if (storesDetailBean.getRedBillAmount() > 0) {
				tv_khfy_type.setVisibility(View.VISIBLE);
				tv_khfy_type.setText(""+storesDetailBean.getRedBillAmount());
				tv_khfy_type.setTextColor(ContextCompat.getColor(this,R.color.red_color));
			} else {
				tv_khfy_type.setVisibility(View.GONE);
			}
			// 客户费用2
			if (storesDetailBean.getDebtAmount() > 0) {
				// This check runs after the red bill check, so when both amounts are positive the
				// debt wins. For example, red bill 50 and debt 20 shows 20 in blue; debt 0 leaves
				// the red bill display as it was.
				tv_khfy_type.setVisibility(View.VISIBLE);
				tv_khfy_type.setText(""+storesDetailBean.getDebtAmount());
				tv_khfy_type.setTextColor(ContextCompat.getColor(this,R.color.bule_color));

			}

			// The customer code is hidden and cleared when empty, so a code left over from an
			// earlier load does not stay visible.
			if (!StringUtils.isEmpty(storesDetailBean.getCustomerCode())) {
				tv_customer_code.setText("" + storesDetailBean.getCustomerCode());
				tv_customer_code.setVisibility(View.VISIBLE);
			}else{
				tv_customer_code.setText("");
				tv_customer_code.setVisibility(View.GONE);
			}

		}

	}

	/**
	 * Dispatches taps by view id. A return in a case leaves the method exactly as break would,
	 * since nothing runs after the switch.
	 */
	public void onClickListener(View v) {
		switch (v.getId()) {

		case R.id.iv_zd:// 店头照片

			if (storesDetailBean != null
					&& !StringUtils.isEmpty(storesDetailBean.getBigImagePath())) {
				List<String> imageUrls = new ArrayList<String>();
				imageUrls.add(storesDetailBean.getBigImagePath());
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("intent_datas",
						(ArrayList<String>) imageUrls);
				startAct(ImagePagerActivity.class, bundle);
			}

			break;

		case R.id.tv_cxxd: // 车销下单

			if (storesDetailBean == null) {
				return;
			}

			// Vehicle sales need a logged-in user whose bean has a tenant; the order screen gets
			// the type "Vehicle" instead of "Normal".
			UserBean userBean = SharedPreUtils.getInstanse()
					.getUserBean(this);

			if(userBean == null){
				showMsg("您没有登录");
				return;
			}

			// 车销下单权限
			if (userBean != null) {
				if (userBean.getTenant() != null) {

					Bundle bundle = new Bundle();
					bundle.putSerializable("intent_object",
							storesDetailBean);
					bundle.putString("intent_type", "Vehicle");
					startAct(XSOrderActivity.class, bundle);

				}else{
					showMsg("您没有该权限");
				}
			}

			break;

		case R.id.tv_xsxd: // 销售下单

		{
			if (storesDetailBean == null) {
				return;
			}

			Bundle bundle = new Bundle();
			bundle.putSerializable("intent_object", storesDetailBean);
			bundle.putString("intent_type", "Normal");
			startAct(XSOrderActivity.class, bundle);
		}
			break;

		case R.id.tv_xstd: // 销售退单
		{
			if (storesDetailBean == null) {
				return;
			}

			Bundle bundle = new Bundle();
			bundle.putSerializable("intent_object", storesDetailBean);
			startAct(SaleReturnOrderListActivity.class, bundle);
		}
			break;

		case R.id.tv_khqk: // 客户欠款
		{
			if (storesDetailBean != null) {
				Bundle bundle = new Bundle();
				bundle.putString("intent_id",
						storesDetailBean.getCustomerId());
				startAct(ReceivableStatisticsDetailActivity.class, bundle);

			}
		}
			break;

		case R.id.tv_xsd: // 下单记录

		{
			if (storesDetailBean != null) {
				Bundle bundle = new Bundle();
				bundle.putString("intent_id",
						storesDetailBean.getCustomerId());
				startAct(HistryOrderListActivity.class, bundle);
			}
		}
			break;

		case R.id.tv_dj:// 出入库单据
		{
			if (storesDetailBean == null) {
				return;
			}

			Bundle bundle = new Bundle();
			bundle.putSerializable("intent_object", storesDetailBean);
			startAct(StockInOutListActivity.class, bundle);
		}
			break;

		case R.id.tv_dpdh:// 店铺导航

			if (storesDetailBean == null) {
				return;
			}

			// When the map app is installed and a fix exists, the route runs from the current
			// position. Otherwise the browser is opened with only the store's coordinates and
			// name.
			if (GaoDeMapUtils.haveGaodeMap(this)) {

				if (cunLocation != null) {

					GaoDeMapUtils.openGaodeMapToGuide(this,
							cunLocation.getLatitude(),
							cunLocation.getLongitude(),
							storesDetailBean.getLatitude(),
							storesDetailBean.getLongitude(),
							storesDetailBean.getName());
				} else {

					GaoDeMapUtils.openBrowserToGuide(
							TempZDDetailActivity.this,
							storesDetailBean.getLatitude(),
							storesDetailBean.getLongitude(),
							storesDetailBean.getName());
				}

			} else {

				GaoDeMapUtils
						.openBrowserToGuide(TempZDDetailActivity.this,
								storesDetailBean.getLatitude(),
								storesDetailBean.getLongitude(),
								storesDetailBean.getName());

			}

			break;

		case R.id.tv_mdxz:

		{
			// Store visit entry needs a visit record id, which the sign-in state logic pairs with
			// being signed in.
			if (storesDetailBean != null
					&& !StringUtils.isEmpty(storesDetailBean.getVisitRecordId())) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("intent_object",
						storesDetailBean);
				startAct(TempZDMdxzActivity.class, bundle);
			} else {
				showMsg("请开始拜访");
			}
		}
			break;

		case R.id.tv_jpqk:// 竞品情况

		{
			if (storesDetailBean != null
					&& !StringUtils.isEmpty(storesDetailBean.getVisitRecordId())) {
				Bundle bundle = new Bundle();
				bundle.putString("intent_visit_record_id", storesDetailBean.getVisitRecordId());
				startAct(TempZDJpqkActivity.class, bundle);
			} else {
				showMsg("请开始拜访");
			}
		}
			break;

		case R.id.tv_khfy:// 客户费用
		{
			if (storesDetailBean == null) {
				return;
			}

			Bundle bundle = new Bundle();
			bundle.putSerializable("intent_object", storesDetailBean);
			startAct(CustomerFeeListActivity.class, bundle);
		}
			break;

		case R.id.tv_licheng:// 里程录入

		{
			if (storesDetailBean == null) {
				return;
			}

			// Mileage entry asks the user to start a visit when not signed in. It opens only when
			// a record id exists and the visit is not signed out; a finished visit does nothing.
			if (storesDetailBean.getIsSignIn() == 0) {// 未签到
				showMsg("请开始拜访");
				return;
			}

			if (!StringUtils.isEmpty(storesDetailBean.getVisitRecordId())
					&& storesDetailBean.getIsSignOut() == 0) {

				Bundle bundle = new Bundle();
				bundle.putSerializable("intent_object", storesDetailBean);
				startAct(MileageReportAddActiivity.class, bundle);
			}
		}
			break;

		case R.id.tv_qd: // 签到/签退
			if (storesDetailBean == null) {
				return;
			}

			// Order matters: a finished visit is refused first, then sign-in is offered, then
			// sign-out. Signed in with no record id falls through and does nothing.
			if (storesDetailBean != null
					&& storesDetailBean.getIsSignIn() == 1
					&& storesDetailBean.getIsSignOut() == 1) {
				showMsg("已经拜访过了，不要重复拜访");
				return;
			}

			// 1：已签到，签退
			if (storesDetailBean != null && storesDetailBean.getIsSignIn() == 0) { // 签到界面

				Bundle bundle = new Bundle();
				bundle.putSerializable("intent_object",
						storesDetailBean);
				startAct(SignInActivity.class, bundle);

			} else if (storesDetailBean != null
					&& !StringUtils.isEmpty(storesDetailBean.getVisitRecordId())
					&& storesDetailBean.getIsSignOut() == 0) { // 签退界面

				Bundle bundle = new Bundle();
				bundle.putSerializable("intent_object",
						storesDetailBean);
				startAct(SignOutActivity.class, bundle);
			}

			break;
		default:
			break;

		}

	}



	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// An error code of 0 is AMap's success value; failed fixes are ignored and keep any
		// earlier location.
		if (null != amapLocation && amapLocation.getErrorCode() == 0) { // 定位成功
			cunLocation = amapLocation;
			// After the first accepted fix the helper is torn down, so cunLocation normally holds
			// that first position.
			MapLocationUtils.getInstance(this).destory();
		}
	}

	@Override
	protected void onDestroy() {
		if(mHandler != null){
			// Clearing the field stops the timer from posting again, but a message already queued
			// is not removed.
			mHandler = null;
		}
		super.onDestroy();
	}
}
