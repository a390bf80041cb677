/*
 * Adapter for a row of dot images, one per Boolean flag: a true flag shows ic_point_3 and a false
 * flag shows ic_point_4. setSeleted rewrites every flag so that at most one is true and then
 * redraws. The list comes from refresh and is changed in place by setSeleted, add, remove and
 * clear.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;

import java.util.List;

public class PointNewAdapter extends RecyclerView.Adapter<PointNewAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;

    /**
     * One flag per dot. The list is held by reference, so setSeleted also writes into the caller's
     * list.
     */
    private List<Boolean> list;

    private PointNewAdapter.OnClick onItemClickListener;

    private int mScreenWidth;


    public void setOnItemClickListener(PointNewAdapter.OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //这个函数提供了外部让内部数据获取的方式
    public List<Boolean> getList() {
        return list;
    }

    //这个函数提供给子项移除的功能
    public void remove(int position) {
        // Negative positions and a position equal to the size are ignored. After a removal, the
        // later rows are rebound; for example, removing index 0 from 3 dots rebinds the 2 rows
        // that remain.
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


    public PointNewAdapter(Context context, int width) {
        this.context = context;
        this.inflater = LayoutInflater.from(context); //将上下文转化成布局填充器
        this.mScreenWidth = width;
    }


    @Override
    public PointNewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View convertView = inflater.inflate(R.layout.item_point, null);

        return new PointNewAdapter.ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(PointNewAdapter.ViewHolder viewHolder, final int position) {
        // Each bind resets the ll container to wrap_content in both directions, whatever size the
        // item layout gave it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        viewHolder.ll.setLayoutParams(params);

        // The flag is unboxed here, so every entry must be non-null.
        if (list.get(position)) {
            viewHolder.iv_img.setImageResource(R.mipmap.ic_point_3);
        } else {
            viewHolder.iv_img.setImageResource(R.mipmap.ic_point_4);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty list.
        return list == null ? 0 : list.size();
    }

    //这个函数提供外界刷新数据的功能
    public void refresh(List<Boolean> list) {
        // Replaces the list reference and redraws every dot.
        this.list = list;
        notifyDataSetChanged();
    }

    //这个函数提供为List添加附加数据的功能
    public void add(List<Boolean> list) {
        // refresh must already have set a list, because addAll is called on it directly.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Static holder; ButterKnife fills ll and iv_img from the item layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.iv_img)
        ImageView iv_img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }


    /**
     * Sets true only at the given index and false everywhere else, using set, so the size never
     * changes. For example, 4 dots and position 2 give [false, false, true, false]. A position
     * outside 0 to size-1 leaves every flag false. A null list gives 0 rows, so the loop is
     * skipped.
     */
    public void setSeleted(int position) {
        for (int i = 0; i < getItemCount(); i++) {
            if (i == position) {
                list.set(i, true);
            } else {
                list.set(i, false);
            }
        }
        notifyDataSetChanged();
    }
}
