/*
 * Shows the loc_img of each UploadImgEntry in a square ImageView whose side is fixed once per
 * holder in onCreateViewHolder. Glide shows a placeholder while loading and a failure image if
 * loading fails. refreshList replaces the list and redraws; only the image reports taps, to
 * onPreview with the row position.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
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

import java.util.List;

/**
 * Read-only image grid: each UploadImgEntry's loc_img as a square of a quarter screen width; a
 * tap asks for the preview of that position.
 */
public class ImgPreviewAdapter extends RecyclerView.Adapter<ImgPreviewAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<UploadImgEntry> list;
    private OnClick onItemClickListener;
    private int mScreenWidth;

    public ImgPreviewAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<UploadImgEntry> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_img_preview, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        // DensityUtil is built with the context before its static dip2px is used for the 10 dp
        // margin.
        new DensityUtil(context);
        // The side is a quarter of the screen less 10 dp; if dip2px(10) gives 30 on a 1080 px
        // screen, 1080 / 4 = 270 and 270 - 30 = 240 px. Width and height get the same value so
        // each cell stays square.
        int size = mScreenWidth / 4 - DensityUtil.dip2px(10);
        holder.iv_img.getLayoutParams().width = size;
        holder.iv_img.getLayoutParams().height = size;
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        UploadImgEntry entry = list.get(position);
        Glide.with(context).load(entry.loc_img).placeholder(R.mipmap.ic_default_img).error(R.mipmap.ic_default_faild).into(holder.iv_img);
        // Only taps on the image report, not taps elsewhere in the row view.
        holder.iv_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onPreview(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the caller's list by reference.
     */
    public void refreshList(List<UploadImgEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
        }
    }

    public interface OnClick {
        void onPreview(int position);
    }
}
