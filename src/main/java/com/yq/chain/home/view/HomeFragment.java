/*
 * Drives the home screen: a two-page auto-advancing banner with a dot indicator, three tabs that
 * swap child fragments into the home frame, date labels, a message badge and entry to a web report
 * page. initView builds the banner pager and its touch handling, initData fills the dates, and
 * each onResume selects tab 10 and fetches today's brief. A successful fetch pushes the brief into
 * both banner fragments, updates the badge, rebuilds the dots and restarts the banner timer. The
 * timer is a Handler message loop. The touch listener, refrushCover and onDestroyView all share
 * its pending SWITCH_BANNER message and scrollFlag.
 */
package com.yq.chain.home.view;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseFragment;
import com.yq.chain.bean.TodayBriefBean;
import com.yq.chain.bean.UserBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.pushmessage.PushMessageListActivity;
import com.yq.chain.utils.AesUtil;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.Md5Util;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.UuidUtils;
import com.yq.chain.web.WebActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_gzt)
    TextView tvGzt;
    @BindView(R.id.v_gzt)
    View vGzt;
    @BindView(R.id.tv_sc)
    TextView tvSc;
    @BindView(R.id.v_sc)
    View vSc;
    @BindView(R.id.tv_yz)
    TextView tvYz;
    @BindView(R.id.v_yz)
    View vYz;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_sub1)
    TextView tvDaySub1;
    @BindView(R.id.tv_sub2)
    TextView tvDaySub2;
    @BindView(R.id.tv_add1)
    TextView tvDayAdd1;
    @BindView(R.id.tv_add2)
    TextView tvDayAdd2;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.cover_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;
    @BindView(R.id.lineLayout_dot)
    LinearLayout linearLayoutDots;
    @BindView(R.id.iv_baobiao)
    ImageView ivBaobiao;

    /**
     * Holds the banner pages. Its size sets the pager's page count, the number of dots and the
     * point where the auto-advance wraps.
     */
    private List<Fragment> bannerFragments = new ArrayList<>();
    public static final int SWITCH_BANNER = 100;
    /**
     * Set on touch down and cleared on release or cancel. While it is set, a queued switch neither
     * moves the pager nor reposts, and startTimer posts nothing, so the banner never moves under a
     * finger.
     */
    private boolean scrollFlag = false;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {//handle ui here.
            System.gc();
            // Advances one page, wrapping to the first after the last, then reposts itself. After
            // startTimer's first 4-second delay, the banner keeps turning every 10 seconds. With
            // two pages, item 1 goes to 0 and item 0 goes to 1.
            if (msg.what == SWITCH_BANNER) {
                if (!scrollFlag) {
                    if (mViewPager != null) {
                        if (mViewPager.getCurrentItem() == bannerFragments.size() - 1) {
                            mViewPager.setCurrentItem(0);
                        } else {
                            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                        }
                    }
                    mHandler.sendEmptyMessageDelayed(SWITCH_BANNER, 10000);
                }
            }
        }
    };

    @OnClick({R.id.iv_baobiao, R.id.tv_baobiao, R.id.ll_gzt, R.id.ll_sc, R.id.ll_yz})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_baobiao:
            case R.id.tv_baobiao:
                gotoSslogin();
                break;
            case R.id.ll_gzt:
                selctTab(10);
                break;
            case R.id.ll_sc:
                toast(getString(R.string.not_developed_str));
                break;
            case R.id.ll_yz:
                toast(getString(R.string.not_developed_str));
                break;
        }
    }

    private HomeBanner1Fragment banner1;
    private HomeBanner2Fragment banner2;

    private GztFragment gztFragment;
    private ScFragment scFragment;
    private YjFragment yjFragment;
    private Fragment currentFragment;
    /**
     * Last index handed to fragmentSelected. -1 means none yet, so the first selection always
     * runs.
     */
    private int selectIndex = -1;

    /**
     * Resets all three labels to the plain color and hides their underlines, then highlights the
     * one for 10, 20 or 30. Every caller in this class passes 10. The child fragment swap runs
     * last.
     */
    private void selctTab(int index) {
        tvGzt.setTextColor(ContextCompat.getColor(getContext(), R.color.font_a_color));
        vGzt.setVisibility(View.INVISIBLE);
        tvSc.setTextColor(ContextCompat.getColor(getContext(), R.color.font_a_color));
        vSc.setVisibility(View.INVISIBLE);
        tvYz.setTextColor(ContextCompat.getColor(getContext(), R.color.font_a_color));
        vYz.setVisibility(View.INVISIBLE);
        switch (index) {
            case 10:
                tvGzt.setTextColor(ContextCompat.getColor(getContext(), R.color.red_color));
                vGzt.setVisibility(View.VISIBLE);
                break;
            case 20:
                tvSc.setTextColor(ContextCompat.getColor(getContext(), R.color.red_color));
                vSc.setVisibility(View.VISIBLE);
                break;
            case 30:
                tvYz.setTextColor(ContextCompat.getColor(getContext(), R.color.red_color));
                vYz.setVisibility(View.VISIBLE);
                break;
        }
        fragmentSelected(index);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTopTitle("首页");
        setImmersionBar();
        hideOrShowTopBack();
        setTopRightRes(R.drawable.yq_top_message_icon);

        // Cleared first so that running initView again does not append a second pair and double
        // the page count.
        bannerFragments.clear();
        banner1 = new HomeBanner1Fragment();
        banner2 = new HomeBanner2Fragment();

        bannerFragments.add(banner1);
        bannerFragments.add(banner2);

        // Dots are built before the adapter is set, so the current item read inside is still 0.
        initCoverLayout();

        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Even positions map to banner1 and odd ones to banner2. A page is recreated only
                // if its field is null.
                switch (position % 2) {
                    case 0:
                        if (banner1 == null) {
                            banner1 = new HomeBanner1Fragment();
                        }
                        return banner1;
                    case 1:
                        if (banner2 == null) {
                            banner2 = new HomeBanner2Fragment();
                        }
                        return banner2;
                }
                return null;
            }

            //获取pager个数
            @Override
            public int getCount() {
                // Two while initView's list stands, so positions 0 and 1 are the only ones and the
                // modulo above never wraps.
                return bannerFragments.size();
            }
        });
        mViewPager.addOnPageChangeListener(this);
        // A press stops the auto-advance, and a release or cancel restarts it with a fresh
        // 4-second delay. Returning false lets the pager still handle the swipe.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        stopTimer();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        scrollFlag = false;
                        startTimer();
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
    }

    @Override
    public void onTopRightClick() {
        super.onTopRightClick();
        startAct(PushMessageListActivity.class);
    }

    private void testSslogin() {
        Map<String, String> maps = new HashMap<>();
        String token = Md5Util.MD5Encode("Android" + UuidUtils.getUuId(getContext())
                + SharedPreUtils.getInstanse().getToken(getContext()));
        maps.put("token", token);
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Account/SsoLogin", this, maps, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                gotoWebAct();
            }
        });
    }

    @Override
    public void onSsloginSuccess() {
        super.onSsloginSuccess();
        gotoWebAct();
    }

    /**
     * Builds the report URL and opens it in WebActivity. The query joins four fields with '~': the
     * encrypted tenant id, the token without its 'Bearer ' prefix, the encrypted user id, and an
     * MD5 of "Android" plus the device uuid plus the full stored token. The joined string is
     * encrypted again and placed after '?', before the '#/main/home' route.
     */
    private void gotoWebAct() {
        // Stays empty when no tenant user is stored, so the third field then carries the
        // encryption of an empty id.
        String userId = "";
        UserBean userBean = SharedPreUtils.getInstanse().getTenant(getContext());
        if (userBean != null && userBean.getUser() != null) {
            userId = userBean.getUser().getId();
        }
        Bundle bundle = new Bundle();
        bundle.putString("intent_title", "报表");
        String tenantId = SharedPreUtils.getInstanse().getTenantId(getContext());
        String asstoken = SharedPreUtils.getInstanse().getToken(getContext());
        // For a stored token of "Bearer abc" this gives "abc". The MD5 below still hashes the
        // unstripped token.
        String token = asstoken.replace("Bearer ", "");
        String md5 = Md5Util.MD5Encode("Android" + UuidUtils.getUuId(getContext())
                + SharedPreUtils.getInstanse().getToken(getContext()));

        StringBuilder sb = new StringBuilder();
        sb.append(AesUtil.encrypt(tenantId));
        sb.append("~");
        sb.append(token);
        sb.append("~");
        sb.append(AesUtil.encrypt(userId));
        sb.append("~");
        sb.append(md5);
        LogUtils.e("tenantId :  " + tenantId);
        LogUtils.e("userId :  " + userId);
        String pamater = "?" + AesUtil.encrypt(sb.toString());
        bundle.putString("intent_url", BuildConfig.BAOBIAO_URL + pamater + "#/main/home");
        startAct(WebActivity.class, bundle);
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_home;
    }

    @Override
    protected void initData() {
        super.initData();
        // Labels show today's month and day, plus the days one and two before and after it.
        tvMonth.setText(DateUtils.getNowMonth());
        tvDay.setText(DateUtils.getNowDay());
        tvDaySub1.setText(DateUtils.addOrSubDay(-1));
        tvDaySub2.setText(DateUtils.addOrSubDay(-2));
        tvDayAdd1.setText(DateUtils.addOrSubDay(1));
        tvDayAdd2.setText(DateUtils.addOrSubDay(2));
    }

    private void initCoverLayout() {
        // Removing the old dots also clears the tag that holds the last highlighted dot, so
        // changeCoverSwitch never dims a dot that is gone.
        if (linearLayoutDots != null) {
            linearLayoutDots.removeAllViewsInLayout();
            linearLayoutDots.setTag(null);
        }
        for (int i = 0; i < bannerFragments.size(); i++) {
            // Without an activity no dot can be created, so that slot is skipped.
            if (getActivity() == null) continue;
            ImageView imageView = new ImageView(getActivity());
            // Each dot is 12 by 12 pixels, with 6 pixels on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
            params.setMargins(6, 0, 6, 0);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.drawable.yq_cover_unselected);
            if (linearLayoutDots != null) {
                linearLayoutDots.addView(imageView, i);
            }
        }
        if (mViewPager != null) {
            // Marks the dot for the pager's current item. With two pages the item is 0 or 1 and
            // indexes the dots directly.
            changeCoverSwitch(mViewPager.getCurrentItem());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. fragmentSelected ignores a repeat of tab 10, so only the first
        // resume swaps a fragment in, while the brief is fetched each time.
        selctTab(10);
        loadData();
    }

    private void loadData() {
        // Sends an empty parameter map. Only a body whose success flag is set reaches
        // refrushCover, and any exception while reading it is printed instead of thrown.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SaleReport/GetUserTodayBrief", this, new HashMap<>(), new BaseJsonCallback<TodayBriefBean>() {
            @Override
            public void onSuccess(Response<TodayBriefBean> response) {
                try {
                    TodayBriefBean responseBean = response.body();
                    if (responseBean != null && responseBean.isSuccess()) {
                        TodayBriefBean todayBriefBean = responseBean.getResult();
                        refrushCover(todayBriefBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void refrushCover(TodayBriefBean todayBriefBean) {
        // A null brief only hides the badge and leaves the banners, dots and timer as they were.
        if (todayBriefBean != null) {
            banner1.refrushCover(todayBriefBean);
            banner2.refrushCover(todayBriefBean);
            // Counts above 99 show "99+", counts from 1 to 99 show the number, and zero or less
            // hides the badge. For example, 150 shows "99+" and 7 shows "7".
            if (todayBriefBean.getMsgCount() > 0) {
                if (tv_msg_num != null) {
                    if (todayBriefBean.getMsgCount() > 99) {
                        tv_msg_num.setText("99+");
                    } else {
                        tv_msg_num.setText("" + todayBriefBean.getMsgCount());
                    }
                    tv_msg_num.setVisibility(View.VISIBLE);
                }
            } else {
                if (tv_msg_num != null) {
                    tv_msg_num.setVisibility(View.GONE);
                }
            }
            // Dots are rebuilt and the 4-second timer restarted after each successful fetch, which
            // also replaces any pending switch.
            initCoverLayout();
            startTimer();
        } else {
            if (tv_msg_num != null) {
                tv_msg_num.setVisibility(View.GONE);
            }
        }
    }

    private void fragmentSelected(int index) {
        // Repeating the current index does nothing, so no transaction runs twice for the same tab.
        if (selectIndex == index) return;
        selectIndex = index;
        // Each tab's fragment is created on first selection and reused after that.
        switch (selectIndex) {
            case 10:
                if (gztFragment == null) {
                    gztFragment = new GztFragment();
                }
                startFragmentAdd(gztFragment);
                break;
            case 20:
                if (scFragment == null) {
                    scFragment = new ScFragment();
                }
                startFragmentAdd(scFragment);
                break;
            case 30:
                if (yjFragment == null) {
                    yjFragment = new YjFragment();
                }
                startFragmentAdd(yjFragment);
                break;
        }
    }

    private void startFragmentAdd(Fragment fragmentAdd) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.yq_slide_right_in, R.anim.yq_slide_left_out);
        // The first fragment is only added. Since currentFragment is set right after, the check
        // below then sees the same fragment and commits nothing more.
        if (currentFragment == null) {
            transaction.add(R.id.home_frame, fragmentAdd).commit();
            currentFragment = fragmentAdd;
        }
        // Later switches hide the old fragment, then show the new one if it was added before or
        // add it otherwise.
        if (currentFragment != fragmentAdd) {
            if (fragmentAdd.isAdded()) {
                transaction.hide(currentFragment).show(fragmentAdd).commit();
            } else {
                transaction.hide(currentFragment).add(R.id.home_frame, fragmentAdd).commit();
            }
            currentFragment = fragmentAdd;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Maps the page position to its dot by modulo. An empty list is skipped so the modulo
        // cannot divide by zero.
        if (bannerFragments != null && bannerFragments.size() > 0) {
            changeCoverSwitch(position%bannerFragments.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * The dot row's tag remembers the highlighted dot. The new dot is lit and the remembered one
     * dimmed before the tag moves on. A position with no child returns without change because
     * getChildAt gives null.
     */
    private void changeCoverSwitch(int position) {
        if(linearLayoutDots==null)return;
        View view = linearLayoutDots.getChildAt(position);
        if (view == null || !(view instanceof ImageView)) return;
        ImageView select = (ImageView) view;
        select.setImageResource(R.drawable.yq_cover_selected);
        //将上次的选择取消
        Object obj_ = linearLayoutDots.getTag();
        if (obj_ != null && obj_ instanceof ImageView) {
            ImageView last = (ImageView) obj_;
            last.setImageResource(R.drawable.yq_cover_unselected);
        }
        linearLayoutDots.setTag(select);
    }

    private void startTimer() {
        // Dropping any queued switch first keeps at most one SWITCH_BANNER message pending, so
        // repeated calls never speed up the rotation.
        mHandler.removeMessages(SWITCH_BANNER);
        if (!scrollFlag) {
            mHandler.sendEmptyMessageDelayed(SWITCH_BANNER, 1000 * 4);
        }
    }

    private void stopTimer() {
        // Setting the flag also keeps startTimer from posting until a touch release or cancel
        // clears it.
        mHandler.removeMessages(SWITCH_BANNER);
        scrollFlag = true;
    }

    @Override
    public void onDestroyView() {
        // Drops the queued switch so the loop stops once the view is gone.
        mHandler.removeMessages(SWITCH_BANNER);
        super.onDestroyView();
    }

    /**
     * Only ever shows the report icon. Passing false leaves its visibility unchanged.
     */
    public void setShowUpgradeInfo(boolean isShowUpgradeInfo){
        if(isShowUpgradeInfo){
            ivBaobiao.setVisibility(View.VISIBLE);
        }
    }
}
