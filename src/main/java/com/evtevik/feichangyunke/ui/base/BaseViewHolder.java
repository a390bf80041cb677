/*
 * Holds one row's views for BaseRecyclerAdapter: getView finds a view by id the first time and
 * serves it from the cache after that. The adapter writes position on each bind, so clicks report
 * the current row.
 */
package com.evtevik.feichangyunke.ui.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseRecyclerAdapter. Looks views up by id once and keeps them; the position of
 * the last bind is what click listeners report.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();
    private BaseRecyclerAdapter<?> adapter;
    /**
     * Package-private so that only the adapter writes it; NO_POSITION until the first bind.
     */
    int position = RecyclerView.NO_POSITION;

    public BaseViewHolder(View itemView, BaseRecyclerAdapter<?> adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /**
     * Taps on view go to the adapter's OnItemChildClickListener with this row's position.
     */
    public void addChildClick(View view) {
        // Replaces any click listener already on view. The adapter's listener is read at tap time,
        // so one set later still applies.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.onItemChildClickListener != null) {
                    adapter.onItemChildClickListener.onItemChildClick(v, position);
                }
            }
        });
    }
}
