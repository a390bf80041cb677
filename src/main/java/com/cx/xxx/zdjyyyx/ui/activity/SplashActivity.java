/*
 * Splash screen that first makes sure four runtime permissions are held, then asks the server
 * whether this app version should show an upgrade prompt, and finally routes to login or the
 * school screen. Control runs from onCreate to either the permission request or checkversion, and
 * onRequestPermissionsResult also ends in checkversion. Every path of the version check except the
 * dialog's cancel callback starts the shared timer. When the timer finishes it calls checkTo,
 * which reads the saved token to pick the next screen.
 */
package com.cx.xxx.zdjyyyx.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.cx.xxx.zdjyyyx.MyApplication;
import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.bean.VersionEntry;
import com.cx.xxx.zdjyyyx.eventbus.EventCenter;
import com.cx.xxx.zdjyyyx.netstatus.NetUtils;
import com.cx.xxx.zdjyyyx.ui.base.BaseActivity;
import com.cx.xxx.zdjyyyx.ui.base.BaseAppCompatActivity;
import com.cx.xxx.zdjyyyx.ui.dialog.MyDialog;
import com.cx.xxx.zdjyyyx.utils.CommonUtils;
import com.cx.xxx.zdjyyyx.utils.FileUtil;
import com.cx.xxx.zdjyyyx.utils.JSonUtil;
import com.cx.xxx.zdjyyyx.utils.OkGoUtils;
import com.cx.xxx.zdjyyyx.utils.PermissionUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class SplashActivity extends BaseActivity {
    /**
     * Created in onCreate before any permission or network call, so the callbacks in checkversion
     * can always start it; only its finish is used.
     */
    CountDownTimer timer;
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
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the screen is already portrait when the base class builds
        // the layout; any exception here is swallowed and startup goes on.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){}

        super.onCreate(savedInstanceState);
        // Fires checkTo about 2.9 seconds after start(); the one-second tick does nothing.
        timer=new CountDownTimer(2900,1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                checkTo();
            }
        };
        // If any one of the four permissions is missing, the whole PermissionUtils.permission set
        // is requested; the version check then waits for onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED|| ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED|| ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PermissionUtils.permission,  257);
        }else {
            checkversion();
        }
    }
    /**
     * Uses a fade transition and finishes the splash so it is removed from the back stack.
     */
    public void navigateToHomePage() {
        Intent intent = new Intent(SplashActivity.this, SchoolActivity.class);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }
    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    /**
     * Consuming the back key keeps the user from leaving the splash while the check or countdown
     * is running.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void hideLoadingDialog() {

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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 257 matches the request code used in onCreate; results for other codes are ignored.
        if (requestCode == 257) {
            // Only the first grant result is examined; when it is denied, the storage warning
            // toast is shown.
            if(grantResults.length>0){
                if(grantResults[0]!=PackageManager.PERMISSION_GRANTED){
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "存储权限被禁止,部分功能将无法使用！", Toast.LENGTH_LONG).show();
                    } else if (grantResults[3] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "录音权限被禁止！", Toast.LENGTH_LONG).show();
                    } else if (grantResults[4] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "相机权限被禁止！", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this, "定位权限被禁止，相关地图功能无法正常使用！", Toast.LENGTH_LONG).show();
                    }
                }
            }
            // Runs whether or not the permissions were granted, so startup always goes on to the
            // version check.
            checkversion();
        }
    }


    /**
     * An empty or missing saved token sends the user to login. Otherwise the token and ids are
     * copied into MyApplication's static fields before the school screen opens.
     */
    private void checkTo() {
        String token = FileUtil.getString(mContext, "token");
        String ids=FileUtil.getString(mContext, "ids");
        if (TextUtils.isEmpty(token)) {
            readyGo(LoginActivity.class);
        } else  {
            MyApplication.TOKEN = token;
            MyApplication.IDS=ids;
            navigateToHomePage();
        }
        // The splash is finished on both branches, including after navigateToHomePage has already
        // finished it.
        finish();
    }

    /**
     * Posts the platform name and the installed version code, then decides from the reply whether
     * to prompt or go on with the countdown.
     */
    void checkversion(){
        HttpParams params = new HttpParams();
        params.put("from", "android");
        params. put("version", CommonUtils.getAppVersionCode(mContext));
        OkGoUtils.post("checkversion", "https://api.example/index/index/checkVersion1", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                VersionEntry version= JSonUtil.pramVersion(response.body());

                // Any code other than 200 is treated like "no prompt" and the countdown starts.
                if (version.commEntry.code == 200) {
                   // is_show false means no upgrade dialog, so the timer starts right away.
                   if(!version.is_show){
                       timer.start();
                       return;
                    }

                    // Type 1 leaves item null and type 2 passes a single "取消" entry. Any other
                    // type also leaves item null.
                    String[] item=null;
                    if(version.type==1){

                    }else if(version.type==2){
                        item= new String[]{
                                "取消"
                        };
                    }

                    // The dialog is shown from inside the network callback, and the countdown
                    // stays stopped until one of its callbacks runs.
                    MyDialog.showAlertView(mContext, 0, "系统升级提示", version.content,  "确认", item, new MyDialog.OnAlertViewClickListener() {
                        @Override
                        public void confirm(String s) {
                            // The confirm callback resumes normal startup by starting the
                            // countdown.
                            timer.start();
                        }

                        // The cancel callback opens version.url with an ACTION_VIEW intent and
                        // does not start the timer, so the splash stays up behind the opened page.
                        @Override
                        public void cancel() {

                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(version.url);
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    });
                }else{
                   timer.start();
                }
            }

            @Override
            public void onError(Response<String> response) {

                // A failed request still starts the countdown, so the app goes on to login or the
                // home screen without the version check.
                super.onError(response);
                timer.start();
            }
        });
    }
}
