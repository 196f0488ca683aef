/*
 * Hosts six customer-count report fragments and switches between them from a spinner. initView
 * fills the spinner from the customer_statistics_arr string array, and each selection goes to
 * fragmentSelected, which creates the fragment for that position on first use and keeps it.
 * startFragmentAdd then hides the visible fragment and adds or shows the chosen one inside
 * content_frame. Because fragments are hidden rather than removed, each one keeps its state and
 * loaded data when the user switches back.
 */
package com.yq.chain.report.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;

/**
 * 客户数统计-报表
 */
public class CustomerStatisticsReportActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    Spinner spinner;
    private ArrayAdapter spAdapter;
    /**
     * The fragment now visible in content_frame; null until the first selection.
     */
    private Fragment currentFragment;
    private CustomerStatisticsAreaFragment areaFragment;
    private CustomerStatisticsStoreTypeFragment storeTypeFragment;
    private CustomerStatisticsStoreGradeFragment storeGradeFragment;
    private CustomerStatisticsUserFragment userFragment;
    private CustomerStatisticsAreaAndStoreTypeFragment areaAndStoreTypeFragment;
    private CustomerStatisticsAreaAndStoreGradeTypeFragment areaAndStoreGradeTypeFragment;
    /**
     * Starts at -1 so that the first selection, position 0 included, is never skipped as a repeat.
     */
    private int selectIndex = -1;

    @Override
    public void initView() {
        super.initView();
        setTopTitle("客户数统计");
        setImmersionBar();
        String[] status = getResources().getStringArray(R.array.customer_statistics_arr);
        spAdapter = new ArrayAdapter(this, R.layout.simple_spinner_item, android.R.id.text1, status);
        spAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spAdapter);
        spinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinner positions 0 to 5 map to fragments in the order of the string array; any other
        // position changes selectIndex but shows nothing.
        fragmentSelected(position);
    }

    private void fragmentSelected(int current) {
        // Re-selecting the same position does nothing, so the visible fragment is not swapped or
        // re-added.
        if (selectIndex == current) {
            return;
        }
        selectIndex = current;
        switch (selectIndex) {
            case 0:
                if (areaFragment == null) {
                    areaFragment = new CustomerStatisticsAreaFragment();
                }
                startFragmentAdd(areaFragment);
                break;
            case 1:
                if (storeTypeFragment == null) {
                    storeTypeFragment = new CustomerStatisticsStoreTypeFragment();
                }
                startFragmentAdd(storeTypeFragment);
                break;
            case 2:
                if (storeGradeFragment == null) {
                    storeGradeFragment = new CustomerStatisticsStoreGradeFragment();
                }
                startFragmentAdd(storeGradeFragment);
                break;
            case 3:
                if (userFragment == null) {
                    userFragment = new CustomerStatisticsUserFragment();
                }
                startFragmentAdd(userFragment);
                break;
            case 4:
                if (areaAndStoreTypeFragment == null) {
                    areaAndStoreTypeFragment = new CustomerStatisticsAreaAndStoreTypeFragment();
                }
                startFragmentAdd(areaAndStoreTypeFragment);
                break;
            case 5:
                if (areaAndStoreGradeTypeFragment == null) {
                    areaAndStoreGradeTypeFragment = new CustomerStatisticsAreaAndStoreGradeTypeFragment();
                }
                startFragmentAdd(areaAndStoreGradeTypeFragment);
                break;
        }
    }

    private void startFragmentAdd(Fragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The slide animations apply to whichever add, hide or show this transaction performs.
        transaction.setCustomAnimations(R.anim.yq_slide_right_in, R.anim.yq_slide_left_out);
        // First selection: adds the fragment and commits; the next check then finds it current and
        // does nothing, so the transaction is committed only once.
        if (currentFragment == null) {
            transaction.add(R.id.content_frame, toFragment).commit();
            currentFragment = toFragment;
        }
        if (currentFragment != toFragment) {//如果要跳转的fragment不是当前的fragment
            // A fragment created but never added is added now; one added before is only shown
            // again, keeping its loaded data.
            if (!toFragment.isAdded()) {//如果toFragment没有被加载
                transaction.hide(currentFragment).add(R.id.content_frame, toFragment).commit();
            } else {
                transaction.hide(currentFragment).show(toFragment).commit();
            }
            currentFragment = toFragment;
        }
    }

    /**
     * Nothing is changed when the spinner loses its selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_customer_statistics;
    }
}
