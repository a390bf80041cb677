/*
 * Lists ReportEntry knowledge points in item_report_know rows, one per entry, with no click
 * handling. Each row shows the name, the correct-out-of-total text built in onBindViewHolder and
 * the percentage text as received. refresh swaps the list and redraws; a null list shows nothing.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.ReportEntry;

import java.util.List;

/**
 * Knowledge points of a practice report: name, correct / total count and the mastery rate.
 */
public class ReportKnowAdapter extends RecyclerView.Adapter<ReportKnowAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<ReportEntry> list;
    /**
     * Stored only; nothing in this adapter reads it.
     */
    private int mScreenWidth;

    public ReportKnowAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public List<ReportEntry> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_report_know, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReportEntry entry = list.get(position);
        holder.tv_name.setText(entry.tkName);
        // e.g. "答对 3/5"
        holder.tv_count.setText(String.format("答对 %s/%s", entry.correctKnowledgeCount, entry.knowledgeCount));
        // knowledgePercentage is shown exactly as given; no % sign or rounding is added here.
        holder.tv_rate.setText(entry.knowledgePercentage);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<ReportEntry> list) {
        // The list is kept by reference, and getList returns the same object.
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_count;
        TextView tv_rate;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_rate = itemView.findViewById(R.id.tv_rate);
        }
    }
}
