/*
 * Report screen where the user picks one reason from a three-column grid and writes free text. The
 * top-bar submit button sends both in a videoReport request. The grid comes from a string array
 * resource with the first entry preselected, so type has a value before any tap, and a text
 * watcher keeps a length counter in step with the input. Submit shows a loading dialog that both
 * network callbacks hide. A 200 response shows a tips dialog whose confirm closes the screen; any
 * other code shows the server message as a toast.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.ReportInfoType;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.ReportInfoAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 视频报告
 */

public class ReportActivity extends BaseActivity {
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_info)
    EditText etInfo;
    /**
     * Owns the grid's list; the click handler edits its items in place and then refreshes the
     * grid.
     */
    ReportInfoAdapter adapter;

    // name of the selected report type
    String type;

    /**
     * Settings read by the base activity: no EventBus binding, and a translucent status bar.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_report;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("举报");

        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setText("提交");

        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit; with 12 characters typed the counter reads 12/300.
                tvCount.setText(String.format("%d/300", s.length()));
            }
        });

        // Three columns per row; the adapter also receives mScreenWidth from the base activity.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new ReportInfoAdapter(mContext, mScreenWidth);
        adapter.setOnItemClickListener(new ReportInfoAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Single choice: every item is unchecked before the tapped one is checked, so
                // tapping position 2 leaves only item 2 checked and type holds its name.
                for (ReportInfoType type : adapter.getList()) {
                    type.setCheck(false);
                }
                ReportInfoType info = adapter.getList().get(position);
                info.setCheck(true);
                type = info.getName();
                // The whole grid is redrawn because the item that was checked before may be
                // anywhere in it.
                adapter.notifyDataSetChanged();
            }
        });


        String[] strings = getResources().getStringArray(R.array.report_list);
        List<ReportInfoType> list1 = new ArrayList<>();
        for (String string : Arrays.asList(strings)) {
            list1.add(new ReportInfoType(string, false));
        }
        // Requires a non-empty report_list array, since an empty one throws here. Preselecting
        // item 0 means a submit without any tap still sends a reason.
        list1.get(0).setCheck(true);
        type = list1.get(0).getName();
        adapter.refresh(list1);
        rv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The portrait lock is requested before the base onCreate runs, and any exception from it
        // is ignored so creation continues.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Extras, events and network changes are all ignored on this screen.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * No custom transition, so the mode is null, and there is no loading target view.
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    protected void onPubEvent(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }


    @OnClick({com.cx.xxx.zdjyyyx.R.id.topbar_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_text://提交
                // The loading dialog opened here is closed by videoReport's success or error
                // callback.
                showLoadingDialog("");
                videoReport();
                break;
        }
    }


    void videoReport() {
        HttpParams params = new HttpParams();
        // type is the selected reason's name; content is sent as typed and may be empty.
        params.put("type", type);
        params.put("content", etInfo.getText().toString());
        OkGoUtils.get("videoReport", "http://app.example/api/videoReport", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                // pramCommJson turns the body into code and msg, and only code 200 counts as
                // success.
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 200) {

                    MyDialog.showTipsDidalog(mContext, "提交成功", "感谢为共建健康和谐网络学习环境贡献力量",
                            "知道啦", new MyDialog.OnAlertViewClickListener() {
                                @Override
                                public void confirm(String reasion) {
                                    // Confirming the tips dialog closes the report screen; cancel
                                    // leaves it open.
                                    finish();
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                } else {
                    showToast(commEntry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Only the loading dialog is closed, with no message shown, and the screen stays
                // open so the user can submit again.
                super.onError(response);
                hideLoadingDialog();
            }
        });

    }
}
