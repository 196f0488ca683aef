/*
 * Builds a sales report screen with three tabs by pairing a ViewPager with a TabLayout. The
 * pager's adapter uses mTitle for the page count and the tab titles, and maps each position to one
 * of three report fragments. setupWithViewPager then creates the tabs from those titles. initView
 * reads tlTab and vpPager, so it depends on the binding having filled them first.
 */
package com.yq.chain.report.view;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;

import butterknife.BindView;

public class SaleReportMainActivity extends BaseActivity {
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    /**
     * The order here fixes the tab order: index 0 is the salesman fragment, 1 the products
     * fragment and 2 the customer fragment, matching the cases in getItem. A fourth entry with no
     * matching case would make getItem return null for it.
     */
    String[] mTitle =new String[]{"按业务员","按商品","按客户"};


    @Override
    protected int setViewId() {
        return R.layout.yq_act_sale_report_main;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("销售统计");
        setImmersionBar();
        // FragmentPagerAdapter calls getItem only when the fragment manager does not already hold
        // a fragment for that position, so each fragment is built and titled once while it is
        // kept.
        vpPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                // The modulo keeps the index inside the array. With getCount at 3, positions 0 to
                // 2 map to themselves.
                return mTitle[position % mTitle.length];
            }

            @Override
            public Fragment getItem(int position) {
                switch (position % mTitle.length) {
                    case 0:
                        SaleReportSalesManFragment salesmanFragment=new SaleReportSalesManFragment();
                        // Each fragment's title comes from the array index written on its line,
                        // not from its position. Each index matches the fragment's entry in mTitle.
                        salesmanFragment.setTitle(mTitle[0]);
                        return salesmanFragment;
                    case 1:
                        SaleReportProductsFragment productsFragment=new SaleReportProductsFragment();
                        productsFragment.setTitle(mTitle[1]);
                        return productsFragment;
                    case 2:
                        SaleReportCustomerFragment customerFragment=new SaleReportCustomerFragment();
                        customerFragment.setTitle(mTitle[2]);
                        return customerFragment;

                }
                // Reached only when position % mTitle.length has no case, for example position 3
                // if mTitle gained a fourth title.
                return null;

            }
            @Override
            public int getCount() {
                return mTitle.length;
            }
        });

        // Creates one tab per page, using getPageTitle for the label, and keeps the tab selection
        // and the pager page in step.
        tlTab.setupWithViewPager(vpPager);
        // Selecting a tab also moves the pager to the same position. Unselecting and reselecting a
        // tab do nothing.
        tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
