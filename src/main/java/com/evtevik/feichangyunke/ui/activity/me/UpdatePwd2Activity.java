/*
 * Runs a two-step password change by SMS code, with the step chosen by the type extra. In step "1"
 * the screen shows the masked phone and a get-code label that requests a code and starts a
 * 60-second countdown. Confirming a code there opens this same activity again as step "2",
 * carrying tel and code, and finishes the current instance. Step "2" validates the new password
 * twice and posts phone, code and newPassword through updatePwd. A 200 reply calls disList, which
 * stores the theme entry and opens MainActivity.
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

public class UpdatePwd2Activity extends BaseActivity {
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
    TextView topbar_right_text;

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_cdoe)
    EditText etCdoe;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.et_new_pwd1)
    EditText etNewPwd1;
    @BindView(R.id.et_new_pwd2)
    EditText etNewPwd2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;

    /**
     * Filled from the extras: type selects the step, tel is the phone that is shown and sent, and
     * code is the value that step 1 passes on.
     */
    String type;
    String tel;
    String code;
    /**
     * Started by the get-code tap and cancelled in onDestroy.
     */
    CountDownTimer countDownTimer;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
        // type must be present, because initViewsAndEvents switches on it and a switch on a null
        // String throws NullPointerException.
        type=extras.getString("type");
        tel=extras.getString("tel");
        code=extras.getString("code");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_updetepwd2;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("修改登录密码");

        topbar_right_text.setTextColor(ContextCompat.getColor(mContext,R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        // Counts down 60 s in 1 s ticks. Integer division truncates, so a tick with 59,400 ms left
        // shows 59s. onFinish restores the label and re-enables the label that the click handler
        // disabled.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(String.format("%ds后重试", millisUntilFinished / 1000));
            }

            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        };
        // Any type other than "1" or "2" leaves both panels and the right text as the layout set
        // them, and the confirm tap then does nothing.
        switch (type)
        {
            case "1":
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                topbar_right_text.setText("下一步");

                // Step 1 needs tel, because replace wraps it in a StringBuffer, which throws on
                // null.
                tvTel.setText(String.format("我们将发送验证码到您当前绑定的手机 %s", replace(tel)));
                break;
            case "2":
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                topbar_right_text.setText("完成");
                break;
             default:
                 break;
        }
    }
    //隐藏手机号中间部分(保留前三位和后三位)
    private String replace(String phone) {
        StringBuffer objPhone = new StringBuffer(phone);
        int length = objPhone.length();
        // A value of length 6 or less is returned unchanged. For 12345678901 (length 11), five
        // stars replace indexes 3 to 7, giving 123*****901.
        if (length > 6) {
            String content = "";
            for (int i = 0; i < length - 6; i++) {
                content += "*";
            }
            objPhone.replace(3, length -3, content);
            phone = objPhone.toString();
        }
        return phone;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
        // Cancelling stops pending ticks from writing to tvGetCode after the activity is gone.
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
    protected void onCreate(Bundle savedInstanceState) {
        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ee) {
        }
        super.onCreate(savedInstanceState);
    }

    @OnClick({com.cx.xxx.zdjyyyx.R.id.topbar_right_text, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_text:
                // Step 1 only checks that a code was typed. The code is not sent here; it travels
                // in the bundle to step 2, where updatePwd sends it. finish() removes step 1, so
                // Back from step 2 does not return to it.
                if(type.equals("1"))
                {
                    String code=etCdoe.getEditableText().toString();
                    if(TextUtils.isEmpty(code))
                    {
                        showToast(etCdoe.getHint().toString());
                        return;
                    }
                    Bundle bundle=new Bundle();
                    bundle.putString("type","2");
                    bundle.putString("tel",tel);
                    bundle.putString("code",code);
                    readyGo(UpdatePwd2Activity.class,bundle);
                    finish();
                }else if(type.equals("2"))
                {
                    String newPwd=etNewPwd1.getEditableText().toString();
                    String confirmPwd=etNewPwd2.getEditableText().toString();
                    // Checks stop at the first failure, an empty box shows its own hint, and the
                    // exact, untrimmed equality test runs only when both boxes are filled.
                    if(TextUtils.isEmpty(newPwd))
                    {
                        showToast(etNewPwd1.getHint().toString());
                        return;
                    }
                    if(TextUtils.isEmpty(confirmPwd))
                    {
                        showToast(etNewPwd2.getHint().toString());
                        return;
                    }
                    if(!newPwd.equals(confirmPwd))
                    {
                        showToast("2次输入的密码不正确!");
                        return;
                    }
                    showLoadingDialog("");
                    // Sends the tel and code fields received from step 1, not any value shown on
                    // screen.
                    updatePwd(tel,code,newPwd);
                }
                break;
            case R.id.tv_get_code:
                // The label is disabled and the countdown started before the request, so even a
                // failed request makes the user wait the full 60 s; onFinish makes the label
                // clickable again.
                tvGetCode.setClickable(false);
                countDownTimer.start();
                showLoadingDialog("");
                getCode(tel);
                break;
        }
    }
    /**
     * Both outcomes only close the loading dialog, and the reply body is not read.
     */
    void getCode(String tel)
    {
        HttpParams params = new HttpParams();
        params.put("phone",tel ,new boolean[0]);
        OkGoUtils.post("getCode", "https://api.example/bsyx/api/getUpdatePasswordCode", params,null,new StringCallback(){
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
     * Success closes the dialog before parsing: code 200 leads to disList, and any other code
     * shows the server's msg. A network error only closes the dialog and leaves the form filled.
     */
    void updatePwd(String tel,String code,String newPwd)
    {
        HttpParams params = new HttpParams();
        params.put("phone",tel ,new boolean[0]);
        params.put("code",code ,new boolean[0]);
        params.put("newPassword",newPwd ,new boolean[0]);
        OkGoUtils.post("updatePwd", "https://api.example/bsyx/api/updatePassword", params,null,new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry ce= JSonUtil.pramCommJson(response.body());
                if(ce.code==200)
                {
                    disList();
                }else
                {
                    showToast(ce.msg);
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
     * On a 200 reply the first discover entry, if any, is saved as theme_color (its flashColour)
     * and as theme_img before MainActivity opens. A non-200 reply stays here, and a network error
     * opens MainActivity without saving.
     */
    void disList()
    {
        HttpParams params = new HttpParams();
        params.put("type", "0", new boolean[0]);
        OkGoUtils.get("disList", "https://api.example/bsyx/api/discoverList", params,null,new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                DiscoverEntry entry= JSonUtil.pramDiscover(response.body());
                if(entry.commEntry.code==200)
                {
                    if(entry.list.size()>0)
                    {
                        DiscoverEntry discoverEntry=entry.list.get(0);
                        String color=entry.list.get(0).flashColour;
                        FileUtil.saveString(mContext,"theme_color",color);
                        FileUtil.saveSerializable(mContext,"theme_img",discoverEntry);

                    }

                    readyGo(MainActivity.class);

                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                readyGo(MainActivity.class);
            }
        });
    }
}
