/*
 * Binds each home-page category row to a nested two-column grid that uses HomePageListItemAdapter,
 * plus a show-more action that opens SeriesClassActivity. The grid always gets three newly
 * constructed SeriesClassEntity.DataInfo objects, and the row's own item is not read.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.HomePageListEntity;
import com.evtevik.feichangyunke.bean.SeriesClassEntity;
import com.evtevik.feichangyunke.ui.activity.SeriesClassActivity;

import java.util.ArrayList;
import java.util.List;

public class HomePageListAdapter extends BaseQuickAdapter<HomePageListEntity.DataInfo, BaseViewHolder> {

    public HomePageListAdapter(int layoutResId, List<HomePageListEntity.DataInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageListEntity.DataInfo item) {
        RecyclerView recyclerView = helper.getView(R.id.rvClassifyItemList);
        // A new layout manager and adapter are set on every bind, replacing those left on a
        // recycled row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        List<SeriesClassEntity.DataInfo> classInfoList = new ArrayList<>();
        // 填充课程列表数据
        for (int i = 0; i < 3; i++) {
            SeriesClassEntity.DataInfo classInfo = new SeriesClassEntity.DataInfo();
            classInfoList.add(classInfo);
        }
        recyclerView.setAdapter(new HomePageListItemAdapter(R.layout.item_homepage_item_list, classInfoList));
        helper.getView(R.id.tvShowMore).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SeriesClassActivity.class);
            // The category id sent is 1 for every row, whatever item is bound.
            intent.putExtra("cate_id", 1);
            mContext.startActivity(intent);
        });
    }
}
