/*
 * Shows the user's push messages as a paged list and reports them as read to the server. A
 * pull-to-refresh clears the shared datas list and fetches page 1, and load-more fetches the page
 * held in pageInex. Each accepted page is appended to datas, which the adapter displays after
 * refrush. Tapping an item opens its target through JgPushUtils and, if the item is unread, posts
 * a read receipt for it; the top-right text posts a receipt with msgId "0". A successful receipt
 * starts a full reload, so the read markers come back from the server.
 */
package com.yq.chain.pushmessage;

import com.yq.chain.BuildConfig;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.PushMsgListBean;
import com.yq.chain.bean.PushReadMsgBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.JgPushUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import butterknife.BindView;

/**
 * 描述：  推送消息列表
 */
public class PushMessageListActivity extends BaseActivity implements RecyclerviewOnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private PushMessageListAdapter mAdapter;
    /**
     * This same list object is handed to the adapter, so appending here changes what the adapter
     * shows once refrush is called.
     */
    private List<PushMsgListBean.Child> datas = new ArrayList<>();
    /**
     * The next page to request, counted from 1. It is incremented only when a page is accepted and
     * reset to 1 on refresh.
     */
    private int pageInex = 1;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_push_message;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("消息");
        setImmersionBar();
        setTopRightTxt("全部已读");
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The divider between messages is 10 dp high in a light grey.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 10.0F), 0xFFECECEC));
        mAdapter = new PushMessageListAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        // Sends a read receipt with msgId "0" instead of a message id; on success the list is
        // reloaded.
        loadReadData("0");
    }

    private void loadData(final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("MsgTypeKey", "");
        // Paging uses an offset plus a count, 15 per page. For example, page 3 sends SkipCount 30
        // and MaxResultCount 15.
        params.put("SkipCount", (page - 1) * 15 + "");
        params.put("MaxResultCount", 15 + "");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Push/GetAll", this, params, new BaseJsonCallback<PushMsgListBean>() {
            @Override
            public void onSuccess(Response<PushMsgListBean> response) {
                try {
                    PushMsgListBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        PushMsgListBean result = bean.getResult();
                        // A page is accepted only while the page count that Utils.getPageTotal
                        // derives from totalCount is at least the requested page. Otherwise
                        // nothing is appended and pageInex stays the same, so the next load-more
                        // asks for the same page again.
                        if (result != null && Utils.getPageTotal(result.getTotalCount()) >= page) {
                            pageInex++;
                            if (result.getItems() != null) {
                                datas.addAll(result.getItems());
                            }
                            mAdapter.refrush(datas);
                        } else {
                            // On page 1 an empty result still refreshes the adapter, so rows from
                            // before the refresh do not linger, and an empty-list message is
                            // shown. Later pages only report that there is no more data.
                            if (page == 1) {
                                mRecyclerView.removeAllViews();
                                mAdapter.refrush(datas);
                                showMsg("暂无数据");
                            } else {
                                showMsg("暂无更多数据");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and failure alike and ends the refresh or load-more
                // indicator.
                refreshFinish();
            }
        });
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // The list is cleared and pageInex reset before the request, so new pages are not appended
        // after the old ones.
        datas.clear();
        mRecyclerView.removeAllViews();
        mAdapter.refrush(datas);
        pageInex = 1;
        loadData(pageInex);
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        loadMore();
    }

    /**
     * Starts loading only indirectly, by asking refreshLayout to auto refresh, and does nothing
     * when there is no refresh layout.
     */
    public void loadData() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Requests pageInex, which the previous accepted page has already advanced.
     */
    public void loadMore() {
        loadData(pageInex);
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    private void loadReadData(String msgId) {
        try {
            showProgess();
            JSONObject object = new JSONObject();
            // sysMsgReceiveId is always "0"; msgId is either the message id or "0".
            object.put("sysMsgReceiveId", "0");
            object.put("msgId", msgId + "");
            OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Push/Receive", this, object, new BaseJsonCallback<PushReadMsgBean>() {
                @Override
                public void onSuccess(Response<PushReadMsgBean> response) {
                    try {
                        PushReadMsgBean bean = response.body();
                        if (bean != null && bean.isSuccess()) {
                            PushReadMsgBean result = bean.getResult();
                            // Only a result code of "1" counts as success and triggers a reload.
                            // Otherwise the server's message is shown, or a generic retry prompt
                            // when the message is missing.
                            if (result != null && "1".equals(result.getCode())) {
                                loadData();
                            } else {
                                if (result == null || StringUtils.isEmpty(result.getMessage())) {
                                    showMsg("请求失败,请返回重试");
                                } else {
                                    showMsg(result.getMessage() + "");
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideProgess();
                    refreshFinish();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemClick(int position) {
        // The bounds check guards against a click that arrives after a refresh has cleared the
        // list.
        if (datas != null && position < datas.size()) {
            PushMsgListBean.Child child = datas.get(position);
            JgPushUtils.checkMsgTypeAndGoWeb(this, child.getId(), child.getTitle(), child.getMsgActionTypeKey(), child.getActionTo(), child.getActionParameters());
            // The receipt is posted only for unread messages, while navigation happens in every
            // case.
            if (!child.isRead()) {
                loadReadData(child.getId());
            }
        }
    }
}
