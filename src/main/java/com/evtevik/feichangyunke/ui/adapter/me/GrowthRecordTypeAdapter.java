/*
 * Draws each GrowthRecordType as a name with a tick, styled by its isCheck flag. Which row is
 * checked is kept in the beans, not in the adapter. Binding reads only the bean, so after the
 * checked flags change the rows have to be redrawn to show the new styles.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.GrowthRecordType;
import com.evtevik.feichangyunke.ui.base.BaseRecyclerAdapter;
import com.evtevik.feichangyunke.ui.base.BaseViewHolder;

/**
 * Single-choice list of names (record types, constellations, jobs ...). A tap on a row goes to
 * the OnItemChildClickListener; the checked row shows the tick and the theme colour.
 */
public class GrowthRecordTypeAdapter extends BaseRecyclerAdapter<GrowthRecordType> {

    public GrowthRecordTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        GrowthRecordType bean = getBean(position);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvCheck = (TextView) holder.getView(R.id.tv_check);

        tvName.setText(bean.getName());
        // Both branches set a colour, so a recycled row never keeps the colour of the row it
        // showed before.
        tvName.setTextColor(bean.isCheck() ? Color.parseColor("#822887") : Color.parseColor("#333333"));
        // INVISIBLE rather than GONE keeps the tick's space, so the row's layout does not shift
        // between checked and unchecked.
        tvCheck.setVisibility(bean.isCheck() ? View.VISIBLE : View.INVISIBLE);
        holder.addChildClick(holder.itemView);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_growth_record_type;
    }
}
