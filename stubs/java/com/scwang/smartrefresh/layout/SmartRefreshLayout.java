/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a FrameLayout around the list. Pulling down while the
   list is at its top starts a refresh, pulling up while it is at its end loads more; autoRefresh() starts a refresh from
   code. The header shows until finishRefresh(), the footer until finishLoadMore(). */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_REFRESH = 1;
    private static final int DRAG_LOAD_MORE = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int triggerDistance;

    private View headerView;
    private View footerView;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    /** A refresh asked for whose listener has not been called yet; finishRefresh leaves it running, as the library does. */
    private boolean refreshPending;
    private boolean loading;

    private float downX;
    private float downY;
    private int dragMode = DRAG_NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
        if (sHeaderCreator != null) {
            RefreshHeader header = sHeaderCreator.createRefreshHeader(context, this);
            headerView = header == null ? null : header.getView();
        }
        if (sFooterCreator != null) {
            RefreshFooter footer = sFooterCreator.createRefreshFooter(context, this);
            footerView = footer == null ? null : footer.getView();
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Starts a refresh as if the user had pulled: shows the header and calls the refresh listener (posted to the main
     * thread). Returns false, doing nothing, while a refresh or a load is still running or when no listener is set.
     */
    public boolean autoRefresh() {
        // A missing refresh listener makes this return false; the library's autoRefresh checks
        // only its state and whether refreshing is enabled.
        if (refreshing || loading || refreshListener == null) {
            return false;
        }
        startRefresh();
        return true;
    }

    public void finishRefresh() {
        if (refreshPending) {
            return;
        }
        refreshing = false;
        // The header is hidden at once here, where the library animates it back out of view.
        setIndicatorVisible(headerView, false);
    }

    public void finishLoadMore() {
        loading = false;
        // The footer is hidden at once here, where the library animates it away.
        setIndicatorVisible(footerView, false);
    }

    private void startRefresh() {
        refreshing = true;
        refreshPending = true;
        setIndicatorVisible(headerView, true);
        // Posted rather than called at once, so the listener runs on a later pass of the main
        // loop; the library calls it after the header has animated into place.
        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshPending = false;
                if (refreshing && refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void startLoadMore() {
        loading = true;
        setIndicatorVisible(footerView, true);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loading && loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addIndicators();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addIndicators();
    }

    /** The header and footer go after the content, so they are drawn over it. */
    private void addIndicators() {
        if (headerView != null && headerView.getParent() == null) {
            // The header is laid over the top of the content here, while the library places it
            // above the content and pulls the content down to reveal it.
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            params.topMargin = triggerDistance / 4;
            headerView.setVisibility(refreshing ? VISIBLE : GONE);
            addView(headerView, params);
        }
        if (footerView != null && footerView.getParent() == null) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            footerView.setBackgroundColor(Color.WHITE);
            footerView.setVisibility(loading ? VISIBLE : GONE);
            addView(footerView, params);
        }
    }

    private static void setIndicatorVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /** The view that scrolls: the content itself or the first scrolling view inside it. */
    private View findScrollingView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView || child == footerView) {
                continue;
            }
            View found = findScrollingView(child);
            return found != null ? found : child;
        }
        return null;
    }

    private static View findScrollingView(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragMode = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                dragMode = dragModeFor(ev.getX() - downX, ev.getY() - downY);
                return dragMode != DRAG_NONE;
            default:
        }
        return false;
    }

    private int dragModeFor(float dx, float dy) {
        if (refreshing || loading || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return DRAG_NONE;
        }
        View scrolling = findScrollingView();
        if (dy > 0 && refreshListener != null && (scrolling == null || !scrolling.canScrollVertically(-1))) {
            return DRAG_REFRESH;
        }
        if (dy < 0 && loadMoreListener != null && (scrolling == null || !scrolling.canScrollVertically(1))) {
            return DRAG_LOAD_MORE;
        }
        return DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragMode = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_NONE) {
                    dragMode = dragModeFor(ev.getX() - downX, ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                // Nothing moves during the drag; the refresh or load starts only on release past
                // triggerDistance (64dp, 128 px at density 2), while the library moves the content
                // and the indicator with the finger.
                if (dragMode == DRAG_REFRESH && dy >= triggerDistance && !refreshing && !loading) {
                    startRefresh();
                } else if (dragMode == DRAG_LOAD_MORE && -dy >= triggerDistance && !refreshing && !loading) {
                    startLoadMore();
                }
                dragMode = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragMode = DRAG_NONE;
                return true;
            default:
        }
        return super.onTouchEvent(ev);
    }
}
