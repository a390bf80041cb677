/*
 * Binds SingleSubRptEntry knowledge points into item_single_sub_rpt rows showing the name and a
 * whole-number correct rate. Only the tv_xl button reports taps, passing the row position to
 * OnClick; the rest of the row does not react. refresh replaces the list and redraws; a null list
 * shows no rows.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.SingleSubRptEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * Knowledge points of a subject report: name, correct rate and a 巩固练习 button that reports the
 * row.
 */
public class SingleSubRptAdapter extends RecyclerView.Adapter<SingleSubRptAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<SingleSubRptEntry> list;
    private OnClick onItemClickListener;
    /**
     * Stored only; nothing in this adapter reads it.
     */
    private int mScreenWidth;

    public SingleSubRptAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<SingleSubRptEntry> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_single_sub_rpt, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SingleSubRptEntry entry = list.get(position);
        holder.tv_content.setText(entry.kname);
        // rate is a fraction: 0.75 shows as "正确率 75%".
        holder.tv_rate.setText(String.format("正确率 %d%%", Math.round(entry.rate * 100)));
        // OnMultiClickListener wraps the tap; the listener field is read at tap time, so it may be
        // set after binding.
        holder.tv_xl.setOnClickListener(new OnMultiClickListener() {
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

    public void refresh(List<SingleSubRptEntry> list) {
        // Kept by reference; getList returns this same object.
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        TextView tv_rate;
        TextView tv_xl;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_rate = itemView.findViewById(R.id.tv_rate);
            tv_xl = itemView.findViewById(R.id.tv_xl);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
