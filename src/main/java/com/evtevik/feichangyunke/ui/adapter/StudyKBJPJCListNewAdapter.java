/*
 * Binds JingPingClasstEntry courses into item_study_kb_new rows with a cover, texts and a view
 * count, and reports a tap on a row by its position through OnClick. The type set through setType
 * is stored only; binding never reads it. refresh replaces the list and redraws all rows, and a
 * null list shows none.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.JingPingClasstEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * Excellent courses (精品课程) of the home page: cover, title, subject, teacher and view count. A
 * tap on the row reports its position.
 */
public class StudyKBJPJCListNewAdapter extends RecyclerView.Adapter<StudyKBJPJCListNewAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<JingPingClasstEntry> list;
    private OnClick onItemClickListener;
    /**
     * Stored only; nothing in this adapter reads it.
     */
    private int mScreenWidth;
    /**
     * Starts empty and is only changed by setType; no row depends on it.
     */
    private String type = "";

    public StudyKBJPJCListNewAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    /**
     * Kept for the caller; the rows look the same for every type.
     */
    public void setType(String type) {
        // No redraw is triggered, since the rows do not read type.
        this.type = type;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<JingPingClasstEntry> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_study_kb_new, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        JingPingClasstEntry entry = list.get(position);
        holder.tv_title.setText(entry.ecTitle);
        holder.tv_tag.setText(entry.subjectName);
        holder.tv_name.setText(entry.teacherName);
        // The count is formatted as a whole number: 120 shows "120次观看".
        holder.tv_count.setText(String.format("%d次观看", entry.ecLookCount));
        // The placeholder shows while the cover loads, so a recycled row does not keep the
        // previous course's picture.
        Glide.with(context).load(entry.ecCover).placeholder(R.mipmap.ic_default_img).into(holder.iv_img);
        // The listener field is read at tap time, so setOnItemClickListener still works for rows
        // already bound.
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

    public void refresh(List<JingPingClasstEntry> list) {
        // Kept by reference; getList returns this same object for the caller to look up the tapped
        // course.
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        TextView tv_title;
        TextView tv_tag;
        TextView tv_name;
        TextView tv_count;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_count = itemView.findViewById(R.id.tv_count);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
