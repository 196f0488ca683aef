/*
 * Hosts the market sales statistics screen: a TabLayout over a ViewPager whose three pages show
 * the franchisee sales report by dealer, by product and by customer. The titles array sets the
 * page count, the tab labels, and which fragment each position builds.
 */
package com.yq.chain.report.view;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;

/**
 * 类名：市场销售统计
 */

public class FranchiseeSaleReportMainActivity extends BaseActivity {

    TabLayout tlTab;
    ViewPager vpPager;

    /**
     * The order here sets the tab order: index 0 is dealer, 1 product, 2 customer, matching the
     * cases in getItem.
     */
    String[] mTitle = new String[]{"按经销商", "按商品", "按客户"};

//    按经销商，按商品，按客户

    @Override
    protected int setViewId() {
        return R.layout.yq_act_sale_report_main;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("市场销售统计");
        setImmersionBar();
        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // that position, so each page fragment is normally created once and then reused.
        vpPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle[position % mTitle.length];
            }

            @Override
            public Fragment getItem(int position) {
                // Positions run from 0 to 2 because getCount returns the array length, so the
                // default branch is not reached.
                switch (position % mTitle.length) {
                    case 0:
                        FranchiseSaleReportDealerFragment dealerFragment = new FranchiseSaleReportDealerFragment();
                        dealerFragment.setTitle(mTitle[0]);
                        return dealerFragment;
                    case 1:
                        FranchiseSaleReportProductsFragment productsFragment = new FranchiseSaleReportProductsFragment();
                        productsFragment.setTitle(mTitle[1]);
                        return productsFragment;
                    case 2:
                        FranchiseSaleReportCustomerFragment customerFragment = new FranchiseSaleReportCustomerFragment();
                        customerFragment.setTitle(mTitle[2]);
                        return customerFragment;
                    default:
                        return null;
                }
            }

            @Override
            public int getCount() {
                return mTitle.length;
            }
        });
        // Links the tab labels to getPageTitle and keeps tabs and pages in step when the user
        // swipes.
        tlTab.setupWithViewPager(vpPager);
        tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager to the matching page.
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
