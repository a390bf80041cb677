/*
 * Fills rows of HistorySchedule items with title, subject, teacher, a weekday and time range and
 * the joined class names, and routes four kinds of taps to one OnClick listener. The list arrives
 * through refresh, which replaces it, and add, which appends to it; both redraw every row. getTime
 * turns the second counts into text. Each tap reports only the row position, which indexes the
 * list getList returns, and taps are dropped while no listener is set.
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
import com.evtevik.feichangyunke.bean.HistorySchedule;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Past scheduled courses (历史课表). Each row has three actions: replay (回看), score (评分, only
 * while isScore is not "1") and leave (请假, only while watchStatus is not "-1", on leave).
 */
public class HistoryKBAdapter extends RecyclerView.Adapter<HistoryKBAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<HistorySchedule> list;
    private OnClick onItemClickListener;
    private int mScreenWidth;

    public HistoryKBAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<HistorySchedule> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_history_kb, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HistorySchedule schedule = list.get(position);
        holder.tv_title.setText(schedule.courseTitle);
        holder.tv_tag.setText(schedule.subjectName);
        holder.tv_teacher.setText(schedule.teacherName);
        // Times are Unix seconds, e.g. "周三  03-05 09:00 -- 09:45".
        holder.tv_time.setText(String.format("%s  %s -- %s", schedule.week == null ? "" : schedule.week,
                getTime(schedule.startTime, "MM-dd HH:mm"), getTime(schedule.endTime, "HH:mm")));
        // Class names are joined with "、" and no leading separator: items named 一班 and 二班 give
        // "一班、二班"; a null or empty classInfo leaves the text empty.
        StringBuilder classes = new StringBuilder();
        if (schedule.classInfo != null) {
            for (HistorySchedule item : schedule.classInfo) {
                if (classes.length() > 0) {
                    classes.append("、");
                }
                classes.append(item.className);
            }
        }
        holder.tv_class.setText(classes.toString());
        // A null isScore or watchStatus does not match, so both buttons show. Visibility is set on
        // every bind because recycled holders keep the state of their last row.
        holder.tv_follow.setVisibility("1".equals(schedule.isScore) ? View.GONE : View.VISIBLE);
        holder.tv_qingjia.setVisibility("-1".equals(schedule.watchStatus) ? View.GONE : View.VISIBLE);

        // Row taps call onClick; the three buttons call onReplay, onFollow and onQingJia with the
        // same position captured at bind time.
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
        holder.tv_replay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onReplay(position);
                }
            }
        });
        holder.tv_follow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onFollow(position);
                }
            }
        });
        holder.tv_qingjia.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onQingJia(position);
                }
            }
        });
    }

    /**
     * seconds as text written with format; "" when it is empty or not a number.
     */
    private String getTime(String seconds, String format) {
        // Null and empty strings return "" here, before any parsing.
        if (TextUtils.isEmpty(seconds)) return "";
        try {
            // The value is read as seconds and multiplied by 1000 for the milliseconds the
            // formatter expects, e.g. "90" becomes 90000 ms. A new formatter per call uses the
            // device's default time zone and locale.
            return new SimpleDateFormat(format).format(Long.valueOf(seconds) * 1000);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the list by reference; pass a mutable list if add will be used later, since add
     * appends into this same object.
     */
    public void refresh(List<HistorySchedule> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Call refresh first; while the list is null this throws NullPointerException.
     */
    public void add(List<HistorySchedule> list) {
        // Appended rows get positions after the old ones, and all rows are rebound.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_tag;
        TextView tv_teacher;
        TextView tv_time;
        TextView tv_class;
        TextView tv_replay;
        TextView tv_follow;
        TextView tv_qingjia;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            tv_teacher = itemView.findViewById(R.id.tv_teacher);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_class = itemView.findViewById(R.id.tv_class);
            tv_replay = itemView.findViewById(R.id.tv_replay);
            tv_follow = itemView.findViewById(R.id.tv_follow);
            tv_qingjia = itemView.findViewById(R.id.tv_qingjia);
        }
    }

    public interface OnClick {
        void onClick(int position);

        void onQingJia(int position);

        void onReplay(int position);

        void onFollow(int position);
    }
}
