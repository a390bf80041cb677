/*
 * Binds rows of unlearned-word details in a BaseQuickAdapter list; each row gets a pronunciation
 * click that only shows a short toast, and a click that reveals the group view in place of the
 * tvShowTranslate trigger.
 */
package com.evtevik.feichangyunke.ui.adapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.UnLearnWordListEntity;

import java.util.List;

public class UnLearnWordDetailAdapter extends BaseQuickAdapter<UnLearnWordListEntity.DataInfo, BaseViewHolder> {
    public UnLearnWordDetailAdapter(int layoutResId, @Nullable List<UnLearnWordListEntity.DataInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnLearnWordListEntity.DataInfo item) {
        helper.getView(R.id.rlPronunciation).setOnClickListener((v) -> {
            ToastUtils.showShort("播放");
        });

        // setGone takes a visibility flag, so true shows the group and false hides the trigger;
        // nothing is stored on the item, so the change lives only in this row's views.
        helper.getView(R.id.tvShowTranslate).setOnClickListener((v) -> {
            helper.setGone(R.id.group, true);
            helper.setGone(R.id.tvShowTranslate, false);
        });
    }
}
