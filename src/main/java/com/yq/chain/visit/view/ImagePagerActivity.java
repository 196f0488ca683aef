/*
 * Shows a swipeable gallery of images and .mp4 videos from the URL list in "intent_datas", opening
 * at the index in "intent_id". initView turns every URL into one view up front and keeps it in
 * viewList, and the pager adapter serves those same views by position. Videos restart when they
 * end, the video on a newly selected page starts with its controller shown, and each scroll-state
 * change pauses every video that is not on the current page.
 */
package com.yq.chain.visit.view;

import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.ui.PinchImageView;
import com.yq.chain.ui.PlayVideoView;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends BaseActivity {

    ViewPager viewPager;
    private List<String> imgPath = new ArrayList<>();
    /**
     * Starting page index, 0 when the extra is absent.
     */
    private int post = 0;
    /**
     * One view per URL in imgPath order, so pager positions match indices in the list.
     */
    private List<View> viewList;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_img_page;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("查看图片");
        setImmersionBar();
        imgPath = getIntent().getStringArrayListExtra("intent_datas");
        post = getIntent().getIntExtra("intent_id", 0);
        viewList = new ArrayList<>();
        for (String url : imgPath) {
            // The extension test ignores case, so "A.MP4" counts as a video; every other URL is
            // treated as an image.
            if (url.toLowerCase().endsWith(".mp4")) {
                final PlayVideoView vv = new PlayVideoView(this);
                vv.setVideoURI(Uri.parse(url));
                viewList.add(vv);
                // When playback ends it starts again and turns on looping, so the video keeps
                // repeating.
                vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.start();
                        mp.setLooping(true);
                    }
                });
                // The match is by URL text, not by index, so for ["x.mp4","y.jpg","x.mp4"] with
                // start 2, both copies of x.mp4 start playing.
                if (post < imgPath.size() && url.equals(imgPath.get(post))) {
                    //播放
                    showOoHideMediaController(vv, true);
                }
            } else {
                PinchImageView view = new PinchImageView(this);
                // An empty URL still gets a blank view, so later positions stay aligned with
                // imgPath.
                if (!StringUtils.isEmpty(url)) {
                    Utils.loadImg(ImagePagerActivity.this, url, R.drawable.yq_zd_mtz_def, view);
                }
                viewList.add(view);
            }
        }

        viewPager.setAdapter(pagerAdapter);
        // An out-of-range start index is ignored and the pager stays on page 0.
        if (post < viewList.size()) {
            viewPager.setCurrentItem(post);
        }
        // Registered after setCurrentItem, which is why the first page's video is started in the
        // loop above rather than in onPageSelected.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                //i  表示第几页
                LogUtils.e("onPageScrolled--i---" + i + "----v---" + v + "-----i1----" + i1);
            }

            @Override
            public void onPageSelected(int i) {
                //i  表示第几页
                LogUtils.e("onPageSelected--i----------" + i + "----");
                //播放
                if (viewList.get(i) instanceof PlayVideoView) {
                    PlayVideoView mv = (PlayVideoView) viewList.get(i);
                    showOoHideMediaController(mv,true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                //停止
                LogUtils.e("onPageScrollStateChanged--i----------" + i + "----");
                // Runs on every state change (dragging, settling, idle), pausing off-screen videos
                // while the current one keeps playing.
                for (int j = 0; j < viewList.size(); j++) {
                    if (j != viewPager.getCurrentItem() && viewList.get(j) instanceof PlayVideoView) {
                        PlayVideoView mv = (PlayVideoView) viewList.get(j);
                        showOoHideMediaController(mv,false);
                    }
                }
            }
        });
    }

    //隐藏或者显示
    private void showOoHideMediaController(PlayVideoView vv, boolean isShow) {
        // Showing starts playback and opens the controller if it is hidden; hiding pauses playback
        // and closes it. A null controller is skipped.
        if (isShow) {
            vv.start();
            MediaController mv = vv.getMediaController();
            if (mv != null && !mv.isShowing()) {
                mv.show();
            }
        } else {
            vv.pause();
            MediaController mv = vv.getMediaController();
            if (mv != null && mv.isShowing()) {
                mv.hide();
            }
        }
    }

    /**
     * destroyItem only detaches a view and instantiateItem attaches the same instance again, so
     * each page keeps its own view object for the activity's lifetime.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the views themselves, so identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
    };

}
