// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves: only what this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view. Pulling the content down at its top refreshes, pulling it up at its
 * end loads more; the listener is called on release past the header's (footer's) height and the
 * content stays moved aside until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private View mContent;
    private ClassicsHeader mHeader;
    private ClassicsFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;
    private int mOffset;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof ClassicsHeader) {
            mHeader = (ClassicsHeader) child;
        } else if (child instanceof ClassicsFooter) {
            mFooter = (ClassicsFooter) child;
        } else if (mContent == null) {
            mContent = child;
        }
        moveSpinner(mOffset);
    }

    public SmartRefreshLayout setRefreshHeader(ClassicsHeader header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        addView(header, 0);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(ClassicsFooter footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        addView(footer, 0);
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            if (mHeader != null) {
                mHeader.setText("刷新完成");
            }
            // The content jumps back at once and the header is hidden in the same call, so this
            // text is not seen; the library shows it for a moment and then animates the content
            // back.
            moveSpinner(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mLoading) {
            mLoading = false;
            if (mFooter != null) {
                mFooter.setText("加载完成");
            }
            // The content jumps back at once here, while the library animates it.
            moveSpinner(0);
        }
        return this;
    }

    private int headerHeight() {
        // With no header added, none is made and this height counts as 0, so a pull down of any
        // length refreshes on release; the library puts in a default header.
        return mHeader != null ? mHeader.getMeasuredHeight() : 0;
    }

    private int footerHeight() {
        return mFooter != null ? mFooter.getMeasuredHeight() : 0;
    }

    /** Shifts the content by offset (down when positive) and shows the header or footer uncovered. */
    private void moveSpinner(int offset) {
        mOffset = offset;
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        if (mHeader != null) {
            mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            mHeader.setTranslationY(mHeader.getSpinnerStyle() == SpinnerStyle.FixedBehind ? 0 : offset);
        }
        if (mFooter != null) {
            mFooter.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
            mFooter.setTranslationY(mFooter.getSpinnerStyle() == SpinnerStyle.FixedBehind ? 0 : offset);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (child == mContent) {
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (mContent != null) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            // FixedBehind lies at the top under the content; Translate waits above the top edge.
            int headerTop = mHeader.getSpinnerStyle() == SpinnerStyle.FixedBehind ? top : top - headerHeight();
            mHeader.layout(left, headerTop, left + mHeader.getMeasuredWidth(), headerTop + headerHeight());
        }
        if (mFooter != null) {
            int footerTop = mFooter.getSpinnerStyle() == SpinnerStyle.FixedBehind ? bottom - footerHeight() : bottom;
            mFooter.layout(left, footerTop, left + mFooter.getMeasuredWidth(), footerTop + footerHeight());
        }
    }

    private boolean canPullDown() {
        // Refresh can be pulled only while a listener is set, while the library allows pulling to
        // refresh without one.
        return mRefreshListener != null && mContent != null && !mContent.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        // Loading more starts only on a pull past the footer's height, while the library by
        // default also loads more on its own when the list is flung to its end.
        return mLoadMoreListener != null && mContent != null && !mContent.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing || mLoading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp())) {
                    mDownY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing || mLoading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int offset = (int) ((ev.getY() - mDownY) / 2);
                if (offset > 0 && canPullDown()) {
                    if (mHeader != null) {
                        mHeader.setText(offset >= headerHeight() ? "释放立即刷新" : "下拉可以刷新");
                    }
                    moveSpinner(offset);
                } else if (offset < 0 && canPullUp()) {
                    if (mFooter != null) {
                        mFooter.setText(-offset >= footerHeight() ? "释放立即加载" : "上拉加载更多");
                    }
                    moveSpinner(offset);
                } else {
                    moveSpinner(0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mOffset > 0 && mOffset >= headerHeight()) {
                    mRefreshing = true;
                    if (mHeader != null) {
                        mHeader.setText("正在刷新...");
                    }
                    moveSpinner(headerHeight());
                    mRefreshListener.onRefresh(this);
                } else if (mOffset < 0 && -mOffset >= footerHeight()) {
                    mLoading = true;
                    if (mFooter != null) {
                        mFooter.setText("正在加载...");
                    }
                    moveSpinner(-footerHeight());
                    mLoadMoreListener.onLoadMore(this);
                } else {
                    moveSpinner(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                moveSpinner(0);
                return true;
            default:
                return true;
        }
    }
}
