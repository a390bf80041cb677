/*
 * Binds checkpoint entries to item_check_point rows and reports taps to the OnClick listener by
 * position. The caller supplies the list through refresh and can append more with add. getList
 * returns that same list, so the listener turns the reported position back into an entry.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CheckPointEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * Knowledge checkpoints (知识闯关): name, subject, open period and pass state. The list stays null
 * until refresh.
 */
public class CheckPointAdapter extends RecyclerView.Adapter<CheckPointAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<CheckPointEntry> list;
    /**
     * Optional. Taps are dropped while it is null.
     */
    private OnClick onItemClickListener;
    private int mScreenWidth;

    public CheckPointAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<CheckPointEntry> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_check_point, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CheckPointEntry entry = list.get(position);
        holder.tv_name.setText(entry.name);
        holder.tv_subject.setText(entry.subjectName);
        // Both times are printed as received, so a null value shows as "null".
        holder.tv_time.setText(String.format("闯关时间：%s 至 %s", entry.effectiveBeginTime, entry.effectiveEndTime));
        // Passed checkpoints can no longer be started; the caller ignores taps on them.
        if (entry.pass) {
            holder.tv_status.setText("已通关");
            holder.tv_status.setTextColor(Color.parseColor("#069f0b"));
        } else {
            holder.tv_status.setText("开始闯关");
            holder.tv_status.setTextColor(Color.parseColor("#822887"));
        }
        // The position is captured at bind time, and the caller resolves it through getList.
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can hold this adapter before the first
        // refresh.
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the caller's list by reference.
     */
    public void refresh(List<CheckPointEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Call refresh first; while the list is null this throws NullPointerException.
     */
    public void add(List<CheckPointEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_subject;
        TextView tv_time;
        TextView tv_status;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }

    public interface OnClick {
        /**
         * Receives the adapter position of the tapped row, whatever that row's pass state is.
         */
        void onClick(int position);
    }
}
