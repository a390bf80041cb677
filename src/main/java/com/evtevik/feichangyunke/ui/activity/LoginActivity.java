/*
 * Login screen with two modes held in the type field: "1" for phone plus SMS code and "2" for
 * account plus password. Tab clicks go through onClick, which calls setselect to reset both tabs
 * and then shows the chosen tab's rows, hint, input type and length limit. The account text typed
 * in each mode is remembered in tel_info or user_info and restored when that tab is chosen again.
 * The code button starts a 60-second countdown and requests a code, and the login button checks
 * the inputs and posts to the code or password endpoint. A 200 reply saves the token, user id and
 * first school through FileUtil and MyApplication, opens SchoolActivity and finishes this screen.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.LoginEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_tocode)
    TextView tvTocode;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_topwd)
    TextView tvTopwd;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_xy)
    TextView tv_xy;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.et_cdoe)
    EditText etCdoe;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.cb_xy)
    CheckBox cb_xy;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    /**
     * Current mode: "1" is code login and "2" is password login. It decides which checks onClick
     * runs, which endpoint is called, and whether the account watcher writes to tel_info or
     * user_info.
     */
    String type = "1";
    /**
     * Created in initViewsAndEvents and cancelled in onDestroy; its finish is what makes the code
     * button clickable again after a request.
     */
    CountDownTimer countDownTimer;
    /**
     * Last account text typed in each mode, so switching tabs brings back what the user had typed
     * there; both start empty.
     */
    String tel_info = "", user_info = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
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
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate, and any exception from the request is
        // dropped so the screen still opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to tvGetCode after the activity is gone; the
        // null check covers a destroy that happens before initViewsAndEvents ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    @Override
    protected void initViewsAndEvents() {

        // Counts 60 s in 1 s steps, and each tick shows whole seconds by integer division, e.g.
        // 42,700 ms left gives "42s后重试". onFinish restores the label and makes the button
        // clickable without re-checking the phone length.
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
                // Length over 10 means at least 11 characters, which under the 11-character filter
                // of code mode is a full phone number.
                tvGetCode.setClickable(s.length() > 10);
            }
        });
        tvGetCode.setClickable(false);
        // setselect puts both tabs into the unselected state; the lines after it select the code
        // tab, which matches the default type "1".
        setselect();
        Typeface tf = Typeface.defaultFromStyle(Typeface.BOLD);//设置字体为加粗体
        tvTocode.setTypeface(tf);
        llCode.setVisibility(View.VISIBLE);
        tv1.setVisibility(View.VISIBLE);
        tv_tips.setVisibility(View.VISIBLE);
    }

    /**
     * Gives both tabs the unselected look, hides both input rows, rebuilds the agreement link
     * text, and resets the account field and the code button to code-mode settings (greyed,
     * unclickable). Callers must then turn on the chosen tab's own views.
     */
    private void setselect() {
        tvTocode.getPaint().setFakeBoldText(false);
        tvTopwd.getPaint().setFakeBoldText(false);
        tvTocode.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvTopwd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv1.setVisibility(View.INVISIBLE);
        tv2.setVisibility(View.INVISIBLE);
        llPwd.setVisibility(View.GONE);
        llCode.setVisibility(View.GONE);

        // The span offsets are fixed character positions in tv_xy's text: 9 to 19 opens
        // XieYiActivity and 20 to the end opens YinSiXieYiActivity. The text must therefore be at
        // least 20 characters long, or setSpan throws.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(tv_xy.getText().toString());
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //用户协议
                Intent intent = new Intent(mContext, XieYiActivity.class);
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_822887));// 设置连接文本颜色
                ds.setUnderlineText(false); // 连接文本无下划线
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //隐私政策
                Intent intent = new Intent(mContext, YinSiXieYiActivity.class);
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_822887));// 设置连接文本颜色
                ds.setUnderlineText(false); // 连接文本无下划线
            }
        };
        spannableString.setSpan(userAgreementSpan, 9, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, 20, tv_xy.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_xy.setText(spannableString);
        // LinkMovementMethod routes touches on tv_xy to the clickable spans; without it the spans
        // would only change how the text looks.
        tv_xy.setMovementMethod(LinkMovementMethod.getInstance());

        etTel.setHint("请输入手机号");
        etTel.setInputType(InputType.TYPE_CLASS_NUMBER);
        tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        tvGetCode.setClickable(false);
        // Code mode limits the account to 11 characters; the password tab replaces this with a
        // 16-character limit.
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        etTel.setFilters(filters);
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fewer than 11 characters greys the code button and blocks clicks, while 11 or
                // more shows it in the link colour and allows clicks. Both watchers run on each
                // edit and agree on this threshold.
                if (s.length() < 11) {
                    tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    tvGetCode.setClickable(false);
                } else {
                    tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_822887));
                    tvGetCode.setClickable(true);
                }

                // The text is stored under the current mode, so type has to be set before any
                // setText that restores a mode's saved text.
                if (type.equals("1")) {
                    tel_info = s.toString();
                } else {
                    user_info = s.toString();
                }
            }
        });
    }

    @OnClick({R.id.login, R.id.tv_tocode, R.id.tv_topwd, R.id.tv_xy, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // An empty account shows a toast worded for the current mode. Otherwise the
                // countdown starts and the button is disabled before the request is sent, so
                // further taps are blocked for 60 s.
                if (TextUtils.isEmpty(etTel.getEditableText().toString())) {
                    if (type.equals("1")) {
                        showToast("请输入手机号!");
                    } else {
                        showToast("请输入用户名或手机号!");
                    }
                    return;
                }
                countDownTimer.start();
                tvGetCode.setClickable(false);
                getCode(etTel.getEditableText().toString());
                break;
            // Switches to code mode. type becomes "1" before setText(tel_info), so the watcher
            // stores the restored text back into tel_info and not into user_info.
            case R.id.tv_tocode:
                setselect();
                Typeface tf = Typeface.defaultFromStyle(Typeface.BOLD);//设置字体为加粗体
                tvTocode.setTypeface(tf);
                tv1.setVisibility(View.VISIBLE);
                llCode.setVisibility(View.VISIBLE);
                tv_tips.setVisibility(View.VISIBLE);
                type = "1";
                etTel.setHint("请输入手机号");
                etTel.setInputType(InputType.TYPE_CLASS_NUMBER);
                etTel.setText(tel_info);
                InputFilter[] filters = {new InputFilter.LengthFilter(11)};
                etTel.setFilters(filters);
                break;
            // Switches to password mode: the tips are hidden, the password row is shown, and the
            // account field takes free text up to 16 characters, refilled from user_info.
            case R.id.tv_topwd:
                setselect();
                Typeface tft = Typeface.defaultFromStyle(Typeface.BOLD);//设置字体为加粗体
                tvTopwd.setTypeface(tft);
                tv2.setVisibility(View.VISIBLE);
                tv_tips.setVisibility(View.GONE);
                type = "2";
                llPwd.setVisibility(View.VISIBLE);
                etTel.setHint("请输入用户名或手机号");
                etTel.setInputType(InputType.TYPE_CLASS_TEXT);
                etTel.setText(user_info);
                InputFilter[] filter = {new InputFilter.LengthFilter(16)};
                etTel.setFilters(filter);
                break;
            case R.id.tv_xy:
                //隐私政策
                readyGo(YinSiXieYiActivity.class);
                break;
            // Checks run in order (agreement box, account, then the field the current mode needs),
            // so only the first missing item is reported. When all pass, type decides between
            // loginCode and loginPwd.
            case R.id.login:
                if (!cb_xy.isChecked()) {
                    showToast("请勾选用户注册协议和隐私政策");
                    return;
                }
                String tel = etTel.getEditableText().toString();
                String pwd = etPwd.getEditableText().toString();
                String code = etCdoe.getEditableText().toString();
                if (TextUtils.isEmpty(tel)) {
                    showToast("请输入账号!");
                    return;
                }
                if (type.equals("2") && TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码!");
                    return;
                }
                if (type.equals("1") && TextUtils.isEmpty(code)) {
                    showToast("请输入验证码!");
                    return;
                }
                switch (type) {
                    case "1":
                        loginCode(tel, code);
                        break;
                    case "2":
                        loginPwd(tel, pwd);
                        break;
                }
                break;
        }
    }

    /**
     * Posts phone and code while a loading dialog is shown. On code 200 it stores user_id and
     * token through FileUtil and sets MyApplication.TOKEN; if at least one school came back, only
     * the first one's ids, name and logo URL are kept. It then opens SchoolActivity and finishes,
     * so Back does not return here. Any other code shows the server's msg, and a transport error
     * only hides the dialog.
     */
    void loginCode(String tel, String code) {
        showLoadingDialog("");
        HttpParams params = new HttpParams();
        params.put("phone", tel);
        params.put("code", code);
        OkGoUtils.post("loginCode", "https://api.school-app.example/bsyx/api/loginByPhoneCode", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                LoginEntry loginEntry = JSonUtil.pramLogin(response.body());
                if (loginEntry.commEntry.code == 200) {
                    FileUtil.saveString(mContext, "user_id", loginEntry.studentId);
                    FileUtil.saveString(mContext, "token", loginEntry.token);
                    MyApplication.TOKEN = loginEntry.token;
                    if (loginEntry.schools.size() > 0) {
                        MyApplication.IDS = loginEntry.schools.get(0).ids;
                        FileUtil.saveString(mContext, "ids", MyApplication.IDS);
                        FileUtil.saveString(mContext, "schoolname", loginEntry.schools.get(0).name);
                        FileUtil.saveString(mContext, "schoolurl", loginEntry.schools.get(0).logoUrl);
                    }
                    readyGo(SchoolActivity.class);
                    LoginActivity.this.finish();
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

    /**
     * Same flow as loginCode, except the password is sent in place of the code and a different
     * endpoint is called; the reply is parsed and stored the same way.
     */
    void loginPwd(String tel, String pwd) {
        showLoadingDialog("");
        HttpParams params = new HttpParams();
        params.put("phone", tel);
        params.put("password", pwd);
        OkGoUtils.post("loginCode", "https://api.school-app.example/bsyx/api/loginByPhone", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                LoginEntry loginEntry = JSonUtil.pramLogin(response.body());
                if (loginEntry.commEntry.code == 200) {
                    FileUtil.saveString(mContext, "user_id", loginEntry.studentId);
                    FileUtil.saveString(mContext, "token", loginEntry.token);
                    MyApplication.TOKEN = loginEntry.token;

                    if (loginEntry.schools.size() > 0) {
                        MyApplication.IDS = loginEntry.schools.get(0).ids;
                        FileUtil.saveString(mContext, "ids", MyApplication.IDS);
                        FileUtil.saveString(mContext, "schoolname", loginEntry.schools.get(0).name);
                        FileUtil.saveString(mContext, "schoolurl", loginEntry.schools.get(0).logoUrl);
                    }
                    readyGo(SchoolActivity.class);
                    LoginActivity.this.finish();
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


    /**
     * Requests an SMS code for the phone. The reply body is not read, and both outcomes only hide
     * the loading dialog; the caller has already started the countdown.
     */
    void getCode(String tel) {
        HttpParams params = new HttpParams();
        params.put("phone", tel);
        OkGoUtils.post("getCode", "https://api.school-app.example/bsyx/api/getLoginCode", params, null, new StringCallback() {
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

    /**
     * Fetches the privacy agreement. When the reply has code 200 and a non-empty value1, it opens
     * BaseWebActivity with value1 as the URL and an empty title.
     */
    void getprivacyAgreement() {
        showLoadingDialog("");
        HttpParams params = new HttpParams();
        OkGoUtils.get("getprivacyAgreement", "http://api.school-app.example/bsyx/api/privacyAgreement", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramXY(response.body());
                if (commEntry.code == 200 && !TextUtils.isEmpty(commEntry.value1)) {
                    Intent intent = new Intent(mContext, BaseWebActivity.class);
                    intent.putExtra("BUNDLE_KEY_TITLE", "");
                    intent.putExtra("BUNDLE_KEY_URL", commEntry.value1);
                    mContext.startActivity(intent);
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }
}
