/*
 * Shows one help article. It reads a title and an id from the launch extras, puts the title in the
 * top bar, sets up the web view, then fetches the article by id and shows its title and HTML body.
 * initViewsAndEvents fixes the order: the web view client is installed before getInfo loads any
 * content, so every finished page runs imgReset to fit images to the screen width. The loading
 * dialog shown before the request is hidden on both the success and the error path.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.cx.xxx.zdjyyyx.R;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.bean.HelpCenterDetailEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class HelpCenterDetailActivity extends BaseActivity {

    String title;
    String id;

    @BindView(R.id.topbar_title)
    TextView topbarTitle;

    @BindView(com.evtevik.feichangyunke.R.id.tv_title)
    TextView tv_title;

    @BindView(com.evtevik.feichangyunke.R.id.tv_body)
    LollipopFixedWebView tv_body;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both values are read once here and used later: title by initViewsAndEvents, id by
        // getInfo as the request parameter.
        title = extras.getString("title");
        id = extras.getString("id");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_helpdetail;
    }

    @Override
    protected void initViewsAndEvents() {
        // The top bar shows the title passed in by the caller, while tv_title later shows the
        // title returned by the server.
        topbarTitle.setText(title);
        // Must run before getInfo so MyWebViewClient is already set when the article HTML loads;
        // otherwise the first page would finish without its images being resized.
        initWebView();
        getInfo();
    }

    private void initWebView() {

        tv_body.getSettings().setJavaScriptEnabled(true);
        tv_body.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Replaces the WebView's default user agent with the platform HTTP agent from the system
        // property "http.agent".
        tv_body.getSettings().setUserAgentString(System.getProperty("http.agent"));
        tv_body.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        tv_body.getSettings().setAppCacheEnabled(true);
        tv_body.getSettings().setDomStorageEnabled(true);
        tv_body.getSettings().setDefaultTextEncodingName("utf-8");

        tv_body.setWebViewClient(new MyWebViewClient());

    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Runs after every page load, including the HTML body loaded by getInfo.
            imgReset();
        }
    }

    private void imgReset() {
        // Runs a script through a javascript: URL that caps every img at the container width and
        // sets its height to auto, which keeps the aspect ratio. It only reaches images already in
        // the document when the page finishes.
        tv_body.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {"
                + "var img = objs[i]; " +
                "      img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                " }" +
                "})()");
    }


    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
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
    protected boolean isApplyStatusBarTranslucency() {
        return true;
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {//禁止旋转

        try {
            // Any exception from this call is ignored, so super.onCreate still runs.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }


    void getInfo() {
        // Each callback below hides this dialog, so it is dismissed whether the request succeeds
        // or fails.
        showLoadingDialog("");
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        OkGoUtils.get("getInfo", "http://api.example/bsyx/api/getHelpInfo", httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                String responseBody = response.body();
                // The body is parsed twice: first as the common envelope to check the code, then
                // as the detail entry. Any code other than 200 leaves tv_title and tv_body empty.
                if (JSonUtil.pramCommJson(responseBody).code == 200) {

                    HelpCenterDetailEntry data = JSonUtil.pramCommHelpDetail(responseBody);
                    tv_title.setText(data.title);
                    // With a null base URL the body loads as a data page, so relative links and
                    // image paths in it have no base to resolve against.
                    tv_body.loadDataWithBaseURL(null, data.body, "text/html", "UTF-8", null);

                }
            }

            @Override
            public void onError(Response<String> response) {
                // The dialog is hidden after the base error handling has run.
                super.onError(response);
                hideLoadingDialog();
            }
        });

    }


}
