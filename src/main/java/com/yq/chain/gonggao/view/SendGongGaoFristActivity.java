/*
 * Runs the first step of posting an announcement as a three-column picture grid. datas holds the
 * pictures, and getImgDatas copies them and appends a camera tile for the adapter. onItemClick
 * edits datas and refreshes the adapter, and the top-right text moves on to step two.
 */
package com.yq.chain.gonggao.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.ImgBean;
import com.yq.chain.callback.Recyclerview3OnItemClickListener;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发公告1步骤界面
 */

public class SendGongGaoFristActivity extends BaseActivity implements Recyclerview3OnItemClickListener{
    @Override
    protected int setViewId() {
        return R.layout.yq_act_send_gg_frist;
    }

    RecyclerView recyclerView;

    /**
     * Holds pictures only. The camera tile is never stored here, so its index in the adapter list
     * always equals datas.size().
     */
    private List<ImgBean.Child> datas = new ArrayList<>();
    private SendGongGaoFristAdapter adapter;

    @Override
    public void initView() {
        super.initView();

        setTopTitle("发公告");
        setImmersionBar();
        setTopRightTxt("下一步");

        GridLayoutManager mGridLayout = new GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(mGridLayout);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this,10),false));
        adapter = new SendGongGaoFristAdapter(this, getImgDatas(), this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();

        startAct(SendGongGaoSecondActivity.class);
    }

    private List<ImgBean.Child> getImgDatas() {
        List<ImgBean.Child> datas = new ArrayList<>();

        // Because this is a new list, appending the camera tile leaves the field datas unchanged.
        datas.addAll(this.datas);

        ImgBean.Child tc = new ImgBean.Child();
        tc.setCamera(true);
        datas.add(tc);

        return datas;
    }

    @Override
    public void onItemClick(int type, int position) {
        if (type == 0) {
            // Type 0 acts only on the camera tile. With two pictures the tile sits at position 2,
            // so a tap there adds an empty picture and the grid grows from three cells to four.
            if (datas.size() == 0 || position == datas.size()) {
                datas.add(new ImgBean.Child());
                adapter.refrush(getImgDatas());
            }
        } else if (type == 1) {
            // The tapped position matches the picture's index in datas because the camera tile is
            // always last.
            datas.remove(position);
            adapter.refrush(getImgDatas());
        }
    }
}
