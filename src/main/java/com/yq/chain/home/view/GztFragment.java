/*
 * Home workbench screen: a four-column grid of menu tiles whose labels and icons come from
 * GztFragmentAdapter, with taps reported back to onItemClick as a position. The stored tenant's
 * type picks one of two position-to-screen maps: selectZJXS for type 1 and selectJXS for type 2. A
 * position therefore means a different screen per tenant type and must stay in step with the menu
 * arrays the adapter reads. The OA tile first calls gotoSslogin from the base class; only when
 * onSsloginSuccess fires does gotoWebAct build an encrypted token URL and open it in WebActivity.
 */
package com.yq.chain.home.view;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment;
import com.yq.chain.bean.UserBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.customer.view.TemporaryVisitActivity;
import com.yq.chain.cxps.view.CxpsActivity;
import com.yq.chain.cxps.view.StockTakingListActivity;
import com.yq.chain.mileage.MileageReportAddActiivity;
import com.yq.chain.product.view.GoodsSearchActivity;
import com.yq.chain.report.view.ReportActivity;
import com.yq.chain.tasting.TastingActivity;
import com.yq.chain.txl.view.TxlListActivity;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.utils.AesUtil;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.Md5Util;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.UuidUtils;
import com.yq.chain.visit.view.VisitActivity;
import com.yq.chain.web.WebActivity;

/**
 * 工作台
 */

