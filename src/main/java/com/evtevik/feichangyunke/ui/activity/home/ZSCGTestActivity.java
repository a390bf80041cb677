/*
 * Shows a checkpoint's open period and answer time from the extras. The start button opens
 * ZSCGDetailActivity only when the current time lies inside that period, then closes this page.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Start page of one knowledge checkpoint. It shows the open period and the answer time, and the
 * start button opens ZSCGDetailActivity with the checkpoint id and its time limit.
 */
public class ZSCGTestActivity extends BaseActivity {

    TextView topbarTitle;
    TextView tvTime;
    TextView tvAnswerTime;
    TextView tvStart;

    String eid;
    String stime;
    String etime;
    /**
     * The answer time in seconds, as text: ZSCGDetailActivity reads it the same way.
     */
    String finishTime;

    @Override
    protected void getBundleExtras(Bundle extras) {
        eid = extras.getString("eid");
        // stime and etime default to empty text, which parse turns into null, so a missing bound
        // is simply not checked.
        stime = extras.getString("stime", "");
        etime = extras.getString("etime", "");
        finishTime = extras.getString("finishTime", "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_zscg_test;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle = findViewById(R.id.topbar_title);
        tvTime = findViewById(R.id.tv_time);
        tvAnswerTime = findViewById(R.id.tv_answer_time);
        tvStart = findViewById(R.id.tv_start);
        topbarTitle.setText("知识闯关");
        tvTime.setText(String.format("闯关时间：%s 至 %s", stime, etime));
        try {
            // Shows whole minutes by integer division: "600" gives 10 minutes and "90" gives 1.
            // Text that is not a number, including empty text, is shown as it is.
            tvAnswerTime.setText(String.format("答题时长：%d分钟", Long.valueOf(finishTime) / 60));
        } catch (NumberFormatException e) {
            tvAnswerTime.setText("答题时长：" + finishTime);
        }
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                Date begin = parse(stime);
                Date end = parse(etime);
                // Each bound is checked only when it parsed, so with only etime readable the
                // button works until that moment.
                if ((begin != null && now < begin.getTime()) || (end != null && now > end.getTime())) {
                    showToast("不在闯关时间内!");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("eid", eid);
                bundle.putString("title", "知识闯关");
                bundle.putString("finishTime", finishTime);
                readyGo(ZSCGDetailActivity.class, bundle);
                // Finishing here keeps the start page off the back stack once the checkpoint is
                // under way.
                finish();
            }
        });
    }

    /**
     * Null when the text is not a "yyyy-MM-dd HH:mm:ss" time: the period is then not checked.
     */
    private Date parse(String time) {
        try {
            // A new formatter is made per call. parse reads from the start of the text, so
            // anything after the seconds is ignored rather than rejected.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
