/*
 * Lists JingPingClasstEntry records in a RecyclerView, always with the item_study_kb_list row,
 * showing teacher, title, description and subject. Both check buttons report the row position to
 * one OnClick callback. refresh hands over the caller's own list, which add, remove and clear then
 * change in place before notifying the RecyclerView.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.JingPingClasstEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class StudyKBJPJCListAdapter extends RecyclerView.Adapter<StudyKBJPJCListAdapter.ViewHolder> {

    private Context context;
    private List<JingPingClasstEntry> list;
    private int mScreenWidth;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;

    public StudyKBJPJCListAdapter(Context context, int mScreenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setType(String type) {
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnClick {
        void onClick(int position);
    }

    public List<JingPingClasstEntry> getList() {
        return list;
    }

    /**
     * Skips negative positions and a position equal to the size. Otherwise it removes the entry
     * and rebinds rows from position onward so that their click listeners pick up the shifted
     * positions. Example: removing 1 of 4 leaves 3 and rebinds 3 − 1 = 2 rows.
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

    /**
     * Clears the same list object the caller passed to refresh; does nothing when no list has been
     * set.
     */
    public void clear() {
        if (null != list) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public StudyKBJPJCListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row root take its layout parameters from
        // the RecyclerView while leaving attachment to it.
        View v = inflater.inflate(R.layout.item_study_kb_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JingPingClasstEntry entry = list.get(position);
        holder.tvName.setText(entry.teacherName);
        holder.tvTitle.setText(entry.ecTitle);
        holder.tvContent.setText(entry.ecDescription);
        holder.tvTag.setText(entry.subjectName);

        // Visibility of the two buttons is left to the layout here; both get a listener bound to
        // this position, which remove refreshes by rebinding.
        holder.tvCheckSee.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
        holder.tvCheckSee2.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    /**
     * Checks subject words in the written order and returns the icon of the first one contained in
     * subjectName. "道德与法治" and "政治" both give ic_mxtk_zz, and no match gives ic_mxtk_yw; "高中物理"
     * gives ic_mxtk_wl.
     */
    private int getIV(String subjectName) {

        if (subjectName.contains("语文")) {
            return R.mipmap.ic_mxtk_yw;
        } else if (subjectName.contains("数学")) {
            return R.mipmap.ic_mxtk_sx;
        } else if (subjectName.contains("物理")) {
            return R.mipmap.ic_mxtk_wl;
        } else if (subjectName.contains("英语")) {
            return R.mipmap.ic_mxtk_yy;
        } else if (subjectName.contains("化学")) {
            return R.mipmap.ic_mxtk_hx;
        } else if (subjectName.contains("生物")) {
            return R.mipmap.ic_mxtk_sw;
        } else if (subjectName.contains("道德与法治")) {
            return R.mipmap.ic_mxtk_zz;
        } else if (subjectName.contains("政治")) {
            return R.mipmap.ic_mxtk_zz;
        } else if (subjectName.contains("历史")) {
            return R.mipmap.ic_mxtk_ls;
        } else if (subjectName.contains("地理")) {
            return R.mipmap.ic_mxtk_dl;
        } else {
            return R.mipmap.ic_mxtk_yw;
        }

    }

    @Override
    public int getItemCount() {
        // Zero until refresh supplies a list, which keeps onBindViewHolder from reading an absent
        // list.
        return null == list ? 0 : list.size();
    }

    /*
     * 刷新重新给list赋值
     * */
    public void refresh(List<JingPingClasstEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Adds to the list held since refresh and rebinds everything; refresh must come first.
     */
    public void add(List<JingPingClasstEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_check_see)
        TextView tvCheckSee;
        @BindView(R.id.tv_check_see2)
        TextView tvCheckSee2;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
