/*
 * Shows one meeting record fetched from the server, using the id passed in the launching intent
 * under "intent_id". initView stores that id, shows or hides the dealer row by tenant type, and
 * builds a three-column photo grid whose adapter shares the photoDatas list. initData then calls
 * loadData, which uses that stored id, so initView must run first. A successful response goes to
 * refrushUi, which fills the text fields and refills the grid. Tapping a photo opens the image
 * pager with every photo path and the tapped index.
 */
package com.yq.chain.tasting;

import com.yq.chain.BuildConfig;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.MeetingDetailBean;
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

/**
 * Also serves as the click listener handed to the photo adapter, so grid taps come back to
 * onItemClick.
 */
public class MeetingDetailActivity extends BaseActivity implements RecyclerviewOnItemClickListener {

    @BindView(R.id.photo_recyclerview)
    RecyclerView photoRecyclerview;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_topic)
    TextView tv_topic;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_dealer)
    TextView tv_dealer;
    @BindView(R.id.tv_chr)
    TextView tv_chr;
    @BindView(R.id.tv_chrs)
    TextView tv_chrs;
    @BindView(R.id.tv_dw)
    TextView tv_dw;
    @BindView(R.id.tv_hyjy)
    TextView tv_hyjy;
    @BindView(R.id.tv_bz)
    TextView tv_bz;
    @BindView(R.id.ll_dealer)
    LinearLayout ll_dealer;
    /**
     * Set from the intent in initView; if the extra is absent it stays null, and loadData then
     * sends the text "null" as the query value.
     */
    private String id;
    private MeetingDetailImgAdapter photoAdapter;
    /**
     * The same list object is given to the adapter and is later refilled in place, so the adapter
     * and onItemClick always index the same photos.
     */
    private List<MeetingDetailBean.ImgChild> photoDatas = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle("详情");
        Intent intent = getIntent();
        id = intent.getStringExtra("intent_id");

        UserBean userBean = SharedPreUtils.getInstanse().getTenant(MeetingDetailActivity.this);
        if (userBean != null && userBean.getTenant() != null) {
            // Type 1 shows the dealer row and type 2 hides it; any other value, or a missing user
            // or tenant, leaves the row as the layout declares it.
            switch (userBean.getTenant().getTenantType()) {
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

        // Three columns with vertical scrolling; the same column count is passed to the spacing
        // decoration below so gaps line up with the grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3
                , GridLayoutManager.VERTICAL, false);
        photoRecyclerview.setLayoutManager(gridLayoutManager);
        photoRecyclerview.setHasFixedSize(true);
        // Without nested scrolling the grid does not scroll by itself, so the outer ScrollView
        // moves it together with the text fields.
        photoRecyclerview.setNestedScrollingEnabled(false);
        photoRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(MeetingDetailActivity.this, 10.0F), false));
        photoAdapter = new MeetingDetailImgAdapter(MeetingDetailActivity.this, photoDatas,this);
        photoRecyclerview.setAdapter(photoAdapter);

        if (scrollView!=null){
            // Posting defers the scroll until after the first layout pass, so the page opens at
            // the top rather than wherever a tall child placed it.
            scrollView.post(new Runnable() {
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
        // hideProgess runs in onFinish, so the progress indicator is cleared on both success and
        // failure.
        showProgess();
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        // GET request with the meeting id as its only query parameter; the typed callback receives
        // the parsed MeetingDetailBean.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Meeting/Get", this, map, new BaseJsonCallback<MeetingDetailBean>() {
            @Override
            public void onSuccess(Response<MeetingDetailBean> response) {
                // Any exception from reading the body or updating views is only printed, leaving
                // the screen as it was.
                try {
                    MeetingDetailBean bean = response.body();
                    if (bean == null) {
                        return;
                    }
                    // A body whose success flag is false changes nothing on screen.
                    if (bean.isSuccess()) {
                        refrushUi(bean.getResult());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onFinish() {
                super.onFinish();
                hideProgess();
            }
        });
    }

    /**
     * A null result changes nothing. Each text field gets the server value, or an empty string
     * when StringUtils.isEmpty reports it empty, so old text never lingers.
     */
    private void refrushUi(MeetingDetailBean result) {
        if (result != null) {
            if (StringUtils.isEmpty(result.getTopic())) {
                tv_topic.setText("");
            } else {
                tv_topic.setText(result.getTopic());
            }
            if (StringUtils.isEmpty(result.getMeetingTypeName())) {
                tv_type.setText("");
            } else {
                tv_type.setText(result.getMeetingTypeName());
            }
            if (StringUtils.isEmpty(result.getDealerName())) {
                tv_dealer.setText("");
            } else {
                tv_dealer.setText(result.getDealerName());
            }
            if (StringUtils.isEmpty(result.getAttendee())) {
                tv_chr.setText("");
            } else {
                tv_chr.setText(result.getAttendee());
            }
            if (StringUtils.isEmpty(result.getAttendeeCount())) {
                tv_chrs.setText("");
            } else {
                tv_chrs.setText(result.getAttendeeCount());
            }
            if (StringUtils.isEmpty(result.getAddress())) {
                tv_dw.setText("");
            } else {
                tv_dw.setText(result.getAddress());
            }
            if (StringUtils.isEmpty(result.getSummary())) {
                tv_hyjy.setText("");
            } else {
                tv_hyjy.setText(result.getSummary());
            }
            if (StringUtils.isEmpty(result.getNote())) {
                tv_bz.setText("");
            } else {
                tv_bz.setText(result.getNote());
            }

            // A null image list keeps the current photos; an empty list clears the grid.
            if (result.getImages() != null) {
                // Clearing and refilling keeps the list object the adapter already holds, so
                // refrush receives that same list and only needs to redraw.
                photoDatas.clear();
                photoDatas.addAll(result.getImages());
                photoRecyclerview.removeAllViews();
                photoAdapter.refrush(photoDatas);
            }
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_meeting_detail;
    }

    /**
     * Paths are gathered in photoDatas order, so pos indexes the tapped photo in the pager. The
     * cast works because columnUrls was created as an ArrayList. For example, tapping the second
     * of three photos sends all three paths with index 1.
     */
    @Override
    public void onItemClick(int pos) {
        List<String> columnUrls = new ArrayList<>();
        for (MeetingDetailBean.ImgChild imgChild : photoDatas) {
            columnUrls.add(imgChild.getFilePath());
        }
        Bundle b = new Bundle();
        b.putStringArrayList("intent_datas", (ArrayList<String>) columnUrls);
        b.putInt("intent_id", pos);
        startAct(ImagePagerActivity.class, b);
    }
}
