/*
 * Lists knowledge points in a RecyclerView. Each row shows the point's name, its correct rate as a
 * percentage, and two tappable actions. The list is null until refresh supplies it; getItemCount,
 * remove and clear handle that as empty. Taps on the two action views go to onXL or onHk of the
 * listener with the row's bound position. They are dropped when no listener is set.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.PrimaryPaperEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class PrimaryPaperZsdAdapter extends RecyclerView.Adapter<PrimaryPaperZsdAdapter.ViewHolder> {
    private Context context;
    private int mScreenWidth;
    private List<PrimaryPaperEntry.knowWeakness> list;
    private OnClick onItemClickListener;
    private LayoutInflater inflater;

    public PrimaryPaperZsdAdapter(Context context, int mScreenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<PrimaryPaperEntry.knowWeakness> getList() {
        return list;
    }

    public void remove(int position) {
        if (position < 0) {
            return;
        }
        if (list == null || position == getList().size()) {
            return;
        }
        list.remove(position);
        notifyItemRemoved(position);
        // After one removal the rows from position to the end are rebound, so their captured click
        // positions match the shortened list. Example: removing index 0 of 4 rebinds indices 0 to
        // 2.
        notifyItemRangeChanged(position, getList().size() - position);
    }

    public void clear() {
        if (null != list) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_singlesubjectrpt, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        PrimaryPaperEntry.knowWeakness entry = list.get(position);
        viewHolder.tv_content.setText(entry.getKnowName());
        // %s inserts getKnowRate as text and %% produces a literal percent sign. A rate of "85"
        // therefore ends with "85%".
        viewHolder.tv_rate.setText(String.format("正确率 %s%%",entry.getKnowRate()));
        viewHolder.tv_xl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Unlike the detail adapter, a missing listener is tolerated here and the tap is
                // simply ignored.
                if(onItemClickListener != null){
                    onItemClickListener.onXL(position);
                }
            }
        });
        viewHolder.tv_hk.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onHk(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<PrimaryPaperEntry.knowWeakness> list) {
        // Keeps the caller's list object rather than a copy, so remove, clear and add change it
        // directly.
        this.list = list;
        notifyDataSetChanged();
    }

    public void add(List<PrimaryPaperEntry.knowWeakness> item) {
        // Appends to the list stored by refresh; it needs a list that accepts addAll.
        this.list.addAll(item);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_rate)
        TextView tv_rate;
        @BindView(R.id.tv_xl)
        TextView tv_xl;
        @BindView(R.id.tv_hk)
        TextView tv_hk;
        public ViewHolder(View itemView) {
            super(itemView);
            // The ViewBinding companion fills these fields, so each id here must exist in
            // item_singlesubjectrpt.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onHk receives taps on tv_hk and onXL receives taps on tv_xl, each with the bound row
     * position.
     */
    public interface OnClick {
        void onHk(int position);
        void onXL(int position);
    }
}
