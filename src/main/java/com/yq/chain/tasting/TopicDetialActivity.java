/*
 * Detail screen for one topic record, fetched by the id passed in the launching intent. initView
 * reads the id, shows or hides the dealer row by tenant type, sets up a three-column photo grid
 * backed by photoDatas and scrolls to the top; initData then calls loadData, which sends a GET
 * with that id and, on a successful response, fills every text view and the photo list through
 * refrushUi. The activity also acts as the grid's tap receiver: a tap opens ImagePagerActivity
 * with all photo paths and the tapped index. photoDatas is the same list object the adapter shows,
 * so it is only changed inside refrushUi.
 */
package com.yq.chain.tasting;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.TopicDetailBean;
import com.yq.chain.bean.UserBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.visit.view.ImagePagerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicDetialActivity extends BaseActivity implements RecyclerviewOnItemClickListener {

    /**
     * Shared by reference with photoAdapter; it is cleared and refilled, never replaced, so the
     * adapter keeps seeing the current images.
     */
    private List<TopicDetailBean.ImgChild> photoDatas = new ArrayList<>();

    /**
     * If the intent has no intent_id this stays null, and loadData then sends the text "null" as
     * the id.
     */
    private String id;

    /**
     * View fields are package-private so the view binding class can assign them.
     */
    TextView tv_topic;

    TextView tv_type;
    TextView tv_dealer;
    TextView tv_store;
    TextView tv_fzr;
    TextView tv_chr;
    TextView tv_chrs;
    TextView tv_dw;
    TextView tv_hyjy;
    TextView tv_bz;
    RecyclerView photoRecyclerview;
    private TopicDetailImgAdapter photoAdapter;
    ScrollView scrollView;
    LinearLayout ll_dealer;

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle("详情");
        id = getIntent().getStringExtra("intent_id");

        // the dealer row is shown for tenant type 1 and hidden for tenant type 2
        UserBean clentBean = SharedPreUtils.getInstanse().getTenant(this);
        if (clentBean != null && clentBean.getTenant() != null) {
            switch (clentBean.getTenant().getTenantType()) {
                case 1:
                    if (ll_dealer != null) {
                        ll_dealer.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    if (ll_dealer != null) {
                        ll_dealer.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        // Three columns; nested scrolling is turned off so the grid scrolls with the surrounding
        // ScrollView instead of on its own.
        GridLayoutManager gm = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        photoRecyclerview.setLayoutManager(gm);
        photoRecyclerview.setHasFixedSize(true);
        photoRecyclerview.setNestedScrollingEnabled(false);
        photoRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this, 10), false));
        photoAdapter = new TopicDetailImgAdapter(this, photoDatas, this);
        photoRecyclerview.setAdapter(photoAdapter);

        // Posted so the scroll runs after layout; filling the grid can otherwise leave the
        // ScrollView opened part-way down.
        if (scrollView != null) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, 0);
                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
        loadData();

    }

    private void loadData() {
        showProgess();
        Map<String, String> params = new HashMap<>();
        params.put("id", id + "");
        // onFinish hides the progress indicator whether or not the request succeeded; onSuccess
        // changes the screen only when the body is present and flagged successful.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Activity/Get", this, params, new BaseJsonCallback<TopicDetailBean>() {
            @Override
            public void onSuccess(Response<TopicDetailBean> response) {
                try {
                    TopicDetailBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        refrushUi(bean.getResult());
                    }
                } catch (Exception e) {
                    // Any failure while updating the views is printed and swallowed, leaving
                    // fields as they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgess();
            }
        });
    }

    private void refrushUi(TopicDetailBean bean) {
        if (bean != null) {
            // Each empty value is written as "" rather than skipped, so a reload clears text left
            // from an earlier record.
            if (StringUtils.isEmpty(bean.getTopic())) {
                tv_topic.setText("");
            } else {
                tv_topic.setText(bean.getTopic());
            }
            if (StringUtils.isEmpty(bean.getActivityTypeName())) {
                tv_type.setText("");
            } else {
                tv_type.setText(bean.getActivityTypeName());
            }
            if (StringUtils.isEmpty(bean.getDealerName())) {
                tv_dealer.setText("");
            } else {
                tv_dealer.setText(bean.getDealerName());
            }
            if (StringUtils.isEmpty(bean.getStoreName())) {
                tv_store.setText("");
            } else {
                tv_store.setText(bean.getStoreName());
            }
            if (StringUtils.isEmpty(bean.getLeader())) {
                tv_fzr.setText("");
            } else {
                tv_fzr.setText(bean.getLeader());
            }
            if (StringUtils.isEmpty(bean.getAttendee())) {
                tv_chr.setText("");
            } else {
                tv_chr.setText(bean.getAttendee());
            }
            if (StringUtils.isEmpty(bean.getAttendeeCount())) {
                tv_chrs.setText("");
            } else {
                tv_chrs.setText(bean.getAttendeeCount());
            }

            if (StringUtils.isEmpty(bean.getAddress())) {
                tv_dw.setText("");
            } else {
                tv_dw.setText(bean.getAddress());
            }
            if (StringUtils.isEmpty(bean.getSummary())) {
                tv_hyjy.setText("");
            } else {
                tv_hyjy.setText(bean.getSummary());
            }
            if (StringUtils.isEmpty(bean.getNote())) {
                tv_bz.setText("");
            } else {
                tv_bz.setText(bean.getNote());
            }
            // A null image list leaves the current photos on screen; an empty list clears them.
            if (bean.getImages() != null) {
                photoDatas.clear();
                photoDatas.addAll(bean.getImages());
                // photoDatas is passed back to the adapter as the same list object it already
                // holds, so refrush only triggers the redraw.
                photoRecyclerview.removeAllViews();
                photoAdapter.refrush(photoDatas);
            }

        }
    }

    @Override
    public void onItemClick(int position) {
        List<String> imgUrls = new ArrayList<>();
        for (TopicDetailBean.ImgChild itemC :
                photoDatas) {
            imgUrls.add(itemC.getFilePath());
        }

        Bundle bundle = new Bundle();
        // The cast holds because imgUrls is created as an ArrayList.
        bundle.putStringArrayList("intent_datas", (ArrayList<String>) imgUrls);
        bundle.putInt("intent_id", position);
        startAct(ImagePagerActivity.class, bundle);
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_topic_detail;
    }

}
