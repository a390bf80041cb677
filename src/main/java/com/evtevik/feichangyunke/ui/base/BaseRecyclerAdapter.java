/*
 * Backs a RecyclerView with a list of T and reports row taps by row index. onCreateViewHolder
 * inflates the subclass's layout and puts a click listener on the row. The payload version of
 * onBindViewHolder stores the position in the holder, then hands off to the subclass's
 * two-argument bind. Both row clicks and child clicks report that stored position. Changes to the
 * list must go through refresh, add, addAll or remove, since only these tell the view.
 */
package com.evtevik.feichangyunke.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are BaseViewHolders. Subclasses give the row layout per view type and
 * bind the row; list starts empty.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context context;
    /**
     * refresh replaces this whole list, so add and addAll then write into whatever list the caller
     * passed.
     */
    protected List<T> list = new ArrayList<>();
    protected OnItemClickListener onItemClickListener;
    protected OnItemChildClickListener onItemChildClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public BaseRecyclerAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public BaseRecyclerAdapter(Context context, OnItemChildClickListener onItemChildClickListener) {
        this.context = context;
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public abstract int getLayout(int viewType);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public List<T> getList() {
        return list;
    }

    public T getBean(int position) {
        return list.get(position);
    }

    /**
     * Keeps the caller's list itself (null becomes an empty list).
     */
    public void refresh(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void refreshData(List<T> list) {
        refresh(list);
    }

    public void add(T bean) {
        list.add(bean);
        notifyDataSetChanged();
    }

    public void addAll(List<T> beans) {
        if (beans != null) {
            list.addAll(beans);
        }
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // Out-of-range positions are ignored, not thrown. Example with five rows, remove(1): row 1
        // goes, then rows 1 to 3 are rebound so each holder's stored position drops by one.
        // Without the range notice, a tap on the old row 2 would still report 2.
        if (position < 0 || position >= list.size()) return;
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, list.size() - position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(getLayout(viewType), parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view, this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time, so it is the last bound one, or NO_POSITION if
                // the row was never bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.position);
                }
            }
        });
        return holder;
    }

    /**
     * Records the bound position in the holder (also when a wrapping adapter binds with its own
     * offset removed), then binds the row.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        holder.position = position;
        onBindViewHolder(holder, position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }
}
