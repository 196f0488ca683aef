/*
 * Builds the approval home screen. initView sets up the title bar and replaces the banner with the
 * tenant's image when one is stored. It then wires a two-page ViewPager whose page changes mark
 * the matching dot image as selected. Taps on the four approval entries reach onClickListener
 * through ApprovalFragment_ViewBinding, and each tap opens its own activity. That binding fills
 * the view fields, so they are usable only once it has run, before initView.
 */
package com.yq.chain.approval.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment;
import com.yq.chain.bean.UserBean;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

/**
 * 审批
 */
public class ApprovalFragment extends BaseFragment {

    /**
     * Filled from R.id.viewpager by the binding; it is null until binding is done.
     */
    ViewPager mVp;
    ImageView img1;
    ImageView img2;
    ImageView ivBanner;



    /**
     * Indicator dots in page order: entry i belongs to pager page i, so its length must match
     * getCount.
     */
    private ImageView[] images;

    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_approval;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTopTitle("OA审批");
        setImmersionBar();
        hideOrShowTopBack();
        // The banner is replaced only when a stored tenant exists and its home image path is
        // non-empty. Otherwise the layout's banner stays, and yq_home_banner is passed to loadImg
        // as the placeholder.
        UserBean bean = SharedPreUtils.getInstanse().getTenant(getContext());
        if(bean != null && bean.getTenant()!=null){
            String bannerUrl = bean.getTenant().getAppHomeImagePath();
            if(!StringUtils.isEmpty(bannerUrl)){
                Utils.loadImg(getContext(),bannerUrl,R.drawable.yq_home_banner,ivBanner);
            }
        }
        // The array is built here and not at the field because img1 and img2 exist only after
        // binding.
        images = new ImageView[]{img1,img2};
        // Pages go to the child fragment manager, so this fragment owns them and not the host
        // activity.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                // Only positions 0 and 1 occur, because getCount returns 2; any other position
                // would return null.
                switch (position){
                    case 0:
                        fragment = new ApprovalChild1Fragment();
                        break;
                    case 1:
                        fragment = new ApprovalChild2Fragment();
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        mVp.setAdapter(adapter);

        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: selecting page 1 gives images[0] the default round drawable and
                // images[1] the pressed one.
                for(int i=0;i<images.length;i++){
                    if(i == position){
                        images[i].setImageResource(R.drawable.yq_oa_round_pre);
                    }else{
                        images[i].setImageResource(R.drawable.yq_oa_round_def);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void onClickListener(View v){
        // Only the four ids that the binding wires can arrive here; any other id falls through and
        // does nothing.
        switch (v.getId()){
            case R.id.tv_qjsp://请假审批
                startAct(QingJiaActivity.class);
                break;
            case R.id.tv_ccsp://出差审批
                startAct(ChuChaiActivity.class);
                break;
            case R.id.tv_wcsp://外出审批
                startAct(WaiChuActivity.class);
                break;
            case R.id.tv_tysp://通用审批
                startAct(TongYongActivity.class);
                break;
        }
    }
}
