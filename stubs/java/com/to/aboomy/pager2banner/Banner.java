// Stand-in for pager2banner (com.to.aboomy.pager2banner.Banner), which no registry serves: only what this app calls.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A ViewPager2 showing the given adapter's pages; with auto-play on it moves to the next page
 * every few seconds, and setPageMargin lets the neighbouring pages show at the sides.
 */
public class Banner extends FrameLayout {

    private static final long AUTO_PLAY_INTERVAL = 2500;

    private final ViewPager2 mViewPager2;
    private ViewPager2.OnPageChangeCallback mOuterPageChangeListener;
    private boolean mAutoPlay = true;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = mViewPager2.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                mViewPager2.setCurrentItem((mViewPager2.getCurrentItem() + 1) % adapter.getItemCount(), true);
            }
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager2 = new ViewPager2(context);
        addView(mViewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** multiWidth: how much of each neighbouring page shows; pageMargin: the gap between pages. */
    public Banner setPageMargin(int multiWidth, int pageMargin) {
        RecyclerView recyclerView = (RecyclerView) mViewPager2.getChildAt(0);
        recyclerView.setPadding(multiWidth + pageMargin, 0, multiWidth + pageMargin, 0);
        recyclerView.setClipToPadding(false);
        mViewPager2.setOffscreenPageLimit(1);
        mViewPager2.setPageTransformer(new MarginPageTransformer(pageMargin));
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        startAutoPlay();
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        if (mOuterPageChangeListener != null) {
            mViewPager2.unregisterOnPageChangeCallback(mOuterPageChangeListener);
        }
        mOuterPageChangeListener = listener;
        if (listener != null) {
            mViewPager2.registerOnPageChangeCallback(listener);
        }
        return this;
    }

    public void setAdapter(RecyclerView.Adapter adapter, int startPosition) {
        mViewPager2.setAdapter(adapter);
        mViewPager2.setCurrentItem(startPosition, false);
        startAutoPlay();
    }

    private void startAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlay && isAttachedToWindow()) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Holds still while a finger is down.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mAutoPlayTask);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }
}
