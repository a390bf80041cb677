/*
 * Shows HistorySchedule entries in a RecyclerView and forwards a tapped row's position to an
 * OnClick listener. Each row gets a day label and a time range built from timestamps in seconds,
 * plus the title, the subject, g_name, a one-character tag cut from the subject name and a status
 * label taken from playStatus. One adapter-wide flag from setShowZBtag decides whether every row's
 * indicator layout shows. refresh sets the backing list. add, remove and clear then change that
 * same list in place and notify.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.HistorySchedule;
import com.evtevik.feichangyunke.utils.DateUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HistoryZhiBoAdapter extends RecyclerView.Adapter<HistoryZhiBoAdapter.ViewHolder> {
    private List<HistorySchedule> list;
    private Context context;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private int mScreenWidth;
    /**
     * Changing it does not notify, so only rows bound afterwards pick up the new value.
     */
    private boolean isShowZBtag = false;

    public HistoryZhiBoAdapter(Context context,int mScreenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth=mScreenWidth;
    }

    public void setShowZBtag(boolean showZBtag) {
        isShowZBtag = showZBtag;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<HistorySchedule> getList() {
        return list;
    }

    public void remove(int i){
        if (i < 0) {
            return;
        }
        if (list == null || i == getList().size()) {
            return;
        }
        list.remove(i);
        notifyItemRemoved(i);
        // Rebinds rows after the removed one so their captured positions stay right; e.g. removing
        // index 2 of 6 rebinds positions 2 to 4.
        notifyItemRangeChanged(i, getList().size()-i);
    }

    public void clear(){
        if (list!=null){
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item root's layout params are
        // applied.
        View view = inflater.inflate(R.layout.item_history_zb, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //绑定数据
        final HistorySchedule schedule = list.get(position);
        // startTime is parsed as a long, so a non-numeric value throws; an empty result from
        // convertTime falls back to the weekday name.
        String a = DateUtils.convertTime(Long.valueOf(schedule.getStartTime()));
        a = TextUtils.isEmpty(a) ? dateToWeek(schedule.getStartTime()) : a;
        // Text is the label, two spaces, the start as MM-dd HH:mm, " -- ", then the end as HH:mm.
        holder.tvTime.setText(a + "  " + getTime(schedule.getStartTime(), "MM-dd HH:mm") + " -- " + getTime(schedule.getEndTime(), "HH:mm"));
        holder.tvTitle.setText(schedule.getCourseTitle());
        holder.tv_xk.setText(schedule.getSubjectName());
        holder.tv_nj.setText(schedule.g_name);

        holder.tvTag.setText(getTag(schedule.subjectName));

        if (isShowZBtag) {
            holder.isshiping.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so row layout does not shift
            // with the flag.
            holder.isshiping.setVisibility(View.INVISIBLE);
        }
        // A null playStatus throws in the string switch; other values leave the status text and
        // colour as they were, which on a recycled holder is the previous row's.
        switch (schedule.playStatus) {
            case "1":
                holder.tv_zb_status.setText("直播中");
                holder.tv_zb_status.setTextColor(ContextCompat.getColor(context, R.color.e82e2e));
                break;
            case "2":
                holder.tv_zb_status.setText("未开始");
                holder.tv_zb_status.setTextColor(ContextCompat.getColor(context, R.color.eca61b));
                break;
            case "3":
                holder.tv_zb_status.setText("已结束");
                holder.tv_zb_status.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
                break;
        }

        //绑定回调
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Requires setOnItemClickListener to have been called; the position is fixed when
                // the row is bound.
                onItemClickListener.onClick(position);
            }
        });

    }

    /**
     * Names longer than 3 characters give their third character and names of 1 to 3 give their
     * first; e.g. "ABCD" gives "C", "AB" gives "A", and "" is returned as is.
     */
    private String getTag(String subjectName) {
        if (subjectName.length()>3){
            return subjectName.substring(2,3);
        }else if (subjectName.length()>0){
            return subjectName.substring(0,1);
        }
        return subjectName;
    }

    private String getTime(String playTime, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // The value is seconds, so it is scaled to milliseconds; e.g. "60" formats 60000 ms, in
        // the default time zone.
        return sdf.format(Long.valueOf(playTime) * 1000);
    }


    String dateToWeek(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar calendar = Calendar.getInstance();
        try {
            // A value that won't parse leaves the calendar at the current time, so today's weekday
            // is returned; fractions are dropped by longValue.
            BigDecimal bd = new BigDecimal(time);
            // time is in seconds, as in getTime
            Date date = new Date(bd.longValue() * 1000L);
            calendar.setTime(date);
        } catch (Exception e) {
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes weekDays, which starts
        // at Sunday.
        int dayIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayIndex < 0) {
            dayIndex = 0;
        }
        return weekDays[dayIndex];
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_nj)
        TextView tv_nj;
        @BindView(R.id.tv_xk)
        TextView tv_xk;
        @BindView(R.id.isshiping)
        LinearLayout isshiping;
        @BindView(R.id.tv_zb_status)
        TextView tv_zb_status;
//播放状态：1-直播中、2-未开始、3-已结束

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }

    /**
     * Keeps the caller's list itself, so add, remove and clear change that same list.
     */
    public void refresh(List<HistorySchedule> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Exceptions, such as the one from calling add before refresh, are swallowed and nothing is
     * notified.
     */
    public void add(List<HistorySchedule> list) {
        try {
            this.list.addAll(list);
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * Returns a background for the first keyword found in the subject name, in this order, so a
     * name holding two keywords gets the earlier one; names with none get the shared mipmap
     * fallback.
     */
    private int getIV(String content) {
        if (content.contains("语文")) {
            return R.drawable.zb_xk_bg_yw;
        } else if (content.contains("数学")) {
            return R.drawable.zb_xk_bg_sx;
        } else if (content.contains("物理")) {
            return R.drawable.zb_xk_bg_wl;
        } else if (content.contains("英语")) {
            return R.drawable.zb_xk_bg_yy;
        } else if (content.contains("化学")) {
            return R.drawable.zb_xk_bg_hx;
        } else if (content.contains("生物")) {
            return R.drawable.zb_xk_bg_sw;
        } else if (content.contains("道德与法治")) {
            return R.mipmap.zb_xk_bg_other;
        } else if (content.contains("政治")) {
            return R.drawable.zb_xk_bg_zz;
        } else if (content.contains("历史")) {
            return R.drawable.zb_xk_bg_ls;
        } else if (content.contains("地理")) {
            return R.drawable.zb_xk_bg_dl;
        } else {
            return R.mipmap.zb_xk_bg_other;
        }
    }
}
