/*
 * Lists the user's exams below a header bar chart. Position 0 draws one bar per MyTestChart entry
 * from its total score. Each later position shows one exam's name, total score, formatted time and
 * a nested list of per-subject results. The setters replace state and refresh the whole list.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.BarDataBean;
import com.evtevik.feichangyunke.bean.me.MyTest;
import com.evtevik.feichangyunke.bean.me.MyTestChart;
import com.evtevik.feichangyunke.ui.base.BaseRecyclerAdapter;
import com.evtevik.feichangyunke.ui.base.BaseViewHolder;
import com.evtevik.feichangyunke.ui.chart.BarChartHelper;
import com.evtevik.feichangyunke.ui.chart.IBarData;
import com.evtevik.feichangyunke.utils.DateUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;

public class MyTestAdapter extends BaseRecyclerAdapter<MyTest> {


    private String periodName = "全部学段";
    private String subjectName = "全部学科";

    /**
     * Null until setChart is called. While it is null, the header leaves the chart unconfigured.
     */
    private List<MyTestChart> charts;

    public MyTestAdapter(Context context) {
        super(context);
    }

    public void setChart(List<MyTestChart> charts) {
        this.charts = charts;
        notifyDataSetChanged();
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
        notifyDataSetChanged();
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position == 0) {
            BarChart chart = (BarChart) holder.getView(R.id.chart_view);

            // Each chart entry becomes one bar, with sumScore as a float height and the date as
            // its label. For example, two entries with totals 480 and 512 give two bars labelled
            // by their dates.
            if (charts != null) {
                List<IBarData> barData = new ArrayList<>();
                for (int i = 0; i < charts.size(); i++) {
                    MyTestChart myTestChart = charts.get(i);
                    BarDataBean bean = new BarDataBean(myTestChart.getSumScore().floatValue(), myTestChart.getDate());
                    barData.add(bean);
                }

                // The chart is rebuilt on every header bind. The builder shows three bars at a
                // time, hides the legend, right axis, grid and description, allows scaling but not
                // double-tap or pinch zoom, and animates for 2000 ms.
                new BarChartHelper.Builder()
                        .setContext(context)
                        .setBarChart(chart)
                        .setBarData(barData)
                        .setDisplayCount(3)
                        .setLegendEnable(false)
                        .setLegendTextSize(10)
                        .setValueTextSize(13)
                        .setyAxisRightEnable(false)
                        .setDrawGridLines(false)
                        .setScaleEnabled(true)
                        .setDoubleTapToZoomEnabled(false)
                        .setDescriptionEnable(false)
                        .setPinchZoom(false)
                        .setBarWidth(0.6f)
                        .setDurationMillis(2000)
                        .setEasing(Easing.EaseInOutExpo)
                        .setBarColor(Color.parseColor("#3ABEF1"))
                        .setXValueEnable(true)
                        .build();
            }
        } else {
            // Indexes the list directly with the adapter position. Because the header takes
            // position 0, list element 0 is never bound as an exam row.
            MyTest bean = list.get(position);
            TextView title = (TextView) holder.getView(R.id.tv_title);
            TextView time = (TextView) holder.getView(R.id.tv_time);
            TextView score = (TextView) holder.getView(R.id.tv_score);
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            // A new child adapter is created on each bind and fed this exam's subjectInfo.
            MyTestChildAdapter myTestChildAdapter = new MyTestChildAdapter(context);

            title.setText(bean.examName);
            score.setText(bean.sumScore);
            // examTime is treated as a number of milliseconds held in a string. It is parsed to a
            // Long for DateUtils.formatDate only when it is non-empty.
            if (!TextUtils.isEmpty(bean.examTime)) {
                time.setText(DateUtils.formatDate(Long.valueOf(bean.examTime)));
            }
            recyclerView.setAdapter(myTestChildAdapter);
            myTestChildAdapter.refreshData(bean.subjectInfo);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 2;
    }

    @Override
    public int getLayout(int viewType) {
        if (viewType == 1) {
            return R.layout.layout_my_test_head;
        } else {
            return R.layout.adapter_my_test;
        }
    }
}
