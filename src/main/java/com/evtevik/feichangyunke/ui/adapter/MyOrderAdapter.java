package com.evtevik.feichangyunke.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.bean.MyOrderListEntity;

import java.util.List;

/**
 * Rows use layoutResId; the layout id and the initial MyOrderListInfo list go straight to
 * BaseQuickAdapter.
 */
public class MyOrderAdapter extends BaseQuickAdapter<MyOrderListEntity.MyOrderListInfo, BaseViewHolder> {

    public MyOrderAdapter(int layoutResId, List<MyOrderListEntity.MyOrderListInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListEntity.MyOrderListInfo item) {

    }
}
