/*
 * Binds the inner rows of the unlearned-word list. Each row shows a word's name and Chinese
 * explanation, its play icon only shows a short toast, and tapping the row opens
 * UnLearnWordDetailActivity.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.NewClassDetailListEntity;
import com.evtevik.feichangyunke.ui.activity.UnLearnWordDetailActivity;

import java.util.List;

public class UnLearnWordListItemAdapter extends BaseQuickAdapter<NewClassDetailListEntity.NewClassDetailListInfo.UnLearnWordInfo, BaseViewHolder> {
    public UnLearnWordListItemAdapter(int layoutResId, @Nullable List<NewClassDetailListEntity.NewClassDetailListInfo.UnLearnWordInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewClassDetailListEntity.NewClassDetailListInfo.UnLearnWordInfo item) {
        helper.setText(R.id.tvWordTitle, item.getName());
        helper.setText(R.id.tvExplain, item.getChinese());

        helper.getView(R.id.ivRadioPlay).setOnClickListener((v) -> {
            ToastUtils.showShort("播放音频，字段为：voice_url");
        });

        helper.itemView.setOnClickListener((v) -> {
            // The Intent carries no extras, so the detail screen is opened the same way for every
            // row; mContext is the context BaseQuickAdapter keeps for this adapter.
            mContext.startActivity(new Intent(mContext, UnLearnWordDetailActivity.class));
        });
    }
}
