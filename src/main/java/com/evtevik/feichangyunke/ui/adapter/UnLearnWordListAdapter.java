/*
 * Builds a two-level list: each outer row is a NewClassDetailListInfo whose words, from
 * getGetword(), are shown in a nested RecyclerView driven by UnLearnWordListItemAdapter.
 */
package com.evtevik.feichangyunke.ui.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.NewClassDetailListEntity;
import com.evtevik.feichangyunke.bean.UnLearnWordListEntity;

import java.util.ArrayList;
import java.util.List;

public class UnLearnWordListAdapter extends BaseQuickAdapter<NewClassDetailListEntity.NewClassDetailListInfo, BaseViewHolder> {
    public UnLearnWordListAdapter(int layoutResId, @Nullable List<NewClassDetailListEntity.NewClassDetailListInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewClassDetailListEntity.NewClassDetailListInfo item) {
        List<UnLearnWordListEntity.DataInfo> list = new ArrayList<>();
        for (int i = 0; i < 3; i ++) {
            list.add(new UnLearnWordListEntity.DataInfo());
        }
        RecyclerView rvUnLearnWordItemList = helper.getView(R.id.rvUnLearnWordItemList);
        // A fresh inner adapter is attached on every bind, so when an outer row is recycled, its
        // nested list always shows the current item's words instead of the previous item's.
        rvUnLearnWordItemList.setAdapter(new UnLearnWordListItemAdapter(R.layout.item_unlearn_word_item_list, item.getGetword()));
    }
}
