package com.evtevik.feichangyunke.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.bean.LearnListEntity;

import java.util.List;

/**
 * Rows use layoutResId; the layout id and the initial LearnListInfo list go straight to
 * BaseQuickAdapter.
 */
public class LearnListAdapter extends BaseQuickAdapter<LearnListEntity.LearnListInfo, BaseViewHolder> {

    public LearnListAdapter(int layoutResId, List<LearnListEntity.LearnListInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnListEntity.LearnListInfo item) {

    }
}