public class GztFragment extends BaseFragment implements RecyclerviewOnItemClickListener {
    /**
     * Bound by GztFragment_ViewBinding from R.id.recyclerview; package-private so that binder can
     * assign and clear it.
     */
    RecyclerView recyclerView;
    /**
     * Rebuilt on every initData call, so it reflects the tenant stored at the last resume.
     */
    private GztFragmentAdapter adapter;

    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_home_gzt;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        setImmersionBar();
        // Four columns, scrolling vertically; the same 4 is passed to the spacing decoration below
        // so both agree on the column count, and the 15 dp gap is converted to pixels for the
        // screen density.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DisplayUtils.dp2px(getContext(), 15), false));
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter reads the stored tenant in its constructor, so creating it here captures the
        // tenant as of this call.
        adapter = new GztFragmentAdapter(getContext(), this, 0);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        // The tenant is read again on each tap rather than cached. With no stored bean, no tenant,
        // or a type other than 1 or 2, the tap does nothing.
        UserBean userBean = SharedPreUtils.getInstanse().getTenant(getContext());
        if (userBean != null && userBean.getTenant() != null) {
            if (userBean.getTenant().getTenantType() == 1) {
                selectZJXS(position);
            } else if (userBean.getTenant().getTenantType() == 2) {//经销商
                selectJXS(position);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-creating the adapter on every resume lets the grid pick up a tenant that changed
        // while another screen was in front.
        initData();
    }

    /**
     * Position-to-screen map for tenant type 1, in the order of Constants.HOME_MENU_ARR1 as bound
     * by the adapter. For example, position 7 here opens product search, while in selectJXS
     * position 7 opens the purchase order list.
     */
    private void selectZJXS(int position) {
        Bundle bundle;
        switch (position) {
            // Positions 0 and 1 open the same screen and differ only by intent_type 0 or 1.
            case 0://临时访店
                bundle = new Bundle();
                bundle.putInt("intent_type", 0);
                startAct(TemporaryVisitActivity.class, bundle);
                break;
            case 1:
                bundle = new Bundle();
                bundle.putInt("intent_type", 1);
                startAct(TemporaryVisitActivity.class, bundle);
                break;
            case 2://通讯录
                startAct(TxlListActivity.class);
                break;
            case 3://拜访查询
                startAct(VisitActivity.class);
                break;
            case 4://开单
                // With the permission, the method returns right after starting the order screen,
                // so the denial message below is shown only when the check fails.
                if (checkPermission("M.O.Sale.SaleOrder.Add")) {
                    bundle = new Bundle();
                    bundle.putString("intent_type", "Normal");
                    startAct(XSOrderActivity.class, bundle);
                    return;
                }
                showMsg("对不起，您没有该权限，请联系公司管理员。");
                break;
            case 5:
                startAct(CxpsActivity.class);
                break;
            case 6://库存盘点
                startAct(StockTakingListActivity.class);
                break;
            case 7://产品查询
                startAct(GoodsSearchActivity.class);
                break;
            case 8://报表
                bundle = new Bundle();
                // Type 1 tenants open reports with intent_type 1; selectJXS passes 0 for the same
                // screen.
                bundle.putInt("intent_type", 1);
                startAct(ReportActivity.class, bundle);
                break;
            case 9://里程报表
                startAct(MileageReportAddActiivity.class);
                break;
            case 10://品酒
                startAct(TastingActivity.class);
                break;
            case 11://OA办公
                // Does not open the page directly: gotoWebAct runs only from onSsloginSuccess.
                gotoSslogin();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSsloginSuccess() {
        // Base handling runs first, then the OA page is opened.
        super.onSsloginSuccess();
        gotoWebAct();
    }

    /**
     * OA办公
     */
    private void gotoWebAct() {

        // Falls back to an empty string when no user bean or user is stored.
        String userId;
        UserBean userBean = SharedPreUtils.getInstanse().getTenant(getContext());
        if (userBean != null && userBean.getUser() != null) {
            userId = userBean.getUser().getId();
        } else {
            userId = "";
        }

        Bundle bundle = new Bundle();
        bundle.putString("intent_title", "OA办公");

        String tenantId = SharedPreUtils.getInstanse().getTenantId(getContext());
        // The access token without its "Bearer " prefix goes into the raw token as is. The full
        // token, prefix included, feeds the MD5 below.
        String asstoken = SharedPreUtils.getInstanse().getToken(getContext()).replace("Bearer ", "");
        String userId1 = userId;
        String asstype = "Android";
        String platId = UuidUtils.getUuId(getContext());
        String token = SharedPreUtils.getInstanse().getToken(getContext());
        // Signature input is "Android" + device id + full token. For a token "Bearer abc" that is
        // "Android" + platId + "Bearer abc", which is then hashed with MD5.
        String origin = asstype + platId + token;
        String md5 = Md5Util.MD5Encode(origin);
        // The raw token is four fields joined by "~": AES(tenantId) ~ bare token ~ AES(userId) ~
        // MD5. With token "Bearer abc" the second field is "abc".
        StringBuilder rawToken = new StringBuilder();
        rawToken.append(AesUtil.encrypt(tenantId));
        rawToken.append("~");
        rawToken.append(asstoken);
        rawToken.append("~");
        rawToken.append(AesUtil.encrypt(userId1));
        rawToken.append("~");
        rawToken.append(md5);
        LogUtils.e("tenantId :  " + tenantId);
        LogUtils.e("userId :  " + userId1);
        // The whole raw token is encrypted again and becomes the query string. This fragment puts
        // "/?" after BAOBIAO_URL and appends the "#/main/oa" route, while the banner fragments use
        // "?" and "#main/...".
        String aes = AesUtil.encrypt(rawToken.toString());
        String url = BuildConfig.BAOBIAO_URL + "/?" + aes;
        bundle.putString("intent_url", url + "#/main/oa");
        startAct(WebActivity.class, bundle);
    }

    /**
     * Map for tenant type 2, in the order of Constants.HOME_MENU_ARR2. Positions 1, 2 and 7 open
     * different screens from selectZJXS, and position 8 passes intent_type 0 instead of 1; the
     * other positions match.
     */
    private void selectJXS(int position) {
        Bundle bundle;
        switch (position) {
            case 0://临时访店
                bundle = new Bundle();
                bundle.putInt("intent_type", 0);
                startAct(TemporaryVisitActivity.class, bundle);
                break;
            case 1://通讯录
                startAct(TxlListActivity.class);
                break;
            case 2://产品查询
                startAct(GoodsSearchActivity.class);
                break;
            case 3://拜访查询
                startAct(VisitActivity.class);
                break;
            case 4://开单
                if (checkPermission("M.O.Sale.SaleOrder.Add")) {
                    bundle = new Bundle();
                    bundle.putString("intent_type", "Normal");
                    startAct(XSOrderActivity.class, bundle);
                    return;
                }
                showMsg("对不起，您没有该权限，请联系公司管理员。");
                break;
            case 5:
                startAct(CxpsActivity.class);
                break;
            case 6://库存盘点
                startAct(StockTakingListActivity.class);
                break;
            case 7://采购单列表
                startAct(PurchaseOrderListActivity.class);
                break;
            case 8://报表
                bundle = new Bundle();
                bundle.putInt("intent_type", 0);
                startAct(ReportActivity.class, bundle);
                break;
            case 9://里程报表
                startAct(MileageReportAddActiivity.class);
                break;
            case 10://品酒
                startAct(TastingActivity.class);
                break;
            case 11://OA办公
                gotoSslogin();
                break;
            default:
                break;
        }
    }
}
