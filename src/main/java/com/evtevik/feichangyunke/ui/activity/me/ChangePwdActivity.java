/*
 * Holds two screens. ChangePwdActivity reads the "mobile" value through FileUtil, checks that the
 * verification code and new password fields are filled, and runs a 60-second countdown on the
 * get-code button. That timer is created in initViewsAndEvents, started by tapping tv_code and
 * cancelled in onDestroy. The nested GrowthRecordTypeActivity lists record types from a string
 * array, keeps one checked at a time and returns the checked type through the result intent.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.GrowthRecordType;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.me.GrowthRecordTypeAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.FileUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public  class ChangePwdActivity extends BaseActivity {
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    String phone;
    CountDownTimer timer;
    CountDownTimer countDownTimer;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter event) {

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
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("修改密码");
        phone = FileUtil.getString(mContext, "mobile");
        // Counts down 60 s in 1 s ticks, and the button stays unclickable until onFinish enables
        // it again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left, rounded down: at 42,700 ms left the label reads
                // 42S后重新获取.
                tvCode.setText(String.format("%dS后重新获取", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Restores the label and clickability so another code can be requested.
                tvCode.setText("获取");
                tvCode.setClickable(true);
            }
        };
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
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to tvCode after the activity is gone.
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
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @OnClick({R.id.login, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login:
                // An empty field is reported by showing that field's own hint as the toast, and
                // the code is checked before the password.
                String code = etCode.getEditableText().toString();
                String pwd = etPwd.getEditableText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast(etCode.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showToast(etPwd.getHint().toString());
                    return;
                }
                break;
            case R.id.tv_code:
                // The button is disabled before the timer starts, so repeated taps cannot restart
                // the count midway.
                tvCode.setClickable(false);
                countDownTimer.start();
                break;
        }
    }

    /**
     * Picker screen that returns one growth record type to the activity that started it.
     */
    public static class GrowthRecordTypeActivity extends BaseActivity {
        @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
        TextView topbarTitle;
        @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
        TextView topbar_right_text;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        private GrowthRecordTypeAdapter adapter;
        /**
         * Extra key under which the chosen type is returned.
         */
        public static final String GROWTH_RECORD_TYPE = "growth_record_type";
        /**
         * The last tapped type, which is null until the user picks one; confirming while it is
         * null only shows a toast.
         */
        private GrowthRecordType type;

        @OnClick(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case com.cx.xxx.zdjyyyx.R.id.topbar_right_text:
                    if (type == null) {
                        showToast("请选择记录类型");
                        return;
                    }
                    // The result reuses the incoming intent, so any extras the caller sent come
                    // back alongside the chosen type.
                    Intent intent = getIntent();
                    intent.putExtra(GROWTH_RECORD_TYPE, type);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                default:
                    break;
            }
        }

        @Override
        protected boolean isBindEventBusHere() {
            return false;
        }

        @Override
        protected void onPubEvent(EventCenter event) {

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
        protected int getContentViewLayoutID() {
            return R.layout.activity_recycler;
        }

        @Override
        protected boolean isApplyStatusBarTranslucency() {
            return false;
        }

        @Override
        protected void initViewsAndEvents() {
            topbarTitle.setText("选择记录类型");
            topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
            topbar_right_text.setVisibility(View.VISIBLE);
            topbar_right_text.setText("确定");

            adapter = new GrowthRecordTypeAdapter(this);
            // Types are numbered from 1 in array order, so the third entry gets 2 + 1 = 3, and all
            // of them start unchecked.
            List<String> stringArray = Arrays.asList(getResources().getStringArray(R.array.growth_record_type));
            List<GrowthRecordType> types = new ArrayList<>();
            for (int i = 0; i < stringArray.size(); i++) {
                String name = stringArray.get(i);
                types.add(new GrowthRecordType(name, i + 1, false));
            }
            adapter.addAll(types);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener((view, position) -> {
                // Single choice: every item is unchecked before the tapped one is checked, and the
                // whole list is redrawn to show the change.
                for (GrowthRecordType growthRecordType : adapter.getList()) {
                    growthRecordType.setCheck(false);
                }
                GrowthRecordType type = adapter.getBean(position);
                type.setCheck(true);
                // The choice is kept in the field because the confirm button reads it from there,
                // not from the adapter.
                this.type = type;
                adapter.notifyDataSetChanged();
            });
        }

        @Override
        protected void onNetworkConnected(NetUtils.NetType type) {

        }

        @Override
        protected void onNetworkDisConnected() {

        }

        @Override
        protected void getBundleExtras(Bundle extras) {

        }

        @Override
        protected View getLoadingTargetView() {
            return null;
        }

    }
}
