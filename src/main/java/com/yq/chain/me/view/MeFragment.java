/*
 * Profile page that sets a top bar with a settings icon, builds a tabbed pager from mTitle, and
 * fills in the user's name and tenant name from stored login data. The TabLayout mirrors the
 * pager, and selecting a tab also moves the pager to that tab's index. initData runs on every
 * onResume. setUserVisibleHint calls onResume whenever the fragment becomes visible, so the header
 * is refreshed each time the page is shown.
 */
package com.yq.chain.me.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment;
import com.yq.chain.bean.Tenant;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

public class MeFragment extends BaseFragment {
    TabLayout tlTab;
    ViewPager vpPager;
    TextView tvName;
    TextView tvAddress;
    /**
     * Drives the pager: its length is the page count, and with one entry every position maps to
     * index 0.
     */
    String[] mTitle = new String[]{"基本信息"};

    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_me;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTopTitle("我的");
        setTopRightRes(R.drawable.yq_setting);
        setImmersionBar();
        hideOrShowTopBack();
        // getChildFragmentManager is used because the pages are nested inside this fragment.
        vpPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle[position % mTitle.length];
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                // Worked case: with mTitle.length equal to 1, positions 0, 1 or 2 all give 0, so
                // only the first case runs and a MeJbzlFragment is created.
                switch (position % mTitle.length) {
                    case 0:
                        fragment = new MeJbzlFragment();
                        ((MeJbzlFragment) fragment).setTitle(mTitle[0]);
                        break;
                    case 1:
                        fragment = new MeRcjhFragment();
                        ((MeRcjhFragment) fragment).setTitle(mTitle[1]);
                        break;
                    case 2:
                        fragment = new MeGjkhFragment();
                        ((MeGjkhFragment) fragment).setTitle(mTitle[2]);
                        break;
                    case 3:
                        fragment = new MeXggzFragment();
                        ((MeXggzFragment) fragment).setTitle(mTitle[3]);
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return mTitle.length;
            }
        });
        tlTab.setupWithViewPager(vpPager);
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

    @Override
    public void onTopRightClick() {
        super.onTopRightClick();
        // The top-right icon set in initView leads to SettingActivity.
        startAct(SettingActivity.class);
    }

    @Override
    protected void initData() {
        super.initData();
        // getTenant returns a UserBean here; when it is null, nothing on screen changes.
        UserBean userBean = SharedPreUtils.getInstanse().getTenant(getContext());
        if (userBean != null) {
            Tenant tenant = userBean.getTenant();
            User user = userBean.getUser();
            // An empty or missing name keeps whatever the text view already shows instead of
            // clearing it.
            if (user != null && !StringUtils.isEmpty(user.getName())) {
                tvName.setText(user.getName());
            }
            if (tenant != null && !StringUtils.isEmpty(tenant.getName())) {
                tvAddress.setText(tenant.getName());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reuses onResume so that becoming visible refreshes the header the same way a resume
            // does.
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }
}
