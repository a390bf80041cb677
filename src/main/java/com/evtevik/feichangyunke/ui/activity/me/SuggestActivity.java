/*
 * Lets the user type feedback text and send it to a server endpoint as one GET parameter.
 * initViewsAndEvents sets the top bar title, shows a right-side text button and attaches a
 * TextWatcher that keeps a character counter beside the input. A click on that button reaches
 * onViewClicked through the generated view binding, shows a loading dialog and calls videoReport.
 * Its callbacks hide the dialog, then either show a success dialog that can close the screen or
 * toast the server message.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

/**
 * The views below are assigned by SuggestActivity_ViewBinding, so they stay null until that
 * binding is built and are nulled again by its unbind.
 */
public class SuggestActivity extends BaseActivity {

    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.et_info)
    EditText etInfo;

    @BindView(R.id.tv_count)
    TextView tvCount;


    @Override
    protected boolean isBindEventBusHere() {
        return false;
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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_suggest;
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Turns the right top-bar text into a visible submit button in the button color, next to
        // the feedback title.
        topbarTitle.setText("意见反馈");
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
            public void afterTextChanged(Editable editable) {
                // The counter is rebuilt from the whole Editable after every edit, so 12 typed
                // characters show "12/300". The 300 is fixed text, and nothing in this watcher
                // stops input past it.
                tvCount.setText(String.format("%d/300", editable.length()));

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Locks the screen to portrait. Any exception from this request is swallowed so that
            // super.onCreate still runs.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @OnClick({com.cx.xxx.zdjyyyx.R.id.topbar_right_text})
    public void onViewClicked(View view) {
        // Only the submit text is bound to this method, so this check is the only branch. The
        // loading dialog shown here is hidden by either videoReport callback.
        if(view.getId()==com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
        {
            showLoadingDialog("");
            videoReport();
        }
    }


    void videoReport()
    {
        // The input is sent exactly as typed, including an empty string, under the key "content".
        HttpParams params=new HttpParams();
        params.put("content",etInfo.getText().toString());
        OkGoUtils.get("videoReport","http://api.example/bsyx/api/videoReport",params,null,new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry=JSonUtil.pramCommJson(response.body());
                // Only code 200 counts as success. The dialog's confirm closes this screen and
                // cancel leaves it open. Any other code toasts the server's msg and keeps the text
                // so it can be sent again.
                if(commEntry.code==200)
                {
                    MyDialog.showTipsDidalog(mContext, null, "提交成功", "知道啦", new MyDialog.OnAlertViewClickListener() {
                        @Override
                        public void confirm(String content) {
                            SuggestActivity.this.finish();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                else
                    showToast(commEntry.msg);
            }

            @Override
            public void onError(Response<String> response) {
                // On a network or HTTP failure the dialog is hidden with no message of its own,
                // and the typed text stays in place.
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }
}
