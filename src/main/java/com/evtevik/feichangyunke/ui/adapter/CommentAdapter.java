/*
 * Fills item_comment rows from CommentEntry fields through BaseQuickAdapter, which creates and
 * recycles the holders. It is built with no data and gets its items later through the base class.
 */
package com.evtevik.feichangyunke.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CommentEntry;

/**
 * The comments of a premium course or a recommendation: writer, time and text.
 */
public class CommentAdapter extends BaseQuickAdapter<CommentEntry, BaseViewHolder> {

    public CommentAdapter() {
        super(R.layout.item_comment, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntry item) {
        helper.setText(R.id.tv_name, item.studentName)
                .setText(R.id.tv_time, item.commentTime)
                .setText(R.id.tv_content, item.content);
    }
}
