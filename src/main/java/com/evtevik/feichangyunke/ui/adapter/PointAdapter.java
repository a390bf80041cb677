/*
 * Draws one dot per Boolean in the list, using ic_point_3 for a true entry and ic_point_4 for
 * false. refresh installs the list, and setSeleted rewrites it so exactly one entry is true before
 * redrawing all dots. The dots take no taps.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;

import java.util.List;

/**
 * Banner page dots. Each Boolean marks whether that dot is the current page; the list stays null
 * until refresh.
 */
public class PointAdapter extends RecyclerView.Adapter<PointAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<Boolean> list;
    private int mScreenWidth;

    public PointAdapter(Context context, int width) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = width;
    }

    public List<Boolean> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_banner_point, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The Boolean is unboxed here, so a null element throws NullPointerException; every entry
        // must be set.
        holder.iv_img.setImageResource(list.get(position) ? R.mipmap.ic_point_3 : R.mipmap.ic_point_4);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the caller's list by reference; setSeleted writes into it.
     */
    public void refresh(List<Boolean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Marks only the dot at position; a position outside the list leaves all dots off.
     */
    public void setSeleted(int position) {
        // Looping to getItemCount means a null list gives 0 passes and no writes. With four dots,
        // setSeleted(2) leaves false, false, true, false.
        for (int i = 0; i < getItemCount(); i++) {
            list.set(i, i == position);
        }
        // Every dot is redrawn, since both the old and the new current dot change.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
        }
    }
}
