/*
 * Screen for picking subjects from a list passed in by the caller. The list arrives as a
 * serializable extra, is shown in a RecyclerView through SubjectListAdapter, and the confirm text
 * in the top bar returns the adapter's current selection. The result goes back on the same intent,
 * under the same key, with RESULT_OK, and the screen then finishes.
 */
package com.cx.xxx.zdjyyyx.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.bean.me.Subject;
import com.cx.xxx.zdjyyyx.eventbus.EventCenter;
import com.cx.xxx.zdjyyyx.netstatus.NetUtils;
import com.cx.xxx.zdjyyyx.ui.adapter.me.SubjectListAdapter;
import com.cx.xxx.zdjyyyx.ui.base.BaseActivity;
import com.cx.xxx.zdjyyyx.ui.base.BaseAppCompatActivity;

import java.io.Serializable;
import java.util.List;

public class SubjectChooseActivity extends BaseActivity {

    public static final String GROWTH_RECORD_TYPE = "growth_record_type";

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SubjectListAdapter adapter;

    /**
     * Unchecked cast from the "subject_list" extra; if that key is absent the list is null and is
     * passed to the adapter as is.
     */
    List<Subject> list;

    @Override
    protected void getBundleExtras(Bundle extras) {
        list = (List<Subject>) extras.getSerializable("subject_list");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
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
    protected boolean isBindEventBusHere() {
        return false;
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

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("添加学科");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.color_822887));
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setText("确定");

        // The adapter is given the screen width along with the context. The list is loaded only
        // after the adapter is attached to the RecyclerView.
        adapter = new SubjectListAdapter(mContext, mScreenWidth);
        recyclerView.setAdapter(adapter);
        adapter.refresh(list);

    }


    @OnClick({R.id.topbar_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_text:
                // The starting intent is reused as the result, so any extras it carried go back to
                // the caller along with the selection.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                // The selection replaces "subject_list", the key used for input, so the caller
                // reads input and output under one name. The cast throws if getSelectList does not
                // return a Serializable list.
                bundle.putSerializable("subject_list", (Serializable) adapter.getSelectList());
                intent.putExtras(bundle);
                // RESULT_OK is set only on this path; leaving by back skips setResult entirely.
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
