/*
 * Shows one row per MsgHomeEntry: the type name, the update time as given, a count badge and the
 * title of the entry's first message. refresh swaps in a new list and redraws everything; before
 * it the adapter has no rows. A tap passes the row position to the OnClick listener, if one is
 * set.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
 * Message categories (消息中心): the category name, its unread count, its first message and the
 * time of the last update.
 */
public class HomeMsgAdapter extends RecyclerView.Adapter<HomeMsgAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<MsgHomeEntry> list;
    private OnClick onItemClickListener;
    private int mScreenWidth;

    public HomeMsgAdapter(Context context, int mScreenWidth) {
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

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_home_msg, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MsgHomeEntry entry = list.get(position);
        holder.tv_type.setText(entry.typeName);
        // updateTime is shown as the raw string, with no parsing.
        holder.tv_time.setText(entry.updateTime);
        // Every group's count is kept in courseMsgCount; empty or "0" hides the badge.
        if (TextUtils.isEmpty(entry.courseMsgCount) || "0".equals(entry.courseMsgCount)) {
            // Visibility is set in both branches because a recycled holder may still show the
            // badge of an earlier row.
            holder.tv_count.setVisibility(View.GONE);
        } else {
            holder.tv_count.setVisibility(View.VISIBLE);
            holder.tv_count.setText(entry.courseMsgCount);
        }
        // Falls back to 暂无消息 when there is no first message or its title is null or empty;
        // firstCourses is checked first so its title is never read from null.
        if (entry.firstCourses != null && !TextUtils.isEmpty(entry.firstCourses.msgTitle)) {
            holder.tv_content.setText(entry.firstCourses.msgTitle);
        } else {
            holder.tv_content.setText("暂无消息");
        }
        // The position is captured at bind; refresh redraws all rows, so it stays in step with the
        // list.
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
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the caller's list object; it is not copied.
     */
    public void refresh(List<MsgHomeEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type;
        TextView tv_count;
        TextView tv_content;
        TextView tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
