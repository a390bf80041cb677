/*
 * Shows mistaken questions in a RecyclerView, one row per MistakesQuestionsEntry with title, tips,
 * content and formatted time. The list starts null, is set by refresh and grown by add, while
 * remove and clear edit it in place and send matching change notifications. Row clicks go to the
 * OnClick callback with the position bound at bind time, and getIds and getQesIds read the current
 * entries out as id arrays.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.MistakesQuestionsEntry;
import com.evtevik.feichangyunke.utils.DateUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class WrongListAdapter extends RecyclerView.Adapter<WrongListAdapter.ViewHolder> {


    private Context context;

    private OnClick onItemClickListener;

    private List<MistakesQuestionsEntry> list;

    private LayoutInflater inflater;

    private int mScreenWidth;


    public WrongListAdapter(Context context, int width) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = width;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<MistakesQuestionsEntry> getList() {
        return list;
    }

    /**
     * Returns early for a negative position or one equal to the size. Otherwise it removes the
     * entry and rebinds every row after it, because each row's click listener captured its old
     * position; for example, removing position 2 from 5 entries leaves 4 and rebinds positions 2
     * and 3.
     */
    public void remove(int postion){

        if (postion < 0)
            return;

        if ( list == null || postion == getList().size())
            return;

        this.list.remove(postion);

        notifyItemRemoved(postion);
        notifyItemRangeChanged(postion, getList().size()- postion);
    }


    public void clear(){

        if( list != null){
            list.clear();
            notifyDataSetChanged();
        }

    }

    /**
     * Returns each entry's ewId in list order; an empty list yields an empty array.
     */
    public String[] getIds() {

        List<String> items =  new ArrayList<>();

        for (MistakesQuestionsEntry item : this.list){
            items.add(item.ewId);

        }
        return items.toArray(new String[items.size()]);

    }

    /**
     * Same walk as getIds, but collecting questionId.
     */
    public String[] getQesIds() {

        List<String> items =  new ArrayList<>();

        for (MistakesQuestionsEntry item : this.list){
            items.add(item.questionId);
        }
        return items.toArray(new String[items.size()]);

    }


    @Override
    public WrongListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = inflater.inflate(R.layout.item_wrong_list, parent, false);
        return new WrongListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MistakesQuestionsEntry entry = this.list.get(position);
        holder.tvContent.setText(entry.tcName);
        holder.tvTips.setText(entry.tkName);
        holder.tvTitle.setText( entry.questionTitle);
        holder.tvTime.setText(DateUtils.formatDate(Long.valueOf(entry.writeTime)));

        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                // The listener is called without a null check, so setOnItemClickListener must run
                // before rows can be clicked. The position is the one captured at bind time, which
                // is why remove rebinds the rows after the removed one.
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.list == null ? 0 : this.list.size();
    }

    /**
     * Keeps the caller's list itself as the backing list and redraws everything; this must run
     * before add, since the list starts null.
     */
    public  void refresh(List<MistakesQuestionsEntry> l){

        this.list = l;
        notifyDataSetChanged();
    }

    public  void  add(List<MistakesQuestionsEntry> l){
        this.list.addAll(l);
        notifyDataSetChanged();
    }




    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this , itemView);
        }
    }



    /**
     * Callback for row clicks, receiving the adapter position the row was bound at.
     */
    public  interface  OnClick{


        public void onClick(int position);

    }

}
