// Stand-in for LRecyclerView (com.github.jdsjlzx:LRecyclerView), which no registry serves: only what this app calls.
package com.github.jdsjlzx.recyclerview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Wraps the app's adapter: position 0 is the pull-to-refresh header, the last position is the
 * load-more footer, and the inner adapter's items lie in between (inner position = position - 1).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    static final int FOOTER_HIDDEN = 0;
    static final int FOOTER_LOADING = 1;
    static final int FOOTER_NO_MORE = 2;

    private final RecyclerView.Adapter mInnerAdapter;

    private String mHeaderText;
    private int mHeaderHeight;
    private int mFooterState = FOOTER_HIDDEN;
    private int mPageSize;
    private TextView mHeaderView;
    private TextView mFooterView;

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + 1, itemCount);
            applyFooter();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + 1, itemCount, payload);
            applyFooter();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + 1, itemCount);
            applyFooter();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + 1, itemCount);
            applyFooter();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (itemCount == 1) {
                notifyItemMoved(fromPosition + 1, toPosition + 1);
            } else {
                notifyDataSetChanged();
            }
        }
    };

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
    }

    boolean isHeader(int position) {
        return position == 0;
    }

    boolean isFooter(int position) {
        return position == getItemCount() - 1;
    }

    int getInnerItemCount() {
        return mInnerAdapter.getItemCount();
    }

    /** text null and height 0 hide the header. */
    void setHeaderState(String text, int height) {
        mHeaderText = text;
        mHeaderHeight = height;
        applyHeader();
    }

    void setFooterState(int state, int pageSize) {
        mFooterState = state;
        mPageSize = pageSize;
        applyFooter();
    }

    private void applyHeader() {
        if (mHeaderView == null) {
            return;
        }
        mHeaderView.setText(mHeaderText);
        setHeight(mHeaderView, mHeaderHeight);
    }

    private void applyFooter() {
        if (mFooterView == null) {
            return;
        }
        String text = null;
        if (mFooterState == FOOTER_LOADING) {
            text = "正在加载...";
        } else if (mFooterState == FOOTER_NO_MORE && mInnerAdapter.getItemCount() >= mPageSize) {
            // A list shorter than one page shows no end-of-list line.
            text = "已经全部为你加载了";
        }
        mFooterView.setText(text);
        setHeight(mFooterView, text == null ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return TYPE_REFRESH_HEADER;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        return mInnerAdapter.getItemViewType(position - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_FOOTER) {
            // Here the header and the footer are each one plain centred TextView, while the
            // library's default refresh header and loading footer also show an arrow or a spinner
            // beside their text.
            TextView view = new TextView(parent.getContext());
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(0, padding, 0, padding);
            view.setGravity(Gravity.CENTER);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, java.util.Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (isHeader(position)) {
            mHeaderView = (TextView) holder.itemView;
            applyHeader();
        } else if (isFooter(position)) {
            mFooterView = (TextView) holder.itemView;
            applyFooter();
        } else {
            mInnerAdapter.onBindViewHolder(holder, position - 1, payloads);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mInnerAdapter.registerAdapterDataObserver(mObserver);
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mInnerAdapter.unregisterAdapterDataObserver(mObserver);
        mInnerAdapter.onDetachedFromRecyclerView(recyclerView);
    }
}
