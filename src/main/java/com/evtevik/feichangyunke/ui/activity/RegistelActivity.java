/*
 * Logs in with a phone number and an SMS code. A valid-length number enables the code button, and
 * a tap on it starts a 60-second countdown that relabels and locks the button. Submitting requires
 * the agreement checkbox and posts phone and code. On a reply code of 200, the user id, the token
 * and the first school's data are stored. SchoolActivity is then opened with isLogin set, and this
 * screen finishes.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.LoginEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class RegistelActivity extends BaseActivity {

    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    /**
     * Created in initViewsAndEvents and cancelled in onDestroy, so its callbacks stop once the
     * activity is gone.
     */
    CountDownTimer countDownTimer;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_cdoe)
    EditText etCdoe;
    @BindView(R.id.cb_xy)
    CheckBox cb_xy;
    @BindView(R.id.tv_xy)
    TextView tv_xy;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_regist_tel;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // The timer runs for 60000 ms and ticks every 1000 ms; millisUntilFinished / 1000
        // truncates, so 45300 ms shows "45s后重试". onFinish restores the label and makes the button
        // clickable again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(String.format("%ds后重试", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        };
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button becomes clickable only at 11 or more characters; an 11-digit number
                // enables it and 10 digits keep it off.
                if (s.length() > 10) {
                    tvGetCode.setClickable(true);
                } else {
                    tvGetCode.setClickable(false);
                }
            }
        });
        // The button starts disabled until the watcher sees enough digits.
        tvGetCode.setClickable(false);

        // The span colours characters 9 to 18 of tv_xy's text without an underline; setSpan throws
        // IndexOutOfBoundsException if that text is shorter than 19 characters.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tv_xy.getText().toString());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intent intent = new Intent(mContext, XieYiActivity.class);
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_822887));
                ds.setUnderlineText(false);
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, 9, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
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
    protected void onResume() {
        super.onResume();

    }
    @Override
    protected void onDestroy() {
        // Cancelling here keeps onTick and onFinish from touching views after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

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
    /**
     * Butter Knife routes taps on the agreement text, the code button and the login button to this
     * method.
     */
    @OnClick({R.id.login, R.id.tv_get_code, R.id.tv_xy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_xy:
                readyGo(YinSiXieYiActivity.class);
                break;
            case R.id.tv_get_code:
                // Only emptiness is checked here; the 11-character rule is enforced only through
                // the button's clickability.
                if (!TextUtils.isEmpty(etTel.getEditableText().toString())) {
                    // The countdown starts before the request is sent and runs whatever the reply
                    // turns out to be.
                    countDownTimer.start();
                    tvGetCode.setClickable(false);
                    getCode(etTel.getEditableText().toString());
                } else {
                    showToast("请输入手机号!");
                }
                break;
            case R.id.login:
                // Login stops here with a toast until the agreement box is ticked.
                if (!cb_xy.isChecked()){
                    showToast("请勾选用户注册协议");
                    return;
                }
                etPwd.getEditableText().toString();
                loginCode(etTel.getEditableText().toString(), etCdoe.getEditableText().toString());
                break;
        }
    }
    @Override
    protected void getBundleExtras(Bundle extras) {

    }
    /**
     * Posts the phone number for a code; both callbacks only hide the loading dialog and the reply
     * body is not read.
     */
    void getCode(String phone) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        OkGoUtils.post("getCode", "https://app.edu-service.example/bsyx/api/getLoginCode", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    void loginCode(String phone, String code) {
        // The dialog is shown before posting and hidden in both callbacks, whether the request
        // succeeds or fails.
        showLoadingDialog("");
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("code", code);
        OkGoUtils.post("loginCode", "https://app.edu-service.example/bsyx/api/loginByPhoneCode", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                // A code of 200 in the parsed commEntry marks success; any other code shows the
                // server's msg as a toast.
                LoginEntry loginEntry = JSonUtil.pramLogin(response.body());
                if (loginEntry.commEntry.code == 200) {
                    // The user id and token are persisted, and the token is also kept in the
                    // static MyApplication.TOKEN.
                    FileUtil.saveString(mContext, "user_id", loginEntry.studentId);
                    FileUtil.saveString(mContext, "token", loginEntry.token);
                    MyApplication.TOKEN = loginEntry.token;
                    // Only the first school is used; with an empty list the ids, school name and
                    // logo saved earlier are left untouched.
                    if (loginEntry.schools.size() > 0) {
                        MyApplication.IDS = loginEntry.schools.get(0).ids;
                        FileUtil.saveString(mContext, "ids", MyApplication.IDS);
                        FileUtil.saveString(mContext,"schoolname",loginEntry.schools.get(0).name);
                        FileUtil.saveString(mContext,"schoolurl",loginEntry.schools.get(0).logoUrl);

                    }
                    // isLogin=true makes SchoolActivity show its login button instead of moving on
                    // by timer.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isLogin", true);
                    readyGo(SchoolActivity.class, bundle);
                    // Finishing removes this screen, so Back from the next screen does not return
                    // to it.
                    finish();
                } else {
                    showToast(loginEntry.commEntry.msg);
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
