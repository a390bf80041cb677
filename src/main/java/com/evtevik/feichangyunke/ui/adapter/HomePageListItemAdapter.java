/*
 * Binds each series-course entry from the home page list into one card and opens the course detail
 * screen when that card is tapped. BaseQuickAdapter inflates the layout passed to the constructor
 * and calls convert once for each row with that row's entry.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.SeriesClassEntity;
import com.evtevik.feichangyunke.ui.activity.SeriesClassDetailActivity;
import com.evtevik.feichangyunke.utils.GlideUtils;

import java.util.List;

public class HomePageListItemAdapter extends BaseQuickAdapter<SeriesClassEntity.DataInfo, BaseViewHolder> {

    public HomePageListItemAdapter(int layoutResId, List<SeriesClassEntity.DataInfo> data) {
        super(layoutResId, data);
    }

    /**
     * getTeacher_name() must not return null here, because its user name is read straight off it.
     */
    @Override
    protected void convert(BaseViewHolder helper, SeriesClassEntity.DataInfo item) {
        GlideUtils.loadImage(mContext, item.getEc_cover(), helper.getView(R.id.ivItemPic));

        helper.setText(R.id.tvItemAuthor, item.getTeacher_name().getUser_name());
        helper.setText(R.id.tvItemTitle, item.getEc_title());
        helper.setText(R.id.tvItemPrice, item.getEc_original_price());
        // The chapter count gets a "节" suffix, so 12 chapters shows as "12节".
        helper.setText(R.id.tvItemClassNum, item.getChapters_count() + "节");

        // The listener captures this bind's item, so a recycled card always opens the course it
        // shows now. The extras are type 1 and that course's ec_id.
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SeriesClassDetailActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("ec_id", item.getEc_id());
            mContext.startActivity(intent);
        });
    }
}
