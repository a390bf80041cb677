/*
 * Binds FamousSubjectEntry subjects into item_subject_report rows showing an icon, the name and
 * the finished count, and reports a tap on a row by its position through OnClick. The icon
 * resource is chosen by subject name through WrongBenAdapter.getIV. The year from setYear is only
 * stored; binding does not read it. refresh replaces the list and redraws; a null list shows
 * nothing.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.FamousSubjectEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * Subjects of the overall report (综合报告): subject icon, name and finished count. year is the
 * report year the caller set.
 */
public class SubjectReportAdapter extends RecyclerView.Adapter<SubjectReportAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<FamousSubjectEntry> list;
    private OnClick onItemClickListener;
    /**
     * Stored only; nothing in this adapter reads it.
     */
    private int mScreenWidth;
    /**
     * Empty until setYear; nothing in binding reads it.
     */
    private String year = "";

    public SubjectReportAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    /**
     * Stores the year without redrawing any row.
     */
    public void setYear(String year) {
        this.year = year;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<FamousSubjectEntry> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_subject_report, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FamousSubjectEntry entry = list.get(position);
        holder.tv_name.setText(entry.subjectName);
        // finishCount goes in through %s, so it is printed with its own toString, e.g. 5 shows
        // "已完成 5".
        holder.tv_count.setText(String.format("已完成 %s", entry.finishCount));
        // A null subject name is passed on as "" so getIV always gets a string; the icon chosen
        // depends only on the name.
        holder.iv_img.setImageResource(WrongBenAdapter.getIV(entry.subjectName == null ? "" : entry.subjectName));
        // The listener field is read at tap time, so setting it after binding still takes effect.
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

    public void refresh(List<FamousSubjectEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        TextView tv_name;
        TextView tv_count;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_count = itemView.findViewById(R.id.tv_count);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
