/*
 * Shows a work page in a BrowserLayout2 web view under a title bar that has a report link and, for
 * unfinished work, a submit button. The URL, title, finished flag, examination id and bottom-bar
 * flag come from the launching intent in getBundleExtras; initViewsAndEvents reads those fields,
 * so they must be filled first. Tapping submit opens SubmitWorkActivity with the examination id
 * under request code 0x100. An OK result reloads the page, hides the submit button and passes
 * RESULT_OK back to this activity's caller. onDestroy also tears down the web view.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.me.SubmitWorkActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout2;
import com.evtevik.feichangyunke.utils.CommonUtils;
import com.evtevik.feichangyunke.utils.MLog;

public class WorkDetail2Activity extends BaseAppCompatActivity {

    /**
     * Intent extra keys; "isFinish" and "examinationId" are read under literal names in
     * getBundleExtras.
     */
    public static final String BUNDLE_KEY_URL = "BUNDLE_KEY_URL";
    public static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    public static final String BUNDLE_KEY_SHOW_BOTTOM_BAR = "BUNDLE_KEY_SHOW_BOTTOM_BAR";


    private String mWebUrl = null;
    private String mWebTitle = null;
    private boolean isShowBottomBar = false;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
    TextView topbar_right_text;

    /**
     * Must be present in the intent: initViewsAndEvents calls equals on it, where "0" shows the
     * submit button.
     */
    String isFinish;
    /**
     * Forwarded unchanged to SubmitWorkActivity as its "examinationId" extra.
     */
    String examinationId;

    @BindView(R.id.common_toolbar)
    Toolbar mToolBar = null;

    @BindView(R.id.common_web_browser_layout)
    BrowserLayout2 mBrowserLayout;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @OnClick({com.cx.xxx.zdjyyyx.R.id.topbar_right_text, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The report link opens ReportActivity with no extras.
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_text: {

                readyGo(ReportActivity.class);

            }
            break;
            case R.id.tv_confirm: {
                Bundle bundle = new Bundle();
                bundle.putString("examinationId", examinationId);
                // Request code 0x100 (256) is the one onActivityResult matches to recognise a
                // finished submission.
                readyGoForResult(SubmitWorkActivity.class, 0x100, bundle);
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results are ignored, so the page and button stay as
        // they were.
        if (requestCode == 0x100 && resultCode == RESULT_OK) {
            mBrowserLayout.getWebView().reload();
            // The result intent must carry extras with a "list" parcelable array list; the value
            // is only logged.
            MLog.ce("da" + data.getExtras().getParcelableArrayList("list").toString());
            // Hiding the button stops a second submission from this screen, and setResult tells
            // the caller the work was submitted.
            tv_confirm.setVisibility(View.GONE);
            setResult(RESULT_OK);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_workdetail2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

        // The extras parameter is not used; every value is read directly from getIntent(), with
        // the bottom-bar flag defaulting to false.
        mWebTitle = getIntent().getStringExtra(BUNDLE_KEY_TITLE);
        mWebUrl = getIntent().getStringExtra(BUNDLE_KEY_URL);
        isFinish = getIntent().getStringExtra("isFinish");
        examinationId = getIntent().getStringExtra("examinationId");
        isShowBottomBar = getIntent().getBooleanExtra(BUNDLE_KEY_SHOW_BOTTOM_BAR, false);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setSystemBarTintDrawable(getResources().getDrawable(R.drawable.sr_primary));
        /** toolbar **/
        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            // Home-as-up is shown but the toolbar's own title is hidden, because the text in
            // topbar_title serves as the title.
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // topbar_title is not a bound field, so it is looked up here each time this method runs.
        TextView topbarTitle = findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_title);
        topbarTitle.setText(mWebTitle);

        //举报
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setText("举报");

        // For example, "0" shows the submit button, while "1" or any other value hides it.
        if (isFinish.equals("0")) {
            tv_confirm.setVisibility(View.VISIBLE);
        } else {
            tv_confirm.setVisibility(View.GONE);
        }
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
        // The browser's own controller bar is hidden unless the intent asked for it.
        if (!isShowBottomBar) {
            mBrowserLayout.hideBrowserController();
        } else {
            mBrowserLayout.showBrowserController();
        }
    }

    @Override
    protected void onPubEvent(EventCenter event) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // No event bus registration, so onPubEvent is not expected to receive anything.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check covers a layout that has no web view, so teardown does not fail.
        if (mBrowserLayout.getWebView() != null) {
            mBrowserLayout.getWebView().onDestroy();
        }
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
}
