/*
 * Shows store channels in the shared drawer grid. The label of each ChannalBean.Child is the cell
 * text, and its own select flag picks the highlight.
 */
package com.yq.chain.dialog;

import android.content.Context;

import com.yq.chain.bean.ChannalBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;

import java.util.List;

/**
 * Grid of store channels (second level of the channel cascader) in the filter drawer.
 */
public class LeftMenuCascadersAdapter extends LeftMenuGridAdapter<ChannalBean.Child> {

    public LeftMenuCascadersAdapter(Context context, List<ChannalBean.Child> datas, RecyclerviewOnItemClickListener dao) {
        super(datas, dao);
    }

    @Override
    protected String getText(ChannalBean.Child bean) {
        return bean.getLabel();
    }

    @Override
    protected boolean isSelect(ChannalBean.Child bean) {
        return bean.isSelect();
    }

    /**
     * Returns the first Child whose select flag is set, or null when none is set or the list is
     * null.
     */
    public ChannalBean.Child getSelectChannalBean() {
        return getFirstSelect();
    }
}
