/*
 * Shows a growth-record page in an embedded browser and lets the user delete the record. The
 * title, URL, record id (sgrId), check flag and bottom-bar switch come from the launch intent.
 * initViewsAndEvents loads the URL and sets up the toolbar and top-bar icons. A click on the
 * delete icon asks for confirmation, shows a loading dialog and posts sgrId. If the server replies
 * with code 200, the activity returns RESULT_OK to its caller and closes. The share path posts
 * sgrId for share data and opens a share sheet, but its icon is hidden in every case.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.xxx.zdjyyyx.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.me.GrowthRecord;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout2;
import com.evtevik.feichangyunke.utils.CommonUtils;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.MLog;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OneKeyShare;

public class CzjlDetailActivity extends BaseActivity {

    /**
     * 标题
     **/
    public static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";

    /**
     * 加载的URL地址
     **/
    public static final String BUNDLE_KEY_URL = "BUNDLE_KEY_URL";

    /**
     * 是否显示底部导航条
     **/
    public static final String BUNDLE_KEY_SHOW_BOTTOM_BAR = "BUNDLE_KEY_SHOW_BOTTOM_BAR";

    /**
     * The page address from the intent. It is null when the extra is absent.
     */
    private String mWebUrl = null;

    private String mWebTitle = null;

    /**
     * Controls whether the browser's bottom controller is shown. It defaults to hidden.
     */
    private boolean isShowBottomBar = false;

    @BindView(com.evtevik.feichangyunke.R.id.common_toolbar)
    Toolbar mToolBar = null;

    @BindView(com.evtevik.feichangyunke.R.id.common_web_browser_layout)
    BrowserLayout2 mBrowserLayout = null;

    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.topbar_right_iv2)
    ImageView topbar_right_iv2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status-bar text is set up after super.onCreate has run.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The values are read from getIntent() rather than from the extras argument. Any missing
        // string extra leaves its field null.
        mWebTitle = getIntent().getStringExtra(BUNDLE_KEY_TITLE);
        mWebUrl = getIntent().getStringExtra(BUNDLE_KEY_URL);
        sgrId = getIntent().getStringExtra("sgrId");
        sgrCheck = getIntent().getStringExtra("sgrCheck");
        isShowBottomBar = getIntent().getBooleanExtra(BUNDLE_KEY_SHOW_BOTTOM_BAR, false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_common_web;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        setSystemBarTintDrawable(getResources().getDrawable(com.evtevik.feichangyunke.R.drawable.sr_primary));

        // The toolbar gives an up arrow but no title, because the title is shown in topbar_title.
        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        TextView mTitleTV = findViewById(R.id.topbar_title);
        mTitleTV.setText(mWebTitle);

        // All three branches hide the share icon, so sgrCheck never changes what is shown.
        if (TextUtils.isEmpty(sgrCheck)) {
            topbar_right_iv1.setVisibility(View.GONE);
        } else {
            if (sgrCheck.equals("1")) {
                topbar_right_iv1.setVisibility(View.GONE);
            } else {
                topbar_right_iv1.setVisibility(View.GONE);
            }
        }
        // The delete icon is the only right-side icon that is visible.
        topbar_right_iv2.setVisibility(View.VISIBLE);
        topbar_right_iv1.setImageResource(com.evtevik.feichangyunke.R.mipmap.ic_jl_share2);
        topbar_right_iv2.setImageResource(com.evtevik.feichangyunke.R.mipmap.ic_jl_delete);

        if (!CommonUtils.isEmpty(mWebUrl)) {
            if (!mWebUrl.startsWith("http")) {
                mBrowserLayout.loadUrl(this, "http://" + mWebUrl);
            } else {
                mBrowserLayout.loadUrl(this, mWebUrl);
                MLog.ce("loadurl  " + mWebUrl);
            }
        } else {
            showToast("获取URL地址失败");
        }

        // The bottom controller is shown only when the intent passed true.
        if (false == isShowBottomBar) {
            mBrowserLayout.hideBrowserController();
        } else {
            mBrowserLayout.showBrowserController();
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    /**
     * 释放资源,销毁WebView
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The web view is torn down after the base class's onDestroy.
        mBrowserLayout.getWebView().onDestroy();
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * sgrId names the record to delete or share. sgrCheck is read only by the visibility check
     * above.
     */
    String sgrId, sgrCheck;

    @OnClick({R.id.topbar_right_iv1, R.id.topbar_right_iv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_iv1:
                share(sgrId);
                break;
            case R.id.topbar_right_iv2:
                // Confirming shows the loading dialog before the request, and delMsg hides it
                // again. Cancelling does nothing and keeps the page open.
                MyDialog.showConfimDidalog(mContext, "是否删除?", "", "确认", new MyDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(String msg) {
                        showLoadingDialog("");
                        delMsg(sgrId);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    /**
     * Posts sgrId for deletion; the loading dialog is hidden on any reply or error. On code 200
     * the activity returns RESULT_OK and closes; any other code shows the server's msg.
     */
    void delMsg(String id) {
        HttpParams params = new HttpParams();
        // The empty varargs array leaves OkGo's replace flag at its default.
        params.put("sgrId", id, new boolean[0]);
        OkGoUtils.post("delMsg", "http://app001.example/bsyx/api/delGrowthRecord", params,
                null, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoadingDialog();
                        // The body is parsed into a code and a message, and only code 200 counts
                        // as a successful delete.
                        CommEntry c = JSonUtil.pramCommJson(response.body());
                        if (c.code == 200) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(c.msg);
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
     * Posts sgrId for share data. The reply is used only when JSonUtil.getIsSuccess accepts it,
     * and the record's share URL, icon and title are then passed to the share sheet. A failed
     * request only runs the default error handling, with nothing shown to the user.
     */
    void share(String id) {
        HttpParams params = new HttpParams();
        params.put("sgrId", id, new boolean[0]);
        OkGoUtils.post("sgrId", "http://app001.example/bsyx/api/czxqfx", params,
                null, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        if (JSonUtil.getIsSuccess(mContext, json)) {
                            GrowthRecord record = JSonUtil.getShareGrowthRecord(json);
                            String lectureUrl = record.getShareUrl();
                            OneKeyShare.showShare(mContext, null, "",
                                    record.getShareIcon(), lectureUrl, record.getShareTitle());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
