/*
 * Shows JingPingClasstEntry records in a RecyclerView, filling each row with teacher, title,
 * description and subject text. Clicks on either check button go to an OnClick callback with the
 * row's position. refresh stores the caller's list reference as the data, and add, remove and
 * clear then change that same list and notify the RecyclerView. The type field picks both the
 * inflated layout and the check button that is visible.
 */
package com.cx.xxx.zdjyyyx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.bean.JingPingClasstEntry;
import com.cx.xxx.zdjyyyx.utils.OnMultiClickListener;

import java.util.List;

public class StudyKBJPJCAdapter extends RecyclerView.Adapter<StudyKBJPJCAdapter.ViewHolder> {

    private Context context;
    private List<JingPingClasstEntry> list;
    private int mScreenWidth;
    private LayoutInflater inflater;
    /**
     * Both onCreateViewHolder and onBindViewHolder compare this with "1". A value of "1" means
     * item_study_kb_2 with tvCheckSee shown, and any other value means item_study_kb_list with
     * tvCheckSee2 shown.
     */
    private String type = "1";
    private OnClick onItemClickListener;

    public StudyKBJPJCAdapter(Context context, int mScreenWidth) {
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
     * Negative positions and a position equal to the size are ignored. Otherwise the entry is
     * removed and every row from position to the end is rebound, because each click listener holds
     * the position it was bound with. Example: removing 2 from 5 items leaves 4 and rebinds count
     * 4 − 2 = 2 rows.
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
     * Empties the very list passed to refresh, so the caller sees it emptied too; before any
     * refresh this does nothing.
     */
    public void clear() {
        if (null != list) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public StudyKBJPJCAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(type.equals("1") ? R.layout.item_study_kb_2 : R.layout.item_study_kb_list, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JingPingClasstEntry entry = list.get(position);
        holder.tvName.setText(entry.teacherName);
        holder.tvTitle.setText(entry.ecTitle);
        holder.tvContent.setText(entry.ecDescription);
        holder.tvTag.setText(entry.subjectName);
        // Both visibilities are set on every bind, since a recycled holder would otherwise keep
        // the state of the row it showed before.
        if (type.equals("1")) {
            holder.tvCheckSee.setVisibility(View.VISIBLE);
            holder.tvCheckSee2.setVisibility(View.GONE);
        } else {
            holder.tvCheckSee.setVisibility(View.GONE);
            holder.tvCheckSee2.setVisibility(View.VISIBLE);
        }

        // The position captured here stays valid only until rows shift; remove rebinds the shifted
        // rows for that reason.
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
     * Returns the icon for the first subject word found, tested in the order written. "道德与法治" and
     * "政治" share ic_mxtk_zz, and an unmatched name falls back to ic_mxtk_yw. Example: "初中数学"
     * matches "数学" and gives ic_mxtk_sx.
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
        // Reports 0 until refresh has set a list, so no row is bound before data exists.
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
     * Appends to the list given to refresh and redraws all rows; refresh must have run first.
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
