/*
 * Runs the launch screen. On first launch it shows an agreement dialog and goes on only after it
 * is confirmed, then checks the app version with a server, and after an optional update prompt a
 * 2.9-second timer routes the user onward. With no saved token the user goes to the login screen;
 * otherwise the token and ids are copied into MyApplication statics and a discover list is
 * fetched, whose first entry sets the theme colour and picks SchoolActivity or MainActivity. The
 * theme colour is stored, so a colour fetched on one launch paints the background on the next.
 */
package com.evtevik.feichangyunke.ui.activity;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.mob.MobSDK;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.bean.VersionEntry;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.CommonUtils;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.MLog;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class SplashActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate and used by the callbacks, which run after onCreate
     * returns.
     */
    Context mContext;

    /**
     * Root layout whose background takes the stored or freshly fetched theme colour.
     */
    RelativeLayout rl_bg;

    /**
     * Created in onCreate but started only from the version-check callbacks, so routing waits
     * until the check is answered or fails.
     */
    CountDownTimer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception from the orientation request is swallowed so the rest of onCreate still
        // runs.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContext = this;
        rl_bg = findViewById(R.id.rl_bg);


        // The 1000 ms tick does nothing; only onFinish matters, about 2.9 s after start().
        timer = new CountDownTimer(2900, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                checkTo();
            }
        };


        // The "is_read_xy" flag records that the agreement was accepted, so the dialog is shown
        // only until the first confirmation.
        if (FileUtil.getBoolean(mContext, "is_read_xy")) {
            checkPermission(mContext);
        } else {
            MyDialog.showXieYiDidalog(mContext, new MyDialog.OnAlertViewClickListener() {
                @Override
                public void confirm(String mobile) {
                    // On confirmation the app config is initialised and the MobSDK policy grant is
                    // submitted before the flag is saved and the flow continues.
                    MyApplication.getInstance().initConfig();
                    MobSDK.submitPolicyGrantResult(true, null);

                    FileUtil.saveBoolean(mContext, "is_read_xy", true);
                    checkPermission(mContext);
                }

                @Override
                public void cancel() {
                    // Declining closes the splash without running the version check or the timer.
                    finish();
                }
            });
        }


        // Uses the colour saved by disList on an earlier launch; on a first launch it is empty and
        // the layout's own background stays.
        String color_str = FileUtil.getString(mContext, "theme_color");
        MLog.ce("sdfsdf " + color_str);
        if (!TextUtils.isEmpty(color_str)) {
            // Stored values may lack the hash, e.g. "ff0000" becomes "#ff0000" before
            // Color.parseColor, which throws on a string it cannot parse.
            if (!color_str.contains("#")) {
                color_str = "#" + color_str;
            }

            rl_bg.setBackgroundColor(Color.parseColor(color_str));
        }

    }


    private void checkPermission(Context mContext) {
        // The version check is what eventually starts the timer, so every path into the app passes
        // through here.
        checkversion();
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
    }

    public void navigateToHomePage(String is_login) {

        Intent intent = null;
        // flashStatus "1" opens SchoolActivity and "0" opens MainActivity; disList passes "0" when
        // the list is empty or the request fails.
        switch (is_login) {
            case "1":
                intent = new Intent(this, SchoolActivity.class);
                break;
            case "0":
                intent = new Intent(this, MainActivity.class);
                break;
        }
        startActivity(intent);
        // Fade transition, then finish so the splash is not left on the back stack.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the splash cannot be dismissed while the check or timer is
        // pending.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only request code 257; the toast appears only when the first result is denied.
        if (requestCode == 257) {
            if (grantResults.length > 0 && grantResults[0] != PERMISSION_GRANTED) {
                if (grantResults[0] != PERMISSION_GRANTED) {
                    Toast.makeText(this, "存储权限被禁止,部分功能将无法使用！", Toast.LENGTH_LONG).show();
                } else if (grantResults[3] != PERMISSION_GRANTED) {
                    Toast.makeText(this, "录音权限被禁止！", Toast.LENGTH_LONG).show();
                } else if (grantResults[4] != PERMISSION_GRANTED) {
                    Toast.makeText(this, "相机权限被禁止！", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "定位权限被禁止，相关地图功能无法正常使用！", Toast.LENGTH_LONG).show();
                }
            }

            // The version check runs whatever the permission result was.
            checkversion();
        }

    }


    private void checkTo() {

        String token = FileUtil.getString(mContext, "token");
        String ids = FileUtil.getString(mContext, "ids");
        // No saved token sends the user to login; with a token the routing is left to the disList
        // callbacks.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginActivity.class));

        } else {
            MyApplication.TOKEN = token;
            MyApplication.IDS = ids;
            disList();
        }
        // Finishes immediately in both branches, without waiting for the asynchronous disList
        // request.
        finish();
    }


    void checkversion() {
        HttpParams params = new HttpParams();
        params.put("from", "android");
        params.put("app_from", getString(R.string.app_name_en));
        // The server compares this version code, sent with the platform and the English app name,
        // against its latest release.
        params.put("version", CommonUtils.getAppVersionCode(mContext));

        OkGoUtils.post("checkversion", "https://version.example/index/index/checkVersion", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                VersionEntry entry = JSonUtil.pramVersion(response.body());
                // A non-200 code, like a network error, skips any prompt and starts the timer.
                if (entry.commEntry.code == 200) {
                    if (!entry.is_show) {
                        timer.start();

                    } else {
                        String[] strings = null;
                        // Type 1 passes no extra buttons; type 2 adds a single extra button label.
                        if (entry.type == 1) {
                        } else if (entry.type == 2) {
                            strings = new String[]{"取消"};
                        }

                        MyDialog.showAlertView(mContext, 0, "系统升级提示", entry.content, "确认", strings, new MyDialog.OnAlertViewClickListener() {
                            @Override
                            public void confirm(String mobile) {
                                timer.start();
                            }

                            @Override
                            public void cancel() {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.setData(Uri.parse(entry.url));
                                startActivity(intent);

                            }
                        });


                    }
                } else {
                    timer.start();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                timer.start();
            }
        });


    }


    void disList() {
        HttpParams params = new HttpParams();
        params.put("type", "0");


        OkGoUtils.get("disList", false, "http://school.example/bsyx/api/discoverList", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                DiscoverEntry entry = JSonUtil.pramDiscover(response.body());
                // Defaults lead to MainActivity when the response is not 200 or the list is empty.
                String color_str = "", is_login = "0";
                if (entry.commEntry.code == 200) {
                    if (entry.list.size() > 0) {
                        DiscoverEntry bean = entry.list.get(0);
                        color_str = bean.flashColour;
                        is_login = bean.flashStatus;

                        // Saved before parsing so the next onCreate can colour the background; the
                        // whole first entry is also serialized under "theme_img".
                        FileUtil.saveString(mContext, "theme_color", color_str);
                        FileUtil.saveSerializable(mContext, "theme_img", bean);
                        if (!TextUtils.isEmpty(color_str)) {
                            if (!color_str.contains("#")) {
                                color_str = "#" + color_str;
                            }
                            rl_bg.setBackgroundColor(Color.parseColor(color_str));
                        }
                    }

                }
                navigateToHomePage(is_login);

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request falls back to MainActivity.
                navigateToHomePage("0");

            }
        });
    }

}
