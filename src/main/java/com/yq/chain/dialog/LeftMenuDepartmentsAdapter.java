/*
 * Shows departments in the shared drawer grid, using each BaseSelectBean's name as the cell text
 * and its select flag for the highlight.
 */
package com.yq.chain.dialog;

import android.content.Context;

import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;

import java.util.List;

/**
 * Grid of departments in the filter drawer.
 */
public class LeftMenuDepartmentsAdapter extends LeftMenuGridAdapter<BaseSelectBean> {

    public LeftMenuDepartmentsAdapter(Context context, List<BaseSelectBean> datas, RecyclerviewOnItemClickListener dao) {
        super(datas, dao);
    }

    @Override
    protected String getText(BaseSelectBean bean) {
        return bean.getName();
    }

    @Override
    protected boolean isSelect(BaseSelectBean bean) {
        return bean.isSelect();
    }

    /**
     * First department with its select flag set, or null if none is set.
     */
    public BaseSelectBean getSelectBaseSelectBean() {
        return getFirstSelect();
    }
}
