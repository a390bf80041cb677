/*
 * Lets the user change the login password by entering the old password and the new one twice, with
 * the top bar's right-hand text as the confirm button. A tap runs onViewClicked, which validates
 * the fields, opens the loading dialog and calls setPwd. A 200 reply there leads to disList, which
 * stores the first discover entry as the theme and then opens MainActivity. CheckCode posts a
 * phone and code and hands on to setPwd only after a 200 reply. The loading dialog opened on the
 * tap is closed in setPwd's callbacks, not in disList.
 */
package com.evtevik.feichangyunke.ui.activity.me;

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
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class UpdatePwd1Activity extends BaseActivity {
    /**
     * Top-bar views are bound by ids from com.cx.xxx.zdjyyyx.R and the three input fields by ids
     * from this app's R; the binding class resolves each of them the same way.
     */
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd1)
    EditText etNewPwd1;
    @BindView(R.id.et_new_pwd2)
    EditText etNewPwd2;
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

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_updedepwd1;
    }

    @Override
    protected void initViewsAndEvents() {
        // Only the top bar is set here; the inputs keep their layout hints, which onViewClicked
        // reuses as toast messages.
        topbarTitle.setText("修改登录密码");
        topbar_right_text.setText("确定");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext,R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);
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
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before the base onCreate so the layout is first built upright; an
        // exception from the request is swallowed and the screen opens anyway.
        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ee) {
        }
        super.onCreate(savedInstanceState);
    }

    @OnClick(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_text:
                String oldPwd=etOldPwd.getEditableText().toString();
                String newPwd=etNewPwd1.getEditableText().toString();
                String confirmPwd=etNewPwd2.getEditableText().toString();


                // Checks stop at the first failure, and an empty box shows its own hint as the
                // toast. With old "a", new "b" and confirm "c", all empty checks pass and the
                // exact, untrimmed equality test rejects the input.
                if(TextUtils.isEmpty(oldPwd))
                {
                    showToast(etOldPwd.getHint().toString());
                    return;
                }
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
                // No phone here: the server takes the code as the old password.
                showLoadingDialog("");
                // The dialog shown above stays up until setPwd's request answers or fails.
                setPwd("", oldPwd, newPwd);
                break;
            default:
                break;
        }
    }
    /**
     * A non-200 reply does nothing further, and a network error only closes the loading dialog.
     */
    void CheckCode(String tel,String code,String newPwd)
    {
        HttpParams params = new HttpParams();
        params.put("phone",tel ,new boolean[0]);
        params.put("code",code ,new boolean[0]);
        OkGoUtils.post("CheckCode", "https://api.example/bsyx/api/checkChangePhoneCode", params,null,new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                if(JSonUtil.pramCommJson(response.body()).code==200)
                {
                    setPwd(tel,code,newPwd);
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
     * Success closes the dialog before parsing: code 200 goes on to disList, and any other code
     * shows the server's msg. A failed request only closes the dialog, leaving the form filled for
     * another try.
     */
    void setPwd(String tel,String code,String newPwd)
    {
        HttpParams params = new HttpParams();
        params.put("phone",tel ,new boolean[0]);
        params.put("code",code ,new boolean[0]);
        params.put("newPassword",newPwd ,new boolean[0]);
        OkGoUtils.post("CheckCode", "https://api.example/bsyx/api/checkChangePhoneCode", params,null,new StringCallback(){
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
     * Refreshes the stored theme with discover list type 0. On a 200 reply the first entry, if
     * any, is saved as theme_color (its flashColour) and as theme_img; an empty list skips saving,
     * but MainActivity still opens. Any other code leaves the user here, while a network error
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
