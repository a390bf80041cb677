/*
 * Runs the settings screen. It shows the current cache size on start and lets the user open
 * profile, account, about and feedback screens, clear the cache, check for a newer app version, or
 * log out. All actions go through one click handler that switches on the view id. Cache clearing
 * and logout wait for confirmation in a MyDialog. The version check shows the loading dialog,
 * posts the app's version code and reports the result in another dialog. The nickname from the
 * extras is only forwarded to the profile screen.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.xxx.zdjyyyx.R;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.bean.VersionEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.LoginActivity;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppManager;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.CommonUtils;
import com.evtevik.feichangyunke.utils.DataCleanManager;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.LogoutUtils;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class SetActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.evtevik.feichangyunke.R.id.tv_cache)
    TextView tvCache;

    /**
     * Read from the extras and passed on as "nickname" when tv_1 opens PersonInfoActivity; it is
     * null if the extra was absent.
     */
    String nickname;

    @Override
    protected void getBundleExtras(Bundle extras) {
        nickname=extras.getString("nickname");
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_set;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("设置");
        // The size lookup is wrapped because it can throw; if it does, the label keeps its layout
        // text and the stack trace is printed.
        try {
            tvCache.setText(DataCleanManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate runs; any exception from the request is
        // swallowed so creation always continues.
        try {
            // 设置界面固定为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @OnClick({com.evtevik.feichangyunke.R.id.tv_1, com.evtevik.feichangyunke.R.id.tv_2, com.evtevik.feichangyunke.R.id.tv_3,
            com.evtevik.feichangyunke.R.id.tv_4, com.evtevik.feichangyunke.R.id.tv_5, com.evtevik.feichangyunke.R.id.tv_7,
            com.evtevik.feichangyunke.R.id.tv_6, com.evtevik.feichangyunke.R.id.login_out})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case com.evtevik.feichangyunke.R.id.tv_1:
                bundle = new Bundle();
                bundle.putString("nickname",nickname);
                readyGo(PersonInfoActivity.class,bundle);
                break;
            case com.evtevik.feichangyunke.R.id.tv_2:
                readyGo(ZhanghuAnQuanctivity.class);
                break;
            case com.evtevik.feichangyunke.R.id.tv_3:
                // Clearing runs only in confirm; cancel does nothing and the cache stays as it
                // was.
                MyDialog.showConfimDidalog(mContext, "确定清除缓存吗？", "", "同意", new MyDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(String con) {

                        DataCleanManager.clearAllCache(mContext);
                        showToast("清理成功!");
                        try {
                            // After clearing, the size is read again so the label shows the new
                            // total instead of the old one.
                            tvCache.setText(DataCleanManager.getTotalCacheSize(mContext));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case com.evtevik.feichangyunke.R.id.tv_4:
                readyGo(AboutActivity.class);
                break;
            case com.evtevik.feichangyunke.R.id.tv_5:
                // The loading dialog shown here is hidden in both onSuccess and onError of
                // checkversion.
                showLoadingDialog("");
                checkversion();
                break;
            case com.evtevik.feichangyunke.R.id.tv_6:
                readyGo(SuggestActivity.class);
                break;
            // tv_7 and login_out share the same logout confirmation by falling through.
            case com.evtevik.feichangyunke.R.id.tv_7:
            case com.evtevik.feichangyunke.R.id.login_out:
                MyDialog.showConfimDidalog(mContext, "是否退出？", "", "确认", new MyDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(String con) {
                        // On confirm, logout runs first, then the app manager is cleared, and only
                        // then is the login screen started.
                        LogoutUtils.getInstance().logout(mContext);
                        BaseAppManager.getInstance().clear();
                        readyGo(LoginActivity.class);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    /**
     * Posts the platform and this app's version code to the update service; the reply chooses
     * between an up-to-date notice and an upgrade prompt.
     */
    void checkversion() {
        HttpParams params = new HttpParams();
        params.put("from", "android");
        params.put("version", CommonUtils.getAppVersionCode(mContext));
        OkGoUtils.post("checkversion", "http://update.example/index/index/checkVersion", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                VersionEntry entry = JSonUtil.pramVersion(response.body());
                // Any code other than 200 shows nothing; the loading dialog has already been
                // hidden above.
                if (entry.commEntry.code == 200) {
                    // When is_show is false no upgrade is offered, and the method returns after
                    // the notice so the upgrade dialog below is never built.
                    if (!entry.is_show) {
                        //不用升级
                        MyDialog.showAlertView(mContext, 0, "", "已是最新版本！", "确认", null, new MyDialog.OnAlertViewClickListener() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void confirm(String con) {
                            }
                        });
                        return;
                    }
                    // p holds the extra button texts: type 2 sets it to "取消", while type 1 and any
                    // other type leave it null.
                    String[] p = null;
                    if (entry.type == 1) {
                        //普通更新

                    } else if (entry.type == 2) {
                        p = new String[]{"取消"};
                    }
                    // The dialog shows entry.content. Its cancel callback, not confirm, opens
                    // entry.url through a VIEW intent, so which button leads to the download
                    // depends on how MyDialog maps its buttons to these callbacks.
                    MyDialog.showAlertView(mContext, 0, "系统升级提示", entry.content, "确认", p, new MyDialog.OnAlertViewClickListener() {
                        @Override
                        public void cancel() {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(entry.url);
                            intent.setData(content_url);
                            startActivity(intent);
                        }

                        @Override
                        public void confirm(String con) {

                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The loading dialog is hidden first, then the callback's default error handling
                // runs.
                hideLoadingDialog();
                super.onError(response);
            }
        });
    }
}
