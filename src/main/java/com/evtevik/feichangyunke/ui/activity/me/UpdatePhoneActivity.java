/*
 * Changes the phone number bound to the account in two passes through the same activity, chosen by
 * the "type" extra. With type "1" the user enters a number, and the next-step button restarts this
 * activity with type "2" and that number, closing the first instance. With type "2" a code is
 * requested for the number at once, and a 60-second countdown locks the resend button. The done
 * button posts the number, code and new password through setPwd. A 200 reply leads to disList,
 * which stores theme data from the first discover entry and then opens MainActivity.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

/**
 * 设置手机号
 */
public class UpdatePhoneActivity extends BaseActivity {

    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.et_cdoe)
    EditText etCdoe;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    /**
     * The timer is created in initViewsAndEvents and cancelled in onDestroy. type and tel come
     * from the launch extras, and tel is the number every request below uses.
     */
    CountDownTimer countDownTimer;
    String type, tel;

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

        // type  1 输入手机号  2 输入验证码和密码
        type = extras.getString("type");
        // The extras must carry type, because initViewsAndEvents switches on it. tel is used only
        // on the type "2" path.
        tel = extras.getString("tel");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_updetephone;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("修改绑定手机号");

        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);

        // Counts down 60 s in 1 s steps. onTick shows whole seconds left by integer division, so
        // 45800 ms remaining shows 45. onFinish restores the label and makes the button clickable
        // again.
        countDownTimer = new CountDownTimer(60000, 1000) {

            //倒计时开始后，每1000毫秒（1秒）回调一次
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(String.format("%ds后重试", (millisUntilFinished / 1000)));
            }

            //倒计时结束后回调此方法
            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        };
        // A type other than "1" or "2" leaves both panels as the layout declares and gives the
        // top-bar button no text.
        switch (type) {
            case "1":
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                topbar_right_text.setText("下一步");
                break;
            case "2":
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                tv_tel.setText(String.format("请输入%s收到的短信验证码", replace(tel)));
                // The code is requested as soon as the screen opens. The button is locked before
                // the countdown starts, so no second request can be sent during the 60 s.
                getCode(tel);
                tvGetCode.setClickable(false);
                countDownTimer.start();
                topbar_right_text.setText("完成");
                break;
        }

    }

    /**
     * Masks all but the first three and last three characters with one asterisk each, keeping the
     * length. For "13812345678" (11 chars) it builds five asterisks and replaces indices 3 to 8,
     * giving "138*****678". Numbers of six characters or fewer are returned unchanged, since
     * nothing would be left to mask.
     */
    private String replace(String tel) {
        StringBuffer sb = new StringBuffer(tel);
        int l = sb.length();
        if (l > 6) {
            String str = "";
            for (int i = 0; i < l - 6; i++) {
                str += "*";
            }
            sb.replace(3, l - 3, str);
            return sb.toString();
        } else {
            return tel;
        }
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
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls from touching tvGetCode after the
        // views are gone.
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception from the orientation request is swallowed, so creation always reaches
        // super.onCreate.
        try {
            //强制竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }
    @OnClick({com.cx.xxx.zdjyyyx.R.id.topbar_right_text, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_text:
                if (type.equals("1")) {
                    // This local tel, read from the input, shadows the field, and it is what the
                    // next instance receives as its tel extra.
                    String tel = etTel.getEditableText().toString();
                    if (TextUtils.isEmpty(tel)) {
                        showToast(etTel.getHint().toString());
                        return;
                    }
                    // Only input shorter than 11 characters is rejected here; longer input passes
                    // on to the next step.
                    if (tel.length() < 11) {
                        showToast("请输入正确的手机号!");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    bundle.putString("tel", tel);
                    // Finishing after readyGo removes the type "1" screen, so going back from the
                    // code screen does not return to it.
                    readyGo(UpdatePhoneActivity.class, bundle);
                    finish();
                } else if (type.equals("2")) {
                    String code = etCdoe.getEditableText().toString();
                    String pwd = et_pwd.getEditableText().toString();
                    // The code is checked before the password, so an empty code is reported first.
                    // Each empty field shows its own hint as the message.
                    if (TextUtils.isEmpty(code)) {
                        showToast(etCdoe.getHint().toString());
                        return;
                    }
                    if (TextUtils.isEmpty(pwd)) {
                        showToast(et_pwd.getHint().toString());
                        return;
                    }
                    showLoadingDialog("");

                    // The field tel is sent, which is the number this instance received in its
                    // extras, not anything typed on this screen.
                    setPwd(tel,code,pwd);
                }
                break;
            case R.id.tv_get_code:
                // A resend shows the loading dialog, and getCode's callbacks close it.
                showLoadingDialog("");
                getCode(tel);
                break;
        }
    }

    void getCode(String tel) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", tel);
        OkGoUtils.post("getCode", "https://app.example/bsyx/api/getSetPasswordCode", httpParams,null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                hideLoadingDialog();
                CommEntry entry = JSonUtil.pramCommJson(response.body());
                // A non-200 reply shows the server's message and closes the screen, ending the
                // change flow.
                if (entry.code != 200) {
                    showToast(entry.msg);
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    void CheckCode(String tel, String code, String pwd) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", tel);
        httpParams.put("code", code);
        OkGoUtils.post("CheckCode", "https://app.example/bsyx/api/checkChangePhoneCode", httpParams,null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry entry = JSonUtil.pramCommJson(response.body());
                if (entry.code == 200) {
                    setPwd(tel, code, pwd);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    void setPwd(String tel, String code, String pwd) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", tel);
        httpParams.put("code", code);
        httpParams.put("newPassword", pwd);
        OkGoUtils.post("CheckCode", "https://app.example/bsyx/api/setPassword", httpParams,null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry entry = JSonUtil.pramCommJson(response.body());
                // Success does not finish this screen; disList decides where to go next. Any other
                // code keeps the screen open and shows the server's msg.
                if (entry.code == 200) {

                    disList();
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

    /**
     * 获取主题配置后进入主页
     */
    void disList() {

        // A type of "0" is sent. The reply decides only what theme data is saved, not whether the
        // user moves on.
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", "0");
        OkGoUtils.get("disList", "http://app.example/bsyx/api/discoverList", httpParams,null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {



                DiscoverEntry entry = JSonUtil.pramDiscover(response.body());
                // With a 200 reply and at least one entry, only the first entry is used: its
                // flashColour is saved as theme_color and the whole entry as theme_img.
                // MainActivity opens whether or not the list was empty. A non-200 reply leaves the
                // user on this screen.
                if (entry.commEntry.code == 200) {

                    if(entry.list.size()>0){
                        DiscoverEntry discoverEntry = entry.list.get(0);
                        String color  = discoverEntry.flashColour;
                        FileUtil.saveString(mContext, "theme_color", color);
                        FileUtil.saveSerializable(mContext, "theme_img", discoverEntry);

                    }

                    readyGo(MainActivity.class);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                // A failed request still opens MainActivity, without saving any theme data, so the
                // flow moves on regardless.
                readyGo(MainActivity.class);
            }
        });
    }
}
