/*
 * Account screen that shows the student's name and phone, fetched by getInfo when
 * initViewsAndEvents runs, and opens edit screens from three entries. A tap on tv_1 starts the
 * name editor for a result with request code 256, and onActivityResult writes a returned non-empty
 * name into tvName without refetching. tv_2 and tv_3 start the phone and password screens with
 * type "1", and the password screen also receives the shown phone. The annotated view fields are
 * filled by ZhanghuAnQuanctivity_ViewBinding.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.xxx.zdjyyyx.R;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.bean.UserInfoEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class ZhanghuAnQuanctivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.evtevik.feichangyunke.R.id.tv_name)
    TextView tvName;
    @BindView(com.evtevik.feichangyunke.R.id.tv_tel)
    TextView tvTel;


    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_zhaq;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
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
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Sets the top bar title, then requests the profile; the name and phone labels keep their
        // current text until a successful response arrives.
        topbarTitle.setText("账户安全");


        getInfo();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
        try {
            // Portrait is requested before super.onCreate, and any exception from that request is
            // swallowed so the activity is still created.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }



    /**
     * Issues a GET with empty parameters and updates the labels asynchronously in the callback.
     * Nothing is cached, so each call refetches.
     */
    void getInfo() {
        HttpParams httpParams = new HttpParams();
        OkGoUtils.get("getInfo", "http://app001.example/bsyx/api/basicInformation", httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // The loading dialog is hidden on both success and error. On success, the labels
                // change only when commEntry.code is 200, so any other code leaves them as they
                // were.
                hideLoadingDialog();
                UserInfoEntry entry = JSonUtil.pramUserInfo(response.body());
                if (entry.commEntry.code == 200) {
                    tvName.setText(entry.studentName);
                    // A missing phone can arrive either empty or as the literal text "null"; both
                    // cases show the placeholder "去绑定" in place of a number.
                    if (TextUtils.isEmpty(entry.studentPhone) || entry.studentPhone.equals("null")) {
                        tvTel.setText("去绑定");
                    } else {
                        tvTel.setText(entry.studentPhone);

                    }

                }

            }

            @Override
            public void onError(Response<String> response) {
                // On failure, neither label changes; only the dialog is hidden after the
                // callback's default handling.
                super.onError(response);
                hideLoadingDialog();
            }
        });

    }

    /**
     * Only tv_1..tv_3 are handled; any other id matches no case and does nothing.
     */
    @OnClick({com.evtevik.feichangyunke.R.id.tv_1, com.evtevik.feichangyunke.R.id.tv_2, com.evtevik.feichangyunke.R.id.tv_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.evtevik.feichangyunke.R.id.tv_1:
                // Request code 256 is matched in onActivityResult to pick up the edited name.
                readyGoForResult(UpdateNameActivity.class, 256);
                break;
            case com.evtevik.feichangyunke.R.id.tv_2:
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                readyGo(UpdatePhoneActivity.class, bundle);
                break;
            case com.evtevik.feichangyunke.R.id.tv_3:
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "1");
                // The phone is passed only when the label holds more than three characters. The
                // three-character placeholder "去绑定" has length 3 and so sends an empty tel, while
                // an 11-digit number is sent as is.
                String s = "";
                if (tvTel.getText().length() > 3) {
                    s = tvTel.getText().toString();
                }
                bundle1.putString("tel", s);
                readyGo(UpdatePwd2Activity.class, bundle1);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass. A cancelled editor, another request code or a null intent
        // leaves tvName untouched, and so does an empty returned name.
        if (resultCode == RESULT_OK && requestCode == 256 && data != null) {
            String name = data.getStringExtra("name");
            if (!TextUtils.isEmpty(name))
                tvName.setText(name);

        }

    }
}
