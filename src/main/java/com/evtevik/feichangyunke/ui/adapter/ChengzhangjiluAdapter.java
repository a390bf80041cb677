/*
 * Binds GrowthRecord items to item_chengzhangjilu rows and reports row taps by position. The type
 * labels are read from resources once, in the constructor, so each bind only indexes the cached
 * array. Pictures load with Glide, and a row hides its image when the record has none. The list is
 * null until refresh, and add only appends to a list that already exists.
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
import com.evtevik.feichangyunke.bean.me.GrowthRecord;
import com.evtevik.feichangyunke.utils.DateUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * Growth records (成长记录): date, week, type (sgrType counts from 1 in the growth_record_type
 * array), content and the first picture when there is one.
 */
public class ChengzhangjiluAdapter extends RecyclerView.Adapter<ChengzhangjiluAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<GrowthRecord> list;
    private OnClick onItemClickListener;
    private int mScreenWidth;
    private String[] types;

    public ChengzhangjiluAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
        // Loaded once here. Every bind maps a record's type into this array.
        this.types = context.getResources().getStringArray(R.array.growth_record_type);
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<GrowthRecord> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_chengzhangjilu, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GrowthRecord record = list.get(position);
        holder.tv_time.setText(DateUtils.formatDate(record.getSgrUpdateTime()));
        holder.tv_week.setText(record.getSweek());
        int type = record.getSgrType();
        // Type 1 maps to types[0]. Zero, negative values and values past the array's length print
        // an empty label instead of throwing. With a three-entry array, type 3 gives types[2] and
        // type 4 gives "".
        holder.tv_type.setText(type >= 1 && type <= types.length ? types[type - 1] : "");
        holder.tv_content.setText(record.getSgrContent());
        // A null picture list and an empty one both hide the image. Only the first URL is shown,
        // with ic_default_img while it loads.
        if (record.getUrlList() != null && record.getUrlList().size() > 0) {
            holder.iv_img.setVisibility(View.VISIBLE);
            Glide.with(context).load(record.getUrlList().get(0)).placeholder(R.mipmap.ic_default_img).into(holder.iv_img);
        } else {
            // Rows are recycled, so a row that earlier showed a picture must be hidden here or it
            // would keep its old image space.
            holder.iv_img.setVisibility(View.GONE);
        }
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
        // A null list counts as empty until refresh is called.
        return list == null ? 0 : list.size();
    }

    public void refresh(List<GrowthRecord> list) {
        // Keeps the caller's list by reference.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Call refresh first; while the list is null this throws NullPointerException.
     */
    public void add(List<GrowthRecord> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_week;
        TextView tv_type;
        TextView tv_content;
        ImageView iv_img;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_week = itemView.findViewById(R.id.tv_week);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_content = itemView.findViewById(R.id.tv_content);
            iv_img = itemView.findViewById(R.id.iv_img);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
