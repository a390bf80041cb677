/*
 * Lets the user enter a new display name and send it to the server. initViewsAndEvents sets up the
 * top bar and shows its right-hand text as the submit button. Taps on that button and on the clear
 * icon both reach onViewClicked through the view binding. A non-empty name is posted by updateInfo
 * while a loading dialog is shown. On a 200 reply the activity returns RESULT_OK with the name
 * under the "name" extra and finishes, so a caller that wants the new name must start it for a
 * result.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

/**
 * 设置用户名
 */
public class UpdateNameActivity extends BaseActivity {


    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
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
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_updetename;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("设置用户名");
        topbar_right_text.setText("完成");
        // The right-hand text is the only submit control on this screen, so it is coloured and
        // made visible here.
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext,R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);

    }



    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onPubEvent(EventCenter center) {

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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {



        // Orientation is requested before super.onCreate, and any exception from the request is
        // swallowed, so creation always goes on to super.onCreate.
        try {
            //强制竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }

        super.onCreate(savedInstanceState);
    }
    @OnClick({R.id.iv_colse, com.cx.xxx.zdjyyyx.R.id.topbar_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_colse:
                // Clears the field only; nothing is sent.
                etName.setText("");
                break;
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_text:
                String name = etName.getEditableText().toString();
                // An empty field shows the field's own hint as the toast, so the hint doubles as
                // the error text. Whitespace-only input is not empty here and is sent as it is.
                if (TextUtils.isEmpty(name)) {
                    showToast(etName.getHint().toString());
                    return;
                }
                // Both the success and the error callback of updateInfo dismiss this dialog, so
                // every outcome of the request closes it.
                showLoadingDialog("");
                updateInfo(name);
                break;
        }
    }
    void updateInfo(String name) {

        HttpParams httpParams = new HttpParams();
        // The request carries the name as s_name and a fixed type of "1".
        httpParams.put("s_name", name);
        httpParams.put("type", "1");
        OkGoUtils.post("updateInfo", "http://app.example/bsyx/api/updateBasicInformation", httpParams,null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
              hideLoadingDialog();
                CommEntry entry = JSonUtil.pramCommJson(response.body());
                // Only code 200 counts as success: the name goes back to the caller in the result
                // intent and the screen closes. Any other code keeps the screen open and shows the
                // server's msg.
                if (entry.code == 200) {
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast(entry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }
}
