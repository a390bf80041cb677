/*
 * Shows a list of subjects for the user to choose from and returns the chosen ones to the caller.
 * The list arrives as a Serializable extra under "subject_list". getBundleExtras must store it
 * before initViewsAndEvents passes it to the SubjectListAdapter. Tapping the top-bar confirm text
 * puts the adapter's selection back under the same key, sets RESULT_OK and closes the screen.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.Subject;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.me.SubjectListAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;

import java.io.Serializable;
import java.util.List;

public class SubjectChooseActivity extends BaseActivity {

    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Comes straight from the intent extras; if the extra is absent it is null and is passed to
     * adapter.refresh unchanged.
     */
    List<Subject> list;
    private SubjectListAdapter adapter;
    public static final String GROWTH_RECORD_TYPE = "growth_record_type";


    @Override
    protected void getBundleExtras(Bundle extras) {
        // This is an unchecked cast, so the caller must put a List of Subject that is Serializable
        // under "subject_list".
        list = (List<Subject>) extras.getSerializable("subject_list");
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("添加学科");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setText("确定");
        adapter = new SubjectListAdapter(mContext, mScreenWidth);
        recyclerView.setAdapter(adapter);
        adapter.refresh(list);
    }

    @OnClick({com.cx.xxx.zdjyyyx.R.id.topbar_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_text:
                // The launching intent is reused as the result. Its other extras therefore go back
                // too, and the selection replaces "subject_list", the same key the caller sent.
                Intent in = getIntent();
                Bundle mbundle = new Bundle();
                // The cast requires getSelectList to return a list type that is Serializable, such
                // as ArrayList; otherwise this line throws ClassCastException.
                mbundle.putSerializable("subject_list", (Serializable) adapter.getSelectList());
                in.putExtras(mbundle);
                setResult(Activity.RESULT_OK, in);
                finish();
                break;
        }
    }


    /**
     * The remaining overrides turn off the translucent status bar, EventBus registration and
     * custom transitions, and they ignore network and event callbacks.
     */
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
