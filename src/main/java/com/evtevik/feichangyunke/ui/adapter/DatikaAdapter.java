/*
 * Shows a list of string labels in a RecyclerView and forwards a tap on any row, by position, to
 * an OnClick listener. Each row is styled from a parallel boolean array passed in with the list.
 * refresh must run before add, because add dereferences both the list and the array. The array
 * must stay at least as long as the list, and add pads it when it grows.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.Arrays;
import java.util.List;

public class DatikaAdapter extends RecyclerView.Adapter<DatikaAdapter.ViewHolder> {
    private List<String> list;
    private Context context;
    private LayoutInflater inflater;
    private DatikaAdapter.OnClick onItemClickListener;
    private int mScreenWidth;

    /**
     * selected[i] picks the style of row i; the caller's array is stored as given, so later
     * changes to it show on the next rebind.
     */
    private boolean[] selected;

    public DatikaAdapter(Context context,int mScreenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth=mScreenWidth;
    }

    /**
     * Must be set before a row is tapped, since the row click calls it without a null check.
     */
    public void setOnItemClickListener(DatikaAdapter.OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<String> getList() {
        return list;
    }

    public void remove(int i){
        if (i < 0) {
            return;
        }
        // Index equal to size is ignored like a negative one; the boolean array is not shifted, so
        // flags stay at their old indexes.
        if (list == null || i == getList().size()) {
            return;
        }
        list.remove(i);
        notifyItemRemoved(i);
        // Rebinds the rows after the removed one so their captured positions update; e.g. removing
        // index 1 from 5 rows leaves 4 and rebinds positions 1 to 3.
        notifyItemRangeChanged(i, getList().size()-i);
    }

    public void clear(){
        if (list!=null){
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public DatikaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item layout's own layout_ attributes on its root are
        // not applied.
        View view = inflater.inflate(R.layout.item_datika, null);
        return new DatikaAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DatikaAdapter.ViewHolder holder, final int position) {
        //绑定数据
        holder.tvInfo.setText(list.get(position));
        if (selected[position]){
            holder.tvInfo.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.tvInfo.setBackgroundResource(R.drawable.bg_822887_50);
        }else{
            holder.tvInfo.setTextColor(ContextCompat.getColor(context, R.color.color_822887));
            holder.tvInfo.setBackgroundResource(R.drawable.bg_822887_50_kx);
        }
        //绑定回调
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The position is fixed at bind time, which is why remove rebinds the rows that
                // follow.
                onItemClickListener.onClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing binds before refresh.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tv_info)
        TextView tvInfo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }

    public void refresh(List<String> list,boolean[] selected) {
        this.list = list;
        this.selected=selected;
        notifyDataSetChanged();
    }

    public void add(List<String> list) {
        this.list.addAll(list);
        // Arrays.copyOf pads with false, so new items start unselected; e.g. 3 flags and 5 items
        // give false at indexes 3 and 4.
        if (selected.length < this.list.size()) {
            selected = Arrays.copyOf(selected, this.list.size());
        }
        notifyDataSetChanged();
    }
}
