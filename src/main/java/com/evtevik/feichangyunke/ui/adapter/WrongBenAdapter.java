/*
 * Shows one row per subject of the mistake book, using the list handed to refresh. refresh
 * replaces the whole list and redraws every row. Each row takes its text straight from a
 * WrongTopic and its icon from getIV by subject name. A tap on a row is reported to the OnClick
 * listener with that row's position. Until refresh is first called the list is null and the
 * adapter shows no rows.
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
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * Mistake book subjects (错题本): subject icon, name and the unsolved / solved counts.
 */
public class WrongBenAdapter extends RecyclerView.Adapter<WrongBenAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<WrongTopic> list;
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private OnClick onItemClickListener;
    private int mScreenWidth;

    public WrongBenAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the list last given to refresh, the same object, or null before the first refresh.
     */
    public List<WrongTopic> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_wrong_ben, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Called only for positions below getItemCount, so list is non-null here.
        WrongTopic topic = list.get(position);
        holder.tv_subject.setText(topic.getSubjectName());
        // %s takes whatever getNotSolveCount returns; with a count of 3 the text reads 未解决 3.
        holder.tv_no_count.setText(String.format("未解决 %s", topic.getNotSolveCount()));
        holder.tv_yes_count.setText(String.format("已解决 %s", topic.getSolveCount()));
        // A null subject name becomes an empty string, which contains none of the subject words,
        // so getIV returns ic_default_img for it.
        holder.iv_img.setImageResource(getIV(topic.getSubjectName() == null ? "" : topic.getSubjectName()));
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // position is the one captured at bind time; refresh rebinds every row, so it
                    // still matches the list as long as the list only changes through refresh.
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    /**
     * A subject's icon (also SubjectReportAdapter's): first matching subject wins; other names get ic_default_img.
     */
    static int getIV(String name) {
        // Checks use contains and run in this order, so a name holding two subjects takes the
        // first: 数学与物理 gets ic_mxtk_sx because 数学 is tested before 物理.
        if (name.contains("语文")) {
            return R.mipmap.ic_mxtk_yw;
        } else if (name.contains("数学")) {
            return R.mipmap.ic_mxtk_sx;
        } else if (name.contains("物理")) {
            return R.mipmap.ic_mxtk_wl;
        } else if (name.contains("英语")) {
            return R.mipmap.ic_mxtk_yy;
        } else if (name.contains("化学")) {
            return R.mipmap.ic_mxtk_hx;
        } else if (name.contains("生物")) {
            return R.mipmap.ic_mxtk_sw;
        } else if (name.contains("道德与法治") || name.contains("政治")) {
            return R.mipmap.ic_mxtk_zz;
        } else if (name.contains("历史")) {
            return R.mipmap.ic_mxtk_ls;
        } else if (name.contains("地理")) {
            return R.mipmap.ic_mxtk_dl;
        } else {
            return R.mipmap.ic_default_img;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the given list itself rather than copying it; a null list empties the view, since
     * getItemCount then reports 0.
     */
    public void refresh(List<WrongTopic> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        TextView tv_subject;
        TextView tv_no_count;
        TextView tv_yes_count;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tv_no_count = itemView.findViewById(R.id.tv_no_count);
            tv_yes_count = itemView.findViewById(R.id.tv_yes_count);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
