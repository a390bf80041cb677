/*
 * Settings screen for the signed-in user. When it opens it shows the cache size, and each row
 * click is routed through onViewClicked: opening profile, account, about or feedback screens,
 * clearing the cache, checking for a new version, or logging out. The nickname handed in through
 * the extras is kept in a field only so it can be passed on to PersonInfoActivity. The version
 * check posts the app's version code and shows one of two dialogs based on the parsed reply. A
 * loading dialog covers the request and is hidden on both success and error.
 */
package com.cx.xxx.zdjyyyx.ui.activity.me;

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
import com.cx.xxx.zdjyyyx.bean.VersionEntry;
import com.cx.xxx.zdjyyyx.eventbus.EventCenter;
import com.cx.xxx.zdjyyyx.netstatus.NetUtils;
import com.cx.xxx.zdjyyyx.ui.activity.LoginActivity;
import com.cx.xxx.zdjyyyx.ui.base.BaseActivity;
import com.cx.xxx.zdjyyyx.ui.base.BaseAppCompatActivity;
import com.cx.xxx.zdjyyyx.ui.base.BaseAppManager;
import com.cx.xxx.zdjyyyx.ui.dialog.MyDialog;
import com.cx.xxx.zdjyyyx.utils.CommonUtils;
import com.cx.xxx.zdjyyyx.utils.DataCleanManager;
import com.cx.xxx.zdjyyyx.utils.JSonUtil;
import com.cx.xxx.zdjyyyx.utils.LogoutUtils;
import com.cx.xxx.zdjyyyx.utils.OkGoUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class SetActivity extends BaseActivity {


    @BindView(R.id.topbar_title)
    TextView topbarTitle;

    @BindView(R.id.tv_cache)
    TextView tvCache;
    /**
     * Set only from the "nickname" extra and forwarded unchanged when the first row is tapped;
     * stays null if that key is absent.
     */
    String nickname;

    @Override
    protected void getBundleExtras(Bundle extras) {
        nickname = extras.getString("nickname");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_set;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected void initViewsAndEvents() {
        topbarTitle.setText("设置");
        try {
            // The size text comes from DataCleanManager. If reading it throws, the trace is
            // printed and the view keeps whatever text the layout gave it.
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
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Portrait is requested before super.onCreate so the base class lays out in portrait
            // from the start. Any exception here is ignored so the screen still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                // Builds a fresh bundle carrying the nickname under the same "nickname" key this
                // screen itself reads.
                Bundle bundle = new Bundle();
                bundle.putString("nickname", nickname);
                readyGo(PersonInfoActivity.class,bundle);
                break;
            case R.id.tv_2:
                readyGo(ZhanghuAnQuanctivity.class);
                break;
            case R.id.tv_3:
                MyDialog.showConfimDidalog(mContext, "确定清除缓存吗？", "", "同意", new MyDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(String confirm) {
                        // After clearing, the size is read again rather than set to a fixed value,
                        // so the label shows whatever DataCleanManager still counts.
                        DataCleanManager.clearAllCache(mContext);
                        showToast("清理成功!");
                        try {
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
            case R.id.tv_4:
                readyGo(AboutActivity.class);
                break;
            case R.id.tv_5:
                // The dialog is shown before the request starts; both onSuccess and onError hide
                // it, so every reply path must keep calling hideLoadingDialog.
                showLoadingDialog("");
                checkversion();
                break;
            case R.id.tv_6:
                readyGo(SuggestActivity.class);
                break;
            case R.id.login_out:
                MyDialog.showConfimDidalog(mContext, "是否退出？", "", "确认", new MyDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(String confirm) {
                        // Order matters: the session is logged out and BaseAppManager is cleared
                        // before LoginActivity is started, so the login screen is launched after
                        // the clear.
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

    void checkversion() {
        final HttpParams httpParams = new HttpParams();
        httpParams.put("from", "android");
        // The server compares this version code with its own to decide whether an update is
        // offered.
        httpParams.put("version", CommonUtils.getAppVersionCode(mContext));
        OkGoUtils.post("checkversion", "http://api.example/index/index/checkVersion1", httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                // Any code other than 200 falls through both branches, so the user sees nothing
                // beyond the dialog being hidden.
                final VersionEntry entry = JSonUtil.pramVersion(response.body());
                if (entry.commEntry.code == 200) {
                    // When is_show is false the app counts as current and a plain notice with a
                    // single button is shown.
                    if (!entry.is_show) {
                        MyDialog.showAlertView(mContext, 0, "", "已是最新版本！", "确认", null,
                                new MyDialog.OnAlertViewClickListener() {
                                    @Override
                                    public void cancel() {
                                    }

                                    @Override
                                    public void confirm(String confirm) {
                                    }
                                });
                    } else {
                        // The action list decides the extra buttons. Type 2 adds one "取消" button,
                        // while type 1 and any other type pass null, which leaves only "确认".
                        String[] action = null;
                        if (entry.type == 1) {
                        } else if (entry.type == 2) {
                            action = new String[]{"取消"};
                        }
                        MyDialog.showAlertView(mContext, 0, "系统升级提示", entry.content,
                                "确认", action, new MyDialog.OnAlertViewClickListener() {
                                    @Override
                                    public void cancel() {
                                        // This cancel callback opens entry.url with an ACTION_VIEW
                                        // intent. Which button fires it depends on how MyDialog
                                        // maps its buttons, and confirm does nothing.
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse(entry.url);
                                        intent.setData(content_url);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void confirm(String confirm) {
                                    }
                                });
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The dialog is hidden before the parent callback runs, so a failed request never
                // leaves the spinner on screen.
                hideLoadingDialog();
                super.onError(response);
            }
        });
    }
}
