/*
 * Fills the about page from the installed app: its launcher icon, the app_name string and the
 * build's version name.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.widget.ImageView;
import android.widget.TextView;

import com.evtevik.feichangyunke.BuildConfig;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity;

/**
 * About page: the app's icon, name and version.
 */
public class AboutActivity extends BaseActivity {

    TextView topbarTitle;
    ImageView ivLogo;
    TextView tvName;
    TextView tvVersion;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle = findViewById(R.id.topbar_title);
        ivLogo = findViewById(R.id.iv_logo);
        tvName = findViewById(R.id.tv_name);
        tvVersion = findViewById(R.id.tv_version);
        topbarTitle.setText("关于我们");
        // The icon comes from the package's application info, so it follows whatever icon the
        // installed build declares.
        ivLogo.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        tvName.setText(getString(R.string.app_name));
        // VERSION_NAME is fixed at build time, so this shows the version of the running build.
        tvVersion.setText("版本号：V" + BuildConfig.VERSION_NAME);
    }
}
