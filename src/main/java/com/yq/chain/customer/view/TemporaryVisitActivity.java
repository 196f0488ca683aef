/*
 * Temporary-visit screen with tabs over a pager of fragments: terminals and, for tenant type 1
 * only, distributors. The tenant type, read from saved preferences, decides the tab count, the
 * titles and which fragments the pager builds. Fragments are created lazily and cached in fields
 * so that the "nearby" checkbox can later push its state into any that exist. The intent's type
 * picks the starting tab.
 */
package com.yq.chain.customer.view;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.UserBean;
import com.yq.chain.utils.SharedPreUtils;

public class TemporaryVisitActivity extends BaseActivity {

    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.cb_fj)
    CheckBox cbFujin;

    private TempZDFragment zdFragment;
    private TempJXSFragment jxsFragment;
    String[] mTitle = new String[]{"终端", "经销商"};
    String[] mTitle1 = new String[]{"终端"};

    /**
     * 0 opens the terminal tab and 1 the distributor tab. It is applied only when tenantType is 1.
     */
    private int type = 0;//0-终端 1-经销商
    /**
     * Defaults to 1, the two-tab layout, when no tenant is stored.
     */
    private int tenantType = 1;

    @Override
    public void initView() {
        super.initView();

        setImmersionBar();

        type = getIntent().getIntExtra("intent_type", 0);

        UserBean userBean = SharedPreUtils.getInstanse().getTenant(TemporaryVisitActivity.this);
        if (userBean != null && userBean.getTenant() != null) {
            tenantType = userBean.getTenant().getTenantType();
        }

        vpPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                // The modulo keeps the index inside the title array. With tenantType 1, positions
                // 0 and 1 map to "终端" and "经销商".
                if (tenantType == 1) {
                    return mTitle[position % mTitle.length];
                } else {
                    return mTitle1[position % mTitle1.length];
                }

            }

            @Override
            public Fragment getItem(int position) {

                if (tenantType == 1) {
                    switch (position % mTitle.length) {
                        case 0:
                            if (zdFragment == null) {
                                zdFragment = new TempZDFragment();
                            }

                            zdFragment.setTitle(mTitle[0]);
                            // A new or reused fragment gets the checkbox state at the moment the
                            // pager asks for it; later changes arrive through the listener set in
                            // initData.
                            zdFragment.setFuJinListener(cbFujin.isChecked());
                            return zdFragment;
                        case 1:
                            if (jxsFragment == null) {
                                jxsFragment = new TempJXSFragment();
                            }
                            jxsFragment.setTitle(mTitle[1]);
                            jxsFragment.setFuJinListener(cbFujin.isChecked());
                            return jxsFragment;
                    }
                } else {

                    switch (position % mTitle1.length) {
                        case 0:
                            if (zdFragment == null) {
                                zdFragment = new TempZDFragment();
                            }

                            zdFragment.setTitle(mTitle1[0]);
                            zdFragment.setFuJinListener(cbFujin.isChecked());
                            return zdFragment;
                    }
                }
                // Reached only for a position outside the switch cases; getCount limits positions
                // to 2 or 1, so normal paging does not get here.
                return null;
            }

            @Override
            public int getCount() {
                if (tenantType == 1) {
                    return mTitle.length;
                } else {
                    return mTitle1.length;
                }
            }
        });

        // The tab labels come from getPageTitle once the tabs are linked to the pager.
        tlTab.setupWithViewPager(vpPager);

        tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Also moves the pager when a tab is selected, alongside the link set up above.
                vpPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        if (tenantType == 1) {
            // Values of 2 or more are ignored, leaving the pager on its first page.
            if (type < 2) {
                vpPager.setCurrentItem(type);
            }
        } else {
            vpPager.setCurrentItem(0);
        }

    }

    @Override
    public void initData() {
        super.initData();
        // Only fragments already created by the pager are updated. A fragment made later picks up
        // the checkbox state in getItem instead.
        cbFujin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (zdFragment != null) {
                    zdFragment.setFuJinListener(b);
                }
                if (jxsFragment != null) {
                    jxsFragment.setFuJinListener(b);
                }

            }
        });
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_temp_visit;
    }
}
