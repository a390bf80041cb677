/*
 * Lists chapter entries by title, and a type chosen at construction decides both whether the
 * preview label shows and where a tap goes. Type 2 opens SeriesClassDetailActivity with extras
 * type 2 and chapter_id; any other value opens NewClassDetailActivity with the id under cc_id.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.SeriesClassEntity;
import com.evtevik.feichangyunke.ui.activity.NewClassDetailActivity;
import com.evtevik.feichangyunke.ui.activity.SeriesClassDetailActivity;

import java.util.List;

public class ClassListAdapter extends BaseQuickAdapter<SeriesClassEntity.DataInfo.ChapterInfo, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime and applied the same way to every row.
     */
    private int type;

    public ClassListAdapter(int layoutResId, List<SeriesClassEntity.DataInfo.ChapterInfo> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesClassEntity.DataInfo.ChapterInfo item) {
        helper.setText(R.id.tvClassName, item.getTitle());
        // The preview label's visibility follows type != 2, so with type 2 the flag passed is
        // false.
        helper.setGone(R.id.tvPreview, type != 2);
        helper.itemView.setOnClickListener(v -> {
            // Both branches pass the same item id but under different extra keys, which the target
            // activities must read.
            if (type == 2) {
                Intent intent = new Intent(mContext, SeriesClassDetailActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("chapter_id", item.getId());
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, NewClassDetailActivity.class);
                intent.putExtra("cc_id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
