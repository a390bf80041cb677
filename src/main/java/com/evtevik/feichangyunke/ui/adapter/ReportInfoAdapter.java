/*
 * Shows ReportInfoType reasons as tappable text cells from item_report_info. Each cell's colours
 * come only from the entry's own isCheck flag. A tap only passes the position to OnClick; the
 * caller changes the flags and calls refresh to redraw. getItemCount treats a null list as empty.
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
import com.evtevik.feichangyunke.bean.ReportInfoType;

import java.util.List;

/**
 * Report reasons (举报类型) as choice cells; the checked one is drawn in the theme colour. The
 * caller keeps the single choice and refreshes.
 */
public class ReportInfoAdapter extends RecyclerView.Adapter<ReportInfoAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<ReportInfoType> list;
    private OnClick onItemClickListener;
    /**
     * Stored only; nothing in this adapter reads it.
     */
    private int mScreenWidth;

    public ReportInfoAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<ReportInfoType> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_report_info, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ReportInfoType type = list.get(position);
        holder.tv_name.setText(type.getName());
        // The adapter keeps no selection of its own, so every entry with isCheck true is
        // highlighted; both branches set background and text colour because recycled cells carry
        // the last row's colours.
        if (type.isCheck()) {
            holder.tv_name.setBackgroundColor(Color.parseColor("#822887"));
            holder.tv_name.setTextColor(Color.WHITE);
        } else {
            holder.tv_name.setBackgroundColor(Color.parseColor("#f2f2f2"));
            holder.tv_name.setTextColor(Color.parseColor("#333333"));
        }
        // The listener sits on tv_name, not on itemView, so only the text cell takes taps; isCheck
        // is left unchanged here.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    public void refresh(List<ReportInfoType> list) {
        // A null list shows no cells rather than failing, since getItemCount returns 0.
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
