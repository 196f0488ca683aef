/*
 * Shows one work report, fetched by the id that the launching intent passes under "intent_id".
 * initView reads that id and builds a three-column photo grid backed by the photoDatas list.
 * loadData then requests the report, and on a successful response refrushUi fills the text views
 * and swaps in the report's images. Tapping a photo gathers the file path of every image and opens
 * the image pager with the tapped position.
 */
package com.yq.chain.tasting;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.WorkReportDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.visit.view.ImagePagerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Atction 工作汇报详情activity
 **/
public class WorkReportsDetailActivity extends BaseActivity implements RecyclerviewOnItemClickListener {


    /**
     * Package-private so WorkReportsDetailActivity_ViewBinding can assign these views from the
     * layout and null them again on unbind.
     */
    RecyclerView photoRecyclerview;
    ScrollView scrollView;
    TextView tv_topic;
    TextView tv_type;
    TextView tv_ywc;
    TextView tv_wwc;
    TextView tv_xxt;
    TextView tv_bz;

    private WorkReportsDetailImgAdapter photoAdapter;
    /**
     * The adapter and onItemClick share this one list instance, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<WorkReportDetailBean.ImgChild> photoDatas = new ArrayList<>();
    /**
     * If the intent carries no "intent_id" extra this stays null, and the "" + id in loadData then
     * sends the text "null".
     */
    private String id;

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle("详情");
        id = getIntent().getStringExtra("intent_id");
        // Three columns, vertical scrolling, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        photoRecyclerview.setLayoutManager(layoutManager);
        photoRecyclerview.setHasFixedSize(true);
        // The grid sits inside a ScrollView, so nested scrolling is turned off to let the outer
        // view do all the scrolling.
        photoRecyclerview.setNestedScrollingEnabled(false);
        // Cells get a 10dp gap, converted to pixels for the current screen density.
        photoRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this, 10.0F), false));
        photoAdapter = new WorkReportsDetailImgAdapter(this, photoDatas, this);
        photoRecyclerview.setAdapter(photoAdapter);
        // Posting the scroll defers it until after the pending layout pass, so the page is reset
        // to its top once the content has been measured.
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
        // loadData reads id, so it depends on initView having already run.
        loadData();
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_work_report_detail;
    }


    private void loadData() {
        // Every showProgess here is matched by the hideProgess in onFinish.
        showProgess();
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("id", "" + id);
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/WorkReports/Get", this, stringMap, new BaseJsonCallback<WorkReportDetailBean>() {
            @Override
            public void onSuccess(Response<WorkReportDetailBean> response) {
                // Any exception while reading the body or filling the views is printed and
                // swallowed, and the screen keeps its current content.
                try {
                    WorkReportDetailBean responseBean = response.body();
                    if (responseBean != null) {
                        // A response that is not successful is dropped silently, with no message
                        // shown.
                        if (responseBean.isSuccess()) {
                            refrushUi(responseBean.getResult());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish after both success and error, so the progress indicator is
                // hidden either way.
                hideProgess();
            }
        });
    }


    /**
     * Each text field is written even when its value is null or empty, so a blank field shows ""
     * rather than whatever text the view held before.
     */
    private void refrushUi(WorkReportDetailBean result) {
        if (result != null) {
            if (StringUtils.isEmpty(result.getTopic())) {
                tv_topic.setText("");
            } else {
                tv_topic.setText(result.getTopic());
            }

            if (StringUtils.isEmpty(result.getWorkReportTypeName())) {
                tv_type.setText("");
            } else {
                tv_type.setText(result.getWorkReportTypeName());
            }
            if (StringUtils.isEmpty(result.getUnCompleted())) {
                tv_wwc.setText("");
            } else {
                tv_wwc.setText(result.getUnCompleted());
            }
            if (StringUtils.isEmpty(result.getCompleted())) {
                tv_ywc.setText("");
            } else {
                tv_ywc.setText(result.getCompleted());
            }
            if (StringUtils.isEmpty(result.getNeedCoordinate())) {
                tv_xxt.setText("");
            } else {
                tv_xxt.setText(result.getNeedCoordinate());
            }
            if (StringUtils.isEmpty(result.getNote())) {
                tv_bz.setText("");
            } else {
                tv_bz.setText(result.getNote());
            }

            /**图片**/
            if (result.getImages() != null) {
                // Refilling the shared list keeps the adapter's reference valid. If getImages() is
                // null, this block is skipped and the earlier photos stay.
                photoDatas.clear();
                photoDatas.addAll(result.getImages());
                // Existing item views are removed before the adapter is told its data changed.
                photoRecyclerview.removeAllViews();
                photoAdapter.refrush(photoDatas);
            }
        }
    }


    @Override
    public void onItemClick(int position) {
        // Paths are collected in adapter order, so the tapped position points at the same image in
        // the path list.
        List<String> list = new ArrayList<>();
        for (WorkReportDetailBean.ImgChild bean : photoDatas) {
            list.add(bean.getFilePath());
        }
        Bundle bundle = new Bundle();
        // The cast holds because list is created as an ArrayList just above.
        bundle.putStringArrayList("intent_datas", (ArrayList<String>) list);
        // The tapped position goes to the pager under "intent_id".
        bundle.putInt("intent_id", position);
        startAct(ImagePagerActivity.class, bundle);
    }
}
