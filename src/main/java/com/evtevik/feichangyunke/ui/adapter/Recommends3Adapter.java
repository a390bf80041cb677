/*
 * Binds RecommendsEntry items into item_recommends_home rows and reports a tap on a row by its
 * adapter position through OnClick. Unlike the two-column grid, the cover keeps its layout size,
 * and the showBottom flag decides on every bind whether the description is shown. isShowBottom and
 * refresh both redraw every row. getItemCount treats a null list as empty, so nothing is bound
 * before the first refresh.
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
import com.evtevik.feichangyunke.bean.RecommendsEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * Recommendation categories of the home page: cover and title, with the description below while
 * isShowBottom is on. type is kept for the caller.
 */
public class Recommends3Adapter extends RecyclerView.Adapter<Recommends3Adapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<RecommendsEntry> list;
    private OnClick onItemClickListener;
    private int mScreenWidth;
    private String type;
    /**
     * Starts true, so descriptions show until isShowBottom(false) is called.
     */
    private boolean showBottom = true;

    public Recommends3Adapter(Context context, int mScreenWidth, String type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
        this.type = type;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Shows or hides the description line of every row.
     */
    public void isShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        notifyDataSetChanged();
    }

    public List<RecommendsEntry> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_recommends_home, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RecommendsEntry entry = list.get(position);
        holder.tv_title.setText(entry.recommendTitle);
        holder.tv_content.setText(entry.recommendDescription);
        // Set on every bind in both directions because holders are recycled; a row hidden earlier
        // would otherwise stay hidden after the flag is turned back on.
        holder.tv_content.setVisibility(showBottom ? View.VISIBLE : View.GONE);
        // The placeholder shows while the cover loads, covering the image left from the holder's
        // last row.
        Glide.with(context).load(entry.rImg).placeholder(R.mipmap.ic_default_img).into(holder.iv_img);
        // Only reports the position; what a tap opens is left to the listener.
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

    public void refresh(List<RecommendsEntry> list) {
        // Kept by reference, not copied; getList returns this same object.
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        TextView tv_title;
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
