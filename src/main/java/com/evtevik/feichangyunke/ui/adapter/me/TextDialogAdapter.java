/*
 * Shows each TextDialogEntry's name as a single text row, with every row using the same layout.
 * Item taps go to the listener passed to the base adapter.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.TextDialogEntry;
import com.evtevik.feichangyunke.ui.base.BaseRecyclerAdapter;
import com.evtevik.feichangyunke.ui.base.BaseViewHolder;

/**
 * TextDialog的adapter
 */

public class TextDialogAdapter extends BaseRecyclerAdapter<TextDialogEntry> {

    public TextDialogAdapter(Context context,BaseRecyclerAdapter.OnItemClickListener onItemClickListener) {
        super(context, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Only the entry's name is shown; no other field of the entry is bound.
        TextDialogEntry entry = getBean(position);
        TextView tvText = (TextView) holder.getView(R.id.text);
        tvText.setText(entry.getName());
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.adapter_text;
    }
}
