/*
 * Shows the vehicle-sales menu as a six-column grid and opens the screen that belongs to each
 * tapped tile. initView sets up the grid, its spacing and a CxpsAdapter that gets this activity as
 * its click listener. The adapter reports the tapped position back through onItemClick, where a
 * switch on that position picks the target activity and any extras. Menu order comes from the
 * adapter's arrays, so each case number here has to match the tile at that index.
 */
package com.yq.chain.cxps.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.UserBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.customerfee.view.CustomerFeeListActivity;
import com.yq.chain.home.view.WarehouseListActivity;
import com.yq.chain.home.view.XSOrderActivity;
import com.yq.chain.sale.view.SalesmanSettlementListActivity;
import com.yq.chain.stockinout.view.StockInOutListActivity;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.SharedPreUtils;

/**
 * 车销配送
 */
public class CxpsActivity extends BaseActivity implements RecyclerviewOnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private CxpsAdapter adapter;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_cxps;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("车销");
        setImmersionBar();
        // Six spans let a row hold either two tiles of 3 spans or three tiles of 2 spans.
        GridLayoutManager manager = new GridLayoutManager(this, 6, RecyclerView.VERTICAL, false);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 2 to 4 take 2 spans each and share one row, and every other position
                // takes 3. With seven tiles the rows are 0–1, then 2–4, then 5–6.
                if (position >= 2 && position <= 4) {
                    return 2;
                }
                return 3;
            }
        });
        recyclerView.setLayoutManager(manager);
        // The decoration uses the same span count as the manager, 6, with a 0.5 dp gap converted
        // to pixels.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(6, DisplayUtils.dp2px(this, 0.5f), true));
        adapter = new CxpsAdapter(this, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int post) {
        switch (post) {
            case 0:    //仓库
                startAct(WarehouseListActivity.class);
                break;
            case 1:    //调拨
                startAct(StockTransferListActivity.class);
                break;
            case 2:    //盘点
                startAct(StockTakingListActivity.class);
                break;
            case 3:    //结算
                // The settlement list is opened with intent_show_def set to true.
                Bundle bundle3 = new Bundle();
                bundle3.putBoolean("intent_show_def", true);
                startAct(SalesmanSettlementListActivity.class, bundle3);
                break;
            case 4:    //开单
                // Opening an order needs a stored user that has a tenant. Without a user, or
                // without a tenant, only a message is shown and no screen opens.
                UserBean userBean = SharedPreUtils.getInstanse().getUserBean(this);
                if (userBean != null) {
                    if (userBean.getTenant() != null) {
                        Bundle bundle = new Bundle();
                        // The order screen receives intent_type set to Vehicle.
                        bundle.putString("intent_type", "Vehicle");
                        startAct(XSOrderActivity.class, bundle);
                    } else {
                        showMsg("您没有该权限");
                    }
                } else {
                    showMsg("您没有登录");
                }
                break;
            case 5:    //费用
                startAct(CustomerFeeListActivity.class);
                break;
            case 6:    //出入库
                startAct(StockInOutListActivity.class);
                break;
        }
    }
}
