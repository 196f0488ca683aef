/*
 * Serves a list of prebuilt views as pager pages that seem to repeat without end. The count is
 * reported as Integer.MAX_VALUE, each position maps back into the list by modulo, and destroyed
 * pages are left attached.
 */
package com.yq.chain.home.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class HomeBannerAdapter extends PagerAdapter {

    private List<View> datas;

    public HomeBannerAdapter(List<View> datas) {
        this.datas = datas;
    }

    public void refrush(List<View> datas) {
        if(datas!=null){
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view== object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Needs a non-empty list. With three views, position 7 shows view 1 because 7 % 3 is 1.
        View view = datas.get(position%datas.size());
        // Removing first lets a view that is still attached from an earlier position be added
        // again without addView throwing.
        container.removeView(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {}

}
