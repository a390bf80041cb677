/*
 * RecyclerView adapter that shows a list of image paths loaded with Glide and reports taps by
 * position to an optional OnClick listener. refresh supplies the list, and add, remove and clear
 * then change that same list in place and notify the view. Before refresh is called, getItemCount
 * reports 0 rows.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.utils.DensityUtil;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;

    /**
     * The adapter keeps the caller's list by reference, so changes made through this adapter are
     * also seen by whoever passed the list to refresh.
     */
    private List<String> list;

    private DiscoverAdapter.CallBack callBack;              //回调函数
    private ImageAdapter.OnClick onItemClickListener;

    private int mScreenWidth;


    public void setCallBack(DiscoverAdapter.CallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnClick {
        void onClick(int position);
    }

    public void setOnItemClickListener(ImageAdapter.OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //这个函数提供了外部让内部数据获取的方式
    public List<String> getList() {
        return list;
    }

    //这个函数提供给子项移除的功能
    public void remove(int position) {
        // Negative positions and a position equal to the size are ignored. After a removal,
        // notifyItemRangeChanged rebinds every later row so its captured click position moves
        // down. For example, removing index 1 from 4 items leaves 3 items and rebinds 2 rows (3 -
        // 1).
        if (position < 0) return;
        if (null != list && position != getList().size()) {
            list.remove(position);
            this.notifyItemRemoved(position);
            this.notifyItemRangeChanged(position, getList().size() - position);
        }
    }

    //这个函数提供给List清空的功能
    public void clear() {
        if (null != list) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public ImageAdapter(Context context, int width) {
        this.context = context;
        this.inflater = LayoutInflater.from(context); //将上下文转化成布局填充器
        this.mScreenWidth = width;
    }


    @Override
    public ImageAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View convertView = inflater.inflate(R.layout.item_image, null);

        return new ImageAdapter.ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ImageAdapter.ViewHolder viewHolder, final int position) {
        DensityUtil densityUtil = new DensityUtil(context);
        DensityUtil.dip2px(10);

        String path = list.get(position);
        // Glide shows ic_default_img while the path loads and ic_default_faild if the load fails.
        Glide.with(context).load(path).placeholder(R.mipmap.ic_default_img).error(R.mipmap.ic_default_faild).into(viewHolder.iv);

        // The position reported to the listener is the one captured at bind time; remove rebinds
        // shifted rows to keep that position current.
        viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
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
        // A null list counts as an empty list.
        return list == null ? 0 : list.size();
    }

    //这个函数提供外界刷新数据的功能
    public void refresh(List<String> list) {
        // Replaces the list reference and redraws every row.
        this.list = list;
        notifyDataSetChanged();
    }

    //这个函数提供为List添加附加数据的功能
    public void add(List<String> list) {
        // refresh must already have set a list, because addAll is called on it directly.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Non-static holder whose iv field is filled by ButterKnife from R.id.iv.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
