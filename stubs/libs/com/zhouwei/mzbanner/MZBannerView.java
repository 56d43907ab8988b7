package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MZBannerView (library not served): a banner on a support ViewPager made in code.
 * setPages makes each page through the creator's holder (createView, then onBind with the item);
 * start() turns the pages every setDelayedTime ms until pause(). With setCanLoop(true) (the default)
 * the pager has many copies of the pages, so it keeps turning forward; page listeners and page
 * clicks always get the item's position (0 .. size-1). No indicator is drawn.
 */
public class MZBannerView extends FrameLayout {

    private static final int LOOP_COPIES = 300;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ViewPager.OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    private BannerPageClickListener pageClickListener;
    private boolean canLoop = true;
    private boolean indicatorVisible = true;
    private boolean useDefaultDuration = true;
    private int delayedTime = 3000;
    private boolean running;
    private int itemCount;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (!running || itemCount < 2) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter == null || next >= adapter.getCount()) {
                next = canLoop ? firstLoopPosition() : 0;
            }
            viewPager.setCurrentItem(next, true);
            handler.postDelayed(this, delayedTime);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(pageChangeListeners)) {
                    l.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(pageChangeListeners)) {
                    l.onPageSelected(realPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag by the user holds the automatic turning until the pager settles.
                if (running) {
                    handler.removeCallbacks(turnPage);
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        handler.postDelayed(turnPage, delayedTime);
                    }
                }
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(pageChangeListeners)) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Makes one page per item of datas; each page gets its own holder from creator. */
    public <T> void setPages(List<T> datas, final MZHolderCreator<? extends MZViewHolder<T>> creator) {
        final List<T> items = datas == null ? new ArrayList<T>() : new ArrayList<T>(datas);
        itemCount = items.size();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return canLoop && items.size() > 1 ? items.size() * LOOP_COPIES : items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final int real = position % items.size();
                MZViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), real, items.get(real));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageClickListener != null) {
                            pageClickListener.onPageClick(v, real);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (canLoop && itemCount > 1) {
            viewPager.setCurrentItem(firstLoopPosition(), false);
        }
    }

    /** Turns the pages every setDelayedTime ms. */
    public void start() {
        running = true;
        handler.removeCallbacks(turnPage);
        handler.postDelayed(turnPage, delayedTime);
    }

    /** Stops the turning started by start(). */
    public void pause() {
        running = false;
        handler.removeCallbacks(turnPage);
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** Accepted; this stand-in draws no indicator. */
    public void setIndicatorVisible(boolean visible) {
        this.indicatorVisible = visible;
    }

    /** Accepted; pages always turn with the ViewPager's own scroll duration. */
    public void setUseDefaultDuration(boolean useDefaultDuration) {
        this.useDefaultDuration = useDefaultDuration;
    }

    /** The listener gets the item's position (0 .. size-1), not the pager's raw position. */
    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.pageClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeCallbacks(turnPage);
            handler.postDelayed(turnPage, delayedTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private int firstLoopPosition() {
        return itemCount * (LOOP_COPIES / 2);
    }

    private int realPosition(int position) {
        return itemCount == 0 ? position : position % itemCount;
    }

    /** Called when a page is tapped, with the page view and the item's position. */
    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
