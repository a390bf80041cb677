/*
 * Shows MsgHomeEntry items as rows of title, content and update time, with a delete control per
 * row. The list comes through refresh (replace) and add (append); remove takes one row out and
 * keeps the following rows' positions in step. Taps on the row go to onClick and taps on tv_del to
 * onDel, both with the position captured at bind time, and nothing happens without a listener.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.MsgHomeEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * Messages of one category: title, content and time; a tap on the row opens it and 删除 asks to
 * delete it.
 */
public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<MsgHomeEntry> list;
    private OnClick onItemClickListener;
    private int mScreenWidth;

    public MsgListAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<MsgHomeEntry> getList() {
        return list;
    }

    /**
     * Negative positions, a null list and a position equal to the size are ignored. The rows
     * after the removed one are rebound so their click positions shift.
     */
    public void remove(int position) {
        // Worked case: with 5 items, remove(1) deletes index 1, notifies removal at 1, then
        // rebinds the 3 rows now at 1 to 3, since 4 - 1 = 3.
        if (position < 0) return;
        // A null list is checked before its size is read.
        if (list == null || position == list.size()) return;
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, list.size() - position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_msg_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MsgHomeEntry entry = list.get(position);
        holder.tv_title.setText(entry.msgTitle);
        holder.tv_content.setText(entry.msgContent);
        holder.tv_time.setText(entry.updateTime);
        // Both listeners are replaced on every bind, so a recycled holder never reports a position
        // from its earlier row.
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
        holder.tv_del.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDel(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the list by reference; remove and add change this same object, so it has to be
     * mutable.
     */
    public void refresh(List<MsgHomeEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Call refresh first; while the list is null this throws NullPointerException.
     */
    public void add(List<MsgHomeEntry> list) {
        // All rows are rebound after appending, not just the new ones.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_content;
        TextView tv_time;
        TextView tv_del;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_del = itemView.findViewById(R.id.tv_del);
        }
    }

    /**
     * onDel only reports the position; the row stays until remove is called with it.
     */
    public interface OnClick {
        void onClick(int position);

        void onDel(int position);
    }
}
