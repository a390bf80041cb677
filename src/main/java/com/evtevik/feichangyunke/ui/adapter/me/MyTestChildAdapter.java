/*
 * Binds one exam's per-subject rows: each row shows the subject name and its sacScore text, and a
 * progress bar coloured from the mytest_colors array with its fill scaled from sacScore.
 * MyTestAdapter creates one of these for each exam row and fills it with that exam's subjectInfo.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.widget.TextView;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.MyTest;
import com.evtevik.feichangyunke.ui.base.BaseRecyclerAdapter;
import com.evtevik.feichangyunke.ui.base.BaseViewHolder;

import java.math.BigDecimal;

public class MyTestChildAdapter extends BaseRecyclerAdapter<MyTest>{

    /**
     * Loaded once in the constructor. An empty array would make the modulo in onBindViewHolder
     * throw ArithmeticException.
     */
    int[] colors;

    public MyTestChildAdapter(Context context) {
        super(context);

        colors = context.getResources().getIntArray(R.array.mytest_colors);
    }

    @Override
    public int getItemViewType(int position) {
        // getLayout ignores the view type, so every row uses one layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        MyTest bean = list.get(position);
        BGAProgressBar progressBar = (BGAProgressBar) holder.getView(R.id.pb);
        TextView tvMark = (TextView) holder.getView(R.id.tv_mark);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);

        tvName.setText(bean.subjectName);
        tvMark.setText(bean.sacScore);
        // Colours cycle by position. For example, with 4 colours row 5 uses colors[1].
        progressBar.setReachedColor(colors[position % colors.length]);
        // sacScore must be a decimal string, or BigDecimal throws. Progress treats 150 as full:
        // 120 gives 80 and 75 gives 50.
        BigDecimal bigDecimal = new BigDecimal(bean.sacScore);
        // The int cast truncates the result, so a score of 100 gives 66.66 and is stored as 66.
        progressBar.setProgress((int) (bigDecimal.floatValue() / 150 * 100));
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.adapter_my_test_child;
    }
}
