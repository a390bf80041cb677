/*
 * Shows one row per question in a RecyclerView. Each row has an image loaded by Glide, labelled
 * score and answer lines, and an optional knowledge-point line. The list stays null until refresh
 * supplies it; getItemCount, remove and clear treat null as empty. Taps on the image, and on the
 * picture-answer label, are passed to the OnClick set through setOnItemClickListener. They carry
 * the position captured when the row was bound.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.PrimaryPaperDetailEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class PrimaryPagerDetailAdapter extends RecyclerView.Adapter<PrimaryPagerDetailAdapter.ViewHolder> {
    private Context context;
    private int mScreenWidth;
    private List<PrimaryPaperDetailEntry> list;
    private DiscoverAdapter.CallBack callBack;
    private OnClick onItemClickListener;
    private LayoutInflater inflater;


    public PrimaryPagerDetailAdapter(Context context, int mScreenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setCallBack(DiscoverAdapter.CallBack callBack) {
        this.callBack = callBack;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<PrimaryPaperDetailEntry> getList() {
        return list;
    }

    public void remove(int position) {
        if (position < 0) {
            return;
        }
        // A position equal to the size is one past the last row and is ignored here.
        if (list == null || position == getList().size()) {
            return;
        }
        list.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one move down by one, but their click listeners still hold the
        // old positions. Rebinding from position to the new end refreshes them. Example: removing
        // index 2 from 6 rows leaves 5, so 3 rows are rebound, indices 2 to 4.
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
        View view = inflater.inflate(R.layout.item_ctxq, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        PrimaryPaperDetailEntry entry = list.get(position);
        // Glide shows ic_default_img while the image loads and ic_default_faild if the load fails.
        Glide.with(context).load(entry.getImageUrls()).placeholder(R.mipmap.ic_default_img).error(R.mipmap.ic_default_faild).into(viewHolder.iv);
        viewHolder.tv_th.setText("题号:" + entry.getTopicNumber());
        viewHolder.tv_fz.setText("分值:" + entry.getTopicScore());
        viewHolder.tv_df.setText("我的得分:" + entry.getStudentScore());
        viewHolder.tv_bj_avg.setText("班级均分:" + entry.getCalssAvgScore());

        // Question type "3" always shows the text answers. Any other type shows a tappable picture
        // label when getAnswerImg is non-empty, and the text answers otherwise.
        switch (entry.getQuestionType()) {
            case "3":
                viewHolder.tv_dn.setText("我的答案:" + entry.getStudentAnswer());
                // Holders are recycled, so the listener has to be cleared here. Otherwise a holder
                // that last showed a picture answer would keep its old tap handler.
                viewHolder.tv_dn.setOnClickListener(null);
                viewHolder.tv_zqdn.setText("正确答案:" + entry.getTopicAnswer());
                break;
            default:
                if(!TextUtils.isEmpty(entry.getAnswerImg())){
                    viewHolder.tv_dn.setText("我的答案: [查看图片]");
                    viewHolder.tv_dn.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // position is the value captured at bind time; it is not looked up
                            // again when the tap happens.
                            onItemClickListener.onImgClick(position);
                        }
                    });
                    // In the picture case the correct-answer line keeps only its label, with no
                    // answer text after it.
                    viewHolder.tv_zqdn.setText("正确答案:");
                }else {
                    viewHolder.tv_dn.setText("我的答案:" + entry.getStudentAnswer());
                    viewHolder.tv_dn.setOnClickListener(null);
                    viewHolder.tv_zqdn.setText("正确答案:" + entry.getTopicAnswer());
                }

                break;
        }
        // TextUtils.isEmpty treats null and "" the same, so either one hides the knowledge-point
        // row. The text below is still set in both cases.
        if(TextUtils.isEmpty(entry.getName())){
            viewHolder.ll_zsd.setVisibility(View.GONE);
        }else {
            viewHolder.ll_zsd.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_zsd.setText("知识点:"+entry.getName());
        viewHolder.iv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Stores the caller's list object itself, so later remove, clear and add change that same
     * list.
     */
    public void refresh(List<PrimaryPaperDetailEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, so refresh must first have supplied a list that accepts addAll.
     */
    public void add(List<PrimaryPaperDetailEntry> item) {
        this.list.addAll(item);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_th)
        TextView tv_th;
        @BindView(R.id.tv_fz)
        TextView tv_fz;
        @BindView(R.id.tv_df)
        TextView tv_df;
        @BindView(R.id.tv_bj_avg)
        TextView tv_bj_avg;
        @BindView(R.id.tv_dn)
        TextView tv_dn;
        @BindView(R.id.tv_zqdn)
        TextView tv_zqdn;
        @BindView(R.id.tv_zsd)
        TextView tv_zsd;
        @BindView(R.id.ll_zsd)
        LinearLayout ll_zsd;
        @BindView(R.id.iv)
        ImageView iv;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through
            // PrimaryPagerDetailAdapter$ViewHolder_ViewBinding, so every id listed here must exist
            // in item_ctxq.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onClick fires for a tap on the row image; onImgClick fires for a tap on the picture-answer
     * label.
     */
    public interface OnClick {
        void onClick(int position);
        void onImgClick(int position);
    }
}
