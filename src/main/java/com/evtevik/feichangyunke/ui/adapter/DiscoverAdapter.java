/*
 * Shows a list of DiscoverEntry items as equal-width cells, each with an image loaded through
 * Glide, a name and a badge for the count of new items. refresh replaces the whole list and
 * redraws every row; until it is called the adapter reports no rows. A tap goes to the CallBack
 * given to setCallBack, which hears first the position and then the entry's code. With no callback
 * the tap does nothing.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * The discover entries (发现) of the home page, a quarter of the screen width each, for a
 * horizontal list. A tap reports the entry's position to setSelected and its code to onClick.
 */
public class DiscoverAdapter extends RecyclerView.Adapter<DiscoverAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<DiscoverEntry> list;
    private CallBack callBack;
    private int mScreenWidth;

    public DiscoverAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public List<DiscoverEntry> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_discover, viewGroup, false);
        // Inflating with the parent but without attaching gives the view the parent's layout
        // params, so getLayoutParams is not null here. Integer division floors the width: a 1080
        // px screen gives 270 px, so four cells fill one screen width.
        view.getLayoutParams().width = mScreenWidth / 4;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final DiscoverEntry entry = list.get(position);
        holder.tv_name.setText(entry.name);
        Glide.with(context).load(entry.imgSrc).placeholder(R.mipmap.ic_default_img).into(holder.iv_img);
        // isNewCount is the number of new items; empty or "0" hides the badge.
        if (TextUtils.isEmpty(entry.isNewCount) || "0".equals(entry.isNewCount)) {
            holder.tv_count.setVisibility(View.GONE);
        } else {
            holder.tv_count.setVisibility(View.VISIBLE);
            holder.tv_count.setText(entry.isNewCount);
        }
        // The listener captures position and entry at bind time; refresh rebinds all rows through
        // notifyDataSetChanged, so the captured values follow the current list.
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (callBack != null) {
                    // setSelected is called before onClick, so the position is reported before the
                    // code is handled.
                    callBack.setSelected(position);
                    callBack.onClick(entry.code);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the given list itself rather than a copy, so later changes by the caller show after
     * the next notify.
     */
    public void refresh(List<DiscoverEntry> list) {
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

    public interface CallBack {
        /**
         * id is the entry's code, e.g. "jpkc" or "wdct".
         */
        void onClick(String id);

        void setSelected(int pos);
    }
}
