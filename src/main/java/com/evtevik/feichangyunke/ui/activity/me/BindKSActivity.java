/*
 * Shows the exam-binding page with only its title set. The title view comes through @BindView, so
 * it must be bound before initViewsAndEvents runs.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.widget.TextView;

import butterknife.BindView;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity;

/**
 * Exam binding screen opened from MyKaoShiActivity's confirm button. It shows only its title.
 */
public class BindKSActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;

    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_bindks;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("绑定考试");
    }
}
