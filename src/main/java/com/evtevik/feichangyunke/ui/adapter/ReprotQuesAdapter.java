/*
 * Draws a report's answer sheet from ReportEntry items in item_report_ques cells, numbered by
 * position. The cell colour depends only on isCorrect, and the score line depends on the type set
 * through setType. Both setType and refresh redraw every cell, so they may be called in either
 * order. A null list shows no cells.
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
import com.evtevik.feichangyunke.bean.ReportEntry;

import java.util.List;

/**
 * Answer sheet of a report: one numbered cell per question, green when isCorrect is "1" and red
 * otherwise. For a test (type "2") the cell also shows the question's score.
 */
public class ReprotQuesAdapter extends RecyclerView.Adapter<ReprotQuesAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<ReportEntry> list;
    /**
     * Stored only; nothing in this adapter reads it.
     */
    private int mScreenWidth;
    /**
     * Empty until setType is called, so scores stay hidden by default.
     */
    private String type = "";

    public ReprotQuesAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    /**
     * "1" practice report, "2" test report.
     */
    public void setType(String type) {
        this.type = type;
        // Redraws the bound cells so the score line appears or disappears at once.
        notifyDataSetChanged();
    }

    public List<ReportEntry> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_report_ques, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReportEntry entry = list.get(position);
        // Numbers count from 1: position 0 shows "1", position 9 shows "10".
        holder.tv_num.setText(String.valueOf(position + 1));
        // Only the exact string "1" counts as correct; null or any other value gives red.
        holder.tv_num.setBackgroundColor("1".equals(entry.isCorrect) ? Color.parseColor("#069f0b") : Color.parseColor("#e12d2d"));
        if ("2".equals(type)) {
            holder.tv_score.setVisibility(View.VISIBLE);
            holder.tv_score.setText(entry.score + "分");
        } else {
            // GONE takes the score out of the layout in practice reports; it must be set here too,
            // since a recycled cell may come from a test report bind.
            holder.tv_score.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<ReportEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_num;
        TextView tv_score;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_score = itemView.findViewById(R.id.tv_score);
        }
    }
}
