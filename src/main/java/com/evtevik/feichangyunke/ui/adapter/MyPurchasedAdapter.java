package com.evtevik.feichangyunke.ui.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.bean.MyPurchasedListEntity;
import com.evtevik.feichangyunke.ui.activity.SeriesClassDetailActivity;

import java.util.List;

/**
 * Rows use layoutResId; tapping any row opens SeriesClassDetailActivity.
 */
public class MyPurchasedAdapter extends BaseQuickAdapter<MyPurchasedListEntity.MyPurchaseListInfo, BaseViewHolder> {

    public MyPurchasedAdapter(int layoutResId, List<MyPurchasedListEntity.MyPurchaseListInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPurchasedListEntity.MyPurchaseListInfo item) {

        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SeriesClassDetailActivity.class);
            // Only the type extra, 3, is sent. Nothing from the tapped item is passed along.
            intent.putExtra("type", 3);
            mContext.startActivity(intent);
        });
    }

}
