// Stand-in for LRecyclerView (com.github.jdsjlzx:LRecyclerView), which no registry serves: only what this app calls.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * A RecyclerView that refreshes when pulled down at its top (or on {@link #refresh()}) and loads
 * more when scrolled to its end. The refresh header and load-more footer are shown through the
 * {@link LRecyclerViewAdapter} it is given.
 */
public class LRecyclerView extends RecyclerView {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private LRecyclerViewAdapter mWrapAdapter;

    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mNoMore;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private int mPageSize;

    private float mPullStartY = -1;
    private boolean mPulling;
    private final int mRefreshHeight;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        mNoMore = noMore;
        mLoadingMore = false;
        updateFooter();
    }

    /** Shows the refresh header and calls the refresh listener, as a pull down does. */
    public void refresh() {
        if (!mPullRefreshEnabled || mRefreshListener == null || mRefreshing) {
            return;
        }
        mRefreshing = true;
        mNoMore = false;
        if (mWrapAdapter != null) {
            // Here the refresh header is only a label whose height follows the pull, drawn through
            // the adapter, whereas the library's default header is a separate view with an arrow
            // and a progress indicator.
            mWrapAdapter.setHeaderState("正在刷新...", mRefreshHeight);
        }
        scrollToPosition(0);
        mRefreshListener.onRefresh();
    }

    /** Ends a refresh or a load-more; pageSize is the size of a full page. */
    public void refreshComplete(int pageSize) {
        mPageSize = pageSize;
        mRefreshing = false;
        mLoadingMore = false;
        if (mWrapAdapter != null) {
            mWrapAdapter.setHeaderState(null, 0);
        }
        updateFooter();
    }

    private void updateFooter() {
        if (mWrapAdapter == null) {
            return;
        }
        int state = LRecyclerViewAdapter.FOOTER_HIDDEN;
        if (mLoadMoreEnabled) {
            if (mLoadingMore) {
                state = LRecyclerViewAdapter.FOOTER_LOADING;
            } else if (mNoMore) {
                state = LRecyclerViewAdapter.FOOTER_NO_MORE;
            }
        }
        mWrapAdapter.setFooterState(state, mPageSize);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        mWrapAdapter = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        super.setAdapter(adapter);
        updateFooter();
        applySpanSizeLookup();
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        applySpanSizeLookup();
    }

    /** In a grid the header and the footer take a whole row. */
    private void applySpanSizeLookup() {
        if (!(getLayoutManager() instanceof GridLayoutManager) || mWrapAdapter == null) {
            return;
        }
        final GridLayoutManager manager = (GridLayoutManager) getLayoutManager();
        final LRecyclerViewAdapter adapter = mWrapAdapter;
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isHeader(position) || adapter.isFooter(position) ? manager.getSpanCount() : 1;
            }
        });
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    /** Loads more once the last item is on screen and the list is longer than the screen. */
    private void checkLoadMore() {
        if (mLoadMoreListener == null || !mLoadMoreEnabled || mNoMore || mLoadingMore || mRefreshing) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        Adapter adapter = getAdapter();
        if (manager == null || adapter == null || manager.getChildCount() == 0) {
            return;
        }
        int total = adapter.getItemCount();
        int last = -1;
        for (int i = 0; i < manager.getChildCount(); i++) {
            last = Math.max(last, getChildAdapterPosition(manager.getChildAt(i)));
        }
        if (last >= total - 1 && total > manager.getChildCount()) {
            mLoadingMore = true;
            updateFooter();
            mLoadMoreListener.onLoadMore();
        }
    }

    /** Whether position 0 (the header, whose height may be 0) is laid out at the top edge. */
    private boolean isAtTop() {
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        return first == null || (getChildAdapterPosition(first) == 0 && first.getTop() >= getPaddingTop());
    }

    /** The scroll bar arithmetic skips the 0-high header, so "can scroll up" is told by the layout. */
    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0 && getLayoutManager() != null && getLayoutManager().canScrollVertically()) {
            return !isAtTop();
        }
        return super.canScrollVertically(direction);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mPullRefreshEnabled || mRefreshListener == null || mRefreshing) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (canScrollVertically(-1)) {
                    mPullStartY = -1;
                    break;
                }
                if (mPullStartY < 0) {
                    mPullStartY = e.getRawY();
                }
                int pulled = (int) ((e.getRawY() - mPullStartY) / 2);
                if (pulled > 0) {
                    mPulling = true;
                    if (mWrapAdapter != null) {
                        mWrapAdapter.setHeaderState(pulled >= mRefreshHeight ? "释放立即刷新" : "下拉刷新", pulled);
                    }
                    return true;
                } else if (mPulling) {
                    mPulling = false;
                    if (mWrapAdapter != null) {
                        mWrapAdapter.setHeaderState(null, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = mPulling && (int) ((e.getRawY() - mPullStartY) / 2) >= mRefreshHeight;
                boolean wasPulling = mPulling;
                mPulling = false;
                mPullStartY = -1;
                if (release && e.getActionMasked() == MotionEvent.ACTION_UP) {
                    refresh();
                    return true;
                }
                if (wasPulling && mWrapAdapter != null) {
                    mWrapAdapter.setHeaderState(null, 0);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }
}
