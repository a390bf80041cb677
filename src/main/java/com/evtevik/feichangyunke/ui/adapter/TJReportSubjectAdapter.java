/*
 * Draws WrongTopic items as a row of tabs from item_tj_report_subject, showing subjectName and
 * highlighting the tab whose position equals sel_pos. A tap only reports its position through
 * OnClick; the caller moves the highlight by calling setSel_pos, which redraws every tab. refresh
 * swaps the list but leaves sel_pos unchanged, so after a reload the same index stays highlighted.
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
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * Horizontal tabs (subjects or years, by subjectName). The tab at sel_pos, 0 at first, is drawn
 * in the theme colour with an underline.
 */
public class TJReportSubjectAdapter extends RecyclerView.Adapter<TJReportSubjectAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<WrongTopic> list;
    private OnClick onItemClickListener;
    /**
     * Stored only; nothing in this adapter reads it.
     */
    private int mScreenWidth;
    /**
     * Starts at 0, so the first tab is highlighted before any selection; a value outside 0 to
     * size-1 highlights no tab.
     */
    private int sel_pos = 0;

    public TJReportSubjectAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    /**
     * Not checked against the list size; out-of-range values leave every tab in the plain style.
     */
    public void setSel_pos(int sel_pos) {
        this.sel_pos = sel_pos;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<WrongTopic> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_tj_report_subject, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        WrongTopic topic = list.get(position);
        holder.tv_name.setText(topic.getSubjectName());
        // Both branches set the colour and the underline because recycled tabs keep the last row's
        // state.
        if (position == sel_pos) {
            holder.tv_name.setTextColor(Color.parseColor("#822887"));
            holder.v_line.setVisibility(View.VISIBLE);
        } else {
            holder.tv_name.setTextColor(Color.parseColor("#333333"));
            // INVISIBLE keeps the underline's space, so selected and plain tabs keep the same
            // height.
            holder.v_line.setVisibility(View.INVISIBLE);
        }
        // sel_pos is not changed here; the tab only turns highlighted after the caller calls
        // setSel_pos with this position.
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

    public void refresh(List<WrongTopic> list) {
        // Kept by reference; getList returns this same object.
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        View v_line;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            v_line = itemView.findViewById(R.id.v_line);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
