/*
 * Shows each BannerAdEntry as an image loaded through Glide and its name, and hands the tapped
 * entry itself, not its position, to the CallBack. refresh replaces the list and redraws all rows;
 * with no list there are no rows. The fields are protected so subclasses such as
 * JingangChildAdapter share the same state and binding.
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
import com.evtevik.feichangyunke.bean.BannerAdEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * The home page shortcut icons (金刚区): each BannerAdEntry shows its cover and name, and a tap hands
 * the entry to CallBack.onClick.
 */
public class JingangquAdapter extends RecyclerView.Adapter<JingangquAdapter.ViewHolder> {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<BannerAdEntry> list;
    protected CallBack callBack;
    protected int mScreenWidth;

    public JingangquAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public List<BannerAdEntry> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_jingangqu, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // entry is final so the click listener below can capture the item bound to this row.
        final BannerAdEntry entry = list.get(position);
        holder.tv_name.setText(entry.advertisementName);
        Glide.with(context).load(entry.advertisementCover).placeholder(R.mipmap.ic_default_img).into(holder.iv_img);
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A tap before setCallBack is dropped, not queued.
                if (callBack != null) {
                    callBack.onClick(entry);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Stores the caller's list itself and redraws every row through notifyDataSetChanged.
     */
    public void refresh(List<BannerAdEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Receivers get the whole entry in onClick, so they need not look it up by position.
     */
    public interface CallBack {
        void onClick(BannerAdEntry bannerAdEntry);

        void setSelected(int pos);
    }
}
