package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout (library not served): pull-to-refresh is the support library's
 * SwipeRefreshLayout; load-more fires when the RecyclerView inside (the one XML child, or the
 * first RecyclerView nested in it outside any ScrollView) is scrolled to its end. If the list is
 * too short to scroll ("content not full"), load-more fires only on an upward drag, and only when
 * setEnableLoadMoreWhenContentNotFull(true). A small progress bar at the bottom shows while
 * loading more; finishLoadMore hides it.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean loadingMore;
    private RecyclerView list;
    private ProgressBar loadMoreBar;
    private float downY;
    private final int touchSlop;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            loadMoreIfAtEnd(false);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                loadMoreIfAtEnd(false);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The listener is called as soon as a pull is released far enough to start refreshing (not at
     * the end of the spinner's animation).
     */
    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        // Fully qualified: inside this class the simple name means SwipeRefreshLayout.OnRefreshListener.
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        this.enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loadingMore = false;
        if (loadMoreBar != null) {
            loadMoreBar.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findList();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findList();
    }

    private void findList() {
        RecyclerView found = null;
        for (int i = 0; i < getChildCount() && found == null; i++) {
            found = findRecyclerView(getChildAt(i));
        }
        if (found != list) {
            if (list != null) {
                list.removeOnScrollListener(scrollListener);
            }
            list = found;
            if (list != null) {
                list.addOnScrollListener(scrollListener);
            }
        }
        if (loadMoreBar == null && getChildCount() > 1) {
            // Added after the content (child 0 is SwipeRefreshLayout's circle), so
            // SwipeRefreshLayout keeps the content as its target.
            loadMoreBar = new ProgressBar(getContext());
            loadMoreBar.setVisibility(View.GONE);
            addView(loadMoreBar);
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // A list inside a scrolling container does not scroll by itself; it is not looked into.
        if (view instanceof ViewGroup && !(view instanceof ScrollView) && !(view instanceof NestedScrollView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY - ev.getY() > touchSlop) {
                    loadMoreIfAtEnd(true);
                }
                break;
            default:
                break;
        }
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        // A released pull (on this layout or through the list's nested scrolling) starts refreshing.
        if (!wasRefreshing && isRefreshing() && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return handled;
    }

    /** Fires load-more if the list cannot scroll further down and the flags allow it. */
    private void loadMoreIfAtEnd(boolean upwardDrag) {
        if (list == null || list.canScrollVertically(1)) {
            return;
        }
        boolean contentNotFull = !list.canScrollVertically(-1);
        if (contentNotFull && (!upwardDrag || !enableLoadMoreWhenContentNotFull)) {
            return;
        }
        if (!enableLoadMore || loadMoreListener == null || loadingMore || isRefreshing()) {
            return;
        }
        loadingMore = true;
        if (loadMoreBar != null) {
            loadMoreBar.setVisibility(View.VISIBLE);
        }
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (loadMoreBar != null) {
            int size = (int) (32 * getResources().getDisplayMetrics().density);
            int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            loadMoreBar.measure(spec, spec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (loadMoreBar != null) {
            int w = loadMoreBar.getMeasuredWidth();
            int h = loadMoreBar.getMeasuredHeight();
            int x = (getMeasuredWidth() - w) / 2;
            int y = getMeasuredHeight() - getPaddingBottom() - h - h / 4;
            loadMoreBar.layout(x, y, x + w, y + h);
        }
    }
}
