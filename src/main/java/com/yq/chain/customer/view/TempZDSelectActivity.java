/*
 * Two-level channel picker. On start it fetches a tree of channel entries, shows the top level on
 * the left and the first entry's children on the right. A left click replaces the right list with
 * that entry's children, and a right click toggles a single selection. The top-right button scans
 * the visible children for the selected one and returns its value and label as the activity
 * result. The lists are owned here and shared by reference with the two adapters, so they must be
 * changed in place and then passed to refrush.
 */
package com.yq.chain.customer.view;

import com.yq.chain.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.ChannalBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TempZDSelectActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerview1)
    RecyclerView childRecyclerview;

    /**
     * Read from the launching intent. When true, a synthetic "全部" entry is put before the fetched
     * data.
     */
    private boolean isShowAll = false;//是否显示全部
    /**
     * Chooses which endpoint supplies the tree. It is -1 when the caller passes nothing, which
     * selects the second endpoint.
     */
    private int classType = -1;

    private TempZDSelect1Adapter mAdapter1;
    private TempZDSelect2Adapter mAdapter2;
    private List<ChannalBean.Child> mainDatas = new ArrayList<>();
    private List<ChannalBean.Child> childDatas = new ArrayList<>();
    /**
     * Both strings are rebuilt on each confirm and stay empty when nothing is selected.
     */
    private String selectIds = "";//选择的id
    private String selectLables = "";//选中的标签

    @Override
    public void initView() {
        super.initView();
        setTopTitle("渠道筛选");
        setTopRightTxt("确定");
        setImmersionBar();
        isShowAll = getIntent().getBooleanExtra("intent_show_all", false);
        classType = getIntent().getIntExtra("intent_class_type", -1);

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, RecyclerView.VERTICAL,
                DisplayUtils.dp2px(this, 1), 0xFFF2F2F2));
        // Type 1 marks clicks from the left list, and 314 uses type 2 for the right list;
        // MyItemListener branches on this number.
        mAdapter1 = new TempZDSelect1Adapter(this, new MyItemListener(1), mainDatas);
        mRecyclerView.setAdapter(mAdapter1);
        initChild();
    }

    //初始化子类
    private void initChild() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
        childRecyclerview.setLayoutManager(linearLayoutManager);
        childRecyclerview.setHasFixedSize(true);
        childRecyclerview.setNestedScrollingEnabled(false);
        childRecyclerview.addItemDecoration(new RecycleViewDivider(this, RecyclerView.VERTICAL,
                DisplayUtils.dp2px(this, 1), 0xFFF2F2F2));
        mAdapter2 = new TempZDSelect2Adapter(this, childDatas, new MyItemListener(2));
        childRecyclerview.setAdapter(mAdapter2);
    }


    @Override
    public void initData() {
        super.initData();
        //请求渠道数据
        HashMap<String, String> map = new HashMap<>();

        String url = "";
        // Only classType 1 uses the store-type endpoint; any other value, including the default
        // -1, uses the company-used one.
        if (classType == 1) {
            url = BuildConfig.BASE_URL + "/api/services/mobile/Common/GetStoreTypeCascaders";//渠道列表
        } else {
            url = BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyUsedStoreTypeCascaders";//渠道列表
        }
        OkGoUtils.get(url, this, map, new BaseJsonCallback<ChannalBean>() {

            @Override
            public void onSuccess(Response<ChannalBean> response) {
                try {
                    ChannalBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        mainDatas.clear();
                        if (bean.getResult() != null) {
                            // The synthetic entry has an empty value and a single child that is
                            // also "全部" with an empty value. Picking it therefore returns an empty
                            // id with the label "全部".
                            if (isShowAll) {
                                //显示全部
                                ChannalBean.Child child = new ChannalBean.Child();
                                child.setLabel("全部");
                                child.setValue("");
                                List<ChannalBean.Child> children = new ArrayList<>();
                                children.add(child);

                                ChannalBean.Child mainBeans = new ChannalBean.Child();
                                mainBeans.setLabel("全部");
                                mainBeans.setValue("");
                                mainBeans.setChildren(children);
                                mainDatas.add(mainBeans);
                            }
                            mainDatas.addAll(bean.getResult());
                        }

                        //左边默认第一个选中
                        if (mainDatas.size() > 0) {
                            if (mainDatas.get(0).getChildren() != null) {
                                childDatas.addAll(mainDatas.get(0).getChildren());
                            }
                        }

                        mAdapter1.refrush(mainDatas);
                        mAdapter2.refrush(childDatas);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 右上方点击按钮
     */
    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        // The result must be computed before the intent is built, because the extras read
        // selectIds and selectLables. The result is RESULT_OK even when both are empty.
        checkSelectChannal();
        Intent intent = new Intent();
        intent.putExtra("intent_id", selectIds);
        intent.putExtra("intent_datas", selectLables);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    //子类单选,再次点击取消选中
    private void refrushChildDatas(int position) {
        // Single-select with toggle. Suppose children A, B and C have B selected: clicking B
        // clears it, while clicking C sets C and clears B.
        for (int i = 0; i < childDatas.size(); i++) {
            if (i == position) {
                childDatas.get(i).setSelect(!childDatas.get(i).isSelect());
            } else {
                childDatas.get(i).setSelect(false);
            }
        }

        // The same list object is passed back, so refrush only triggers a redraw.
        mAdapter2.refrush(childDatas);
    }

    //查询选择的渠道
    private void checkSelectChannal() {
        selectLables = "";
        selectIds = "";
        // Only the children currently shown are scanned, and the first selected one wins. Because
        // the flags live on the child objects inside mainDatas, a selection made under another
        // parent stays set but is not returned unless that parent is showing.
        if (childDatas != null && childDatas.size() > 0) {
            for (ChannalBean.Child bean : childDatas) {
                if (bean.isSelect()) {
                    selectIds = bean.getValue();
                    selectLables = bean.getLabel();
                    break;
                }
            }
        }
    }

    /**
     * One listener class serves both lists, told apart by the type passed in initView.
     */
    private class MyItemListener implements RecyclerviewOnItemClickListener {

        private int type;

        public MyItemListener(int type) {
            this.type = type;
        }

        @Override
        public void onItemClick(int position) {
            //父类
            if (type == 1 && position < mainDatas.size()) {
                //点击了父类
                mAdapter1.selectIndex(position);
                childDatas.clear();
                if (mainDatas.get(position).getChildren() != null) {
                    childDatas.addAll(mainDatas.get(position).getChildren());
                }
                mAdapter2.refrush(childDatas);
            } else if (type == 2) {
                //点击了子类
                refrushChildDatas(position);
            }
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_temp_zd_select;
    }
}
