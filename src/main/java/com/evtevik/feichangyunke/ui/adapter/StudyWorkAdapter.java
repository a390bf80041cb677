/*
 * Lists WorkCalendarEntry assignments in a RecyclerView, showing the assign and end times, the
 * title, online or offline type, subject, and a finished or pending status. The row and its check
 * button report the position through the two different OnClick methods. refresh keeps the caller's
 * list, and add, remove and clear change it in place and notify the RecyclerView.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.WorkCalendarEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.text.SimpleDateFormat;
import java.util.List;

public class StudyWorkAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<StudyWorkAdapter.ViewHolder> {

    private Context context;
    private List<WorkCalendarEntry> list;
    private int mScreenWidth;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;

    public StudyWorkAdapter(Context context, int mScreenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onClick comes from the check button, which is shown only for unfinished rows, and onReport
     * comes from a tap anywhere on the row.
     */
    public interface OnClick {
        void onClick(int position);
        void onReport(int position);
    }

    public List<WorkCalendarEntry> getList() {
        return list;
    }

    /**
     * Ignores negative positions and one equal to the size. Otherwise it removes the entry and
     * rebinds from position to the end so that the captured click positions move with the data.
     * Example: removing 0 from 3 leaves 2 and rebinds 2 rows.
     */
    public void remove(int position) {
        if (position < 0) {
            return;
        }
        if (this.list != null && position != getList().size()) {
            this.list.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getList().size() - position);
        }
    }

    public void clear() {
        if (null != list) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public StudyWorkAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_study_zy, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WorkCalendarEntry entry = list.get(position);
        holder.tvTime.setText("布置时间："+getTime(entry.examinationStartTime));
        holder.tvTitle.setText(entry.examinationTitle);
        holder.tvEndtime.setText("截止时间："+getTime(entry.examinationEndTime));
        // examinationType and isFinish must be non-null, because equals is called on them. Type
        // "3" shows "线下", and any other value shows "线上".
        if (entry.examinationType.equals("3")) {
            holder.tvType.setText("线下");
        } else {
            holder.tvType.setText("线上");
        }
        holder.tvTag.setText(entry.subjectName);
        holder.tvScore.setVisibility(View.GONE);
        // Status text, colour and the check button's visibility are all set on every bind, so a
        // recycled holder never keeps a previous row's state.
        if (entry.isFinish.equals("1")) {
            holder.tvStatus.setText("已完成");
            holder.tvCheckSee.setVisibility(View.GONE);
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_069f0b));
        } else {
            holder.tvStatus.setText("待完成");
            holder.tvCheckSee.setVisibility(View.VISIBLE);
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_e12d2d));
        }


        holder.tvCheckSee.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
        // The whole row goes to onReport, while the check button above goes to onClick.
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onReport(position);
                }
            }
        });
    }

    /**
     * Reads time as epoch milliseconds and formats it as "MM-dd HH:mm" in the device's default
     * time zone. A null or non-numeric string throws NumberFormatException. Example: "0" in UTC
     * gives "01-01 00:00".
     */
    private String getTime(String time){
        return new SimpleDateFormat("MM-dd HH:mm").format(Long.valueOf(time));
    }


    @Override
    public int getItemCount() {
        // Zero until refresh provides a list, so binding never reads an absent list.
        return null == list ? 0 : list.size();
    }

    /*
     * 刷新重新给list赋值
     * */
    public void refresh(List<WorkCalendarEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list held since refresh and redraws all rows; refresh must run first.
     */
    public void add(List<WorkCalendarEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_endtime)
        TextView tvEndtime;
        @BindView(R.id.tv_check_see)
        TextView tvCheckSee;
        @BindView(R.id.tv_score)
        TextView tvScore;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
