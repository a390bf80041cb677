/*
 * Keeps the pictures a user picks for upload and shows them in a grid, with an add cell after
 * them. Every change goes through add, remove or setMaxcount. Each of these rebuilds the add cell
 * with fixAddCell and then redraws all rows. A tap on the add cell, on a picture or on a picture's
 * delete mark is passed to OnClick with the row's position, and the listener chooses the response,
 * for example calling remove from onDel. getImgUrl collects the net_img values that are filled in.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.UploadImgEntry;
import com.evtevik.feichangyunke.utils.DensityUtil;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures picked for upload, followed by an "add" cell. The add cell is an UploadImgEntry with an
 * empty loc_img kept last in the list while fewer than maxcount pictures are there. For example,
 * with maxcount 6 and 2 pictures the list is [img, img, add].
 */
public class GrowthRecordAddAdapter extends RecyclerView.Adapter<GrowthRecordAddAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds pictures first and at most one add cell last. The constructor seeds it with the add
     * cell alone, so an empty adapter still shows one tappable cell.
     */
    private List<UploadImgEntry> list = new ArrayList<>();
    private OnClick onItemClickListener;
    private int mScreenWidth;
    /**
     * Upper bound on pictures. fixAddCell compares it with the picture count, so with 9 pictures
     * and the default bound there is no add cell.
     */
    private int maxcount = 9;

    public GrowthRecordAddAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
        list.add(new UploadImgEntry("", ""));
    }

    /**
     * A bound lower than the current picture count keeps the pictures and only drops the add cell.
     */
    public void setMaxcount(int maxcount) {
        this.maxcount = maxcount;
        fixAddCell();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the live list with the add cell included; callers that want only pictures must skip
     * entries whose loc_img is empty.
     */
    public List<UploadImgEntry> getList() {
        return list;
    }

    /**
     * An entry whose loc_img is empty or null counts as the add cell, whatever its net_img holds.
     */
    private boolean isAddCell(UploadImgEntry entry) {
        return TextUtils.isEmpty(entry.loc_img);
    }

    private int getImgCount() {
        int count = 0;
        for (UploadImgEntry entry : list) {
            if (!isAddCell(entry)) count++;
        }
        return count;
    }

    /**
     * Keeps exactly one add cell at the end while there is room, none when the list is full.
     */
    private void fixAddCell() {
        // Walks backwards so that removing an entry does not shift the indexes still to be
        // visited.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (isAddCell(list.get(i))) list.remove(i);
        }
        // After the loop the list holds only pictures, so its size is the picture count. With
        // maxcount 3, an add cell is appended when there are 2 pictures and none when there are 3.
        if (list.size() < maxcount) {
            list.add(new UploadImgEntry("", ""));
        }
    }

    /**
     * Puts the picture before the add cell. Pictures beyond maxcount are dropped.
     */
    public void add(UploadImgEntry entry) {
        // Returns before any change, so no redraw happens either.
        if (getImgCount() >= maxcount) return;
        // Pictures always sit at indexes 0 to count-1, so inserting at the count puts the new one
        // just before the add cell: [img, add] becomes [img, new, add].
        list.add(getImgCount(), entry);
        fixAddCell();
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // Out-of-range positions are ignored. Removing the add cell's own position is allowed, and
        // fixAddCell puts it back at once.
        if (position < 0 || position >= list.size()) return;
        list.remove(position);
        fixAddCell();
        notifyDataSetChanged();
    }

    /**
     * Position of the last picture, i.e. of the one added last; -1 when there is none.
     */
    public int getNetImgPos() {
        // Relies on pictures being kept at the front, in the order they were added.
        return getImgCount() - 1;
    }

    /**
     * The uploaded addresses (net_img) joined with commas, e.g. "http://a/1.jpg,http://a/2.jpg".
     */
    public String getImgUrl() {
        // Entries without net_img, the add cell included, are skipped. A comma goes only between
        // values, so one address gives no comma and no addresses give an empty string.
        StringBuilder sb = new StringBuilder();
        for (UploadImgEntry entry : list) {
            if (!TextUtils.isEmpty(entry.net_img)) {
                if (sb.length() > 0) sb.append(",");
                sb.append(entry.net_img);
            }
        }
        return sb.toString();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_growth_record_add, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        new DensityUtil(context);
        // Each cell is square: a quarter of the screen width minus DensityUtil.dip2px(10). If
        // dip2px(10) gives 30 on a 1080 px wide screen, cells are 270 - 30 = 240 px.
        int size = mScreenWidth / 4 - DensityUtil.dip2px(10);
        holder.iv_img.getLayoutParams().width = size;
        holder.iv_img.getLayoutParams().height = size;
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        UploadImgEntry entry = list.get(position);
        if (isAddCell(entry)) {
            // Each branch sets the scale type, image, delete visibility and click handler, because
            // a recycled holder may last have shown the other kind of row.
            holder.iv_img.setScaleType(ImageView.ScaleType.CENTER);
            holder.iv_img.setImageResource(R.mipmap.ic_cj_add);
            holder.iv_del.setVisibility(View.GONE);
            holder.iv_img.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickListener != null) {
                        // The add cell's position equals the picture count at bind time.
                        onItemClickListener.onAdd(position);
                    }
                }
            });
        } else {
            holder.iv_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loads the local picture from loc_img, not net_img.
            Glide.with(context).load(entry.loc_img).placeholder(R.mipmap.ic_default_img).error(R.mipmap.ic_default_faild).into(holder.iv_img);
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.iv_img.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onPreview(position);
                    }
                }
            });
            holder.iv_del.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickListener != null) {
                        // position is fixed at bind time; every change redraws all rows through
                        // notifyDataSetChanged, so it still points at this picture when the tap
                        // arrives.
                        onItemClickListener.onDel(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        ImageView iv_del;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            iv_del = itemView.findViewById(R.id.iv_del);
        }
    }

    public interface OnClick {
        void onAdd(int position);

        void onDel(int position);

        void onPreview(int position);
    }
}
