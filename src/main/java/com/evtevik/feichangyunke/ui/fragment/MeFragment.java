/*
 * Drives the profile screen. The first time the fragment becomes visible, it fetches the user's
 * profile and learning info over OkGo. It fills the avatar, nickname, name and number line and sex
 * icon from the profile, and stores the study period in MyApplication.PERIODID. Pulling the
 * SwipeRefreshLayout fetches only the profile again, and both the success and error callbacks stop
 * the spinner. Every bound tap arrives in onViewClicked, which opens another activity, starts a QR
 * scan whose reply comes back through onActivityResult by request code, shows a fixed dialog, or
 * runs a translation whose result is only logged.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.Configs;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.LearnInfoEntry;
import com.evtevik.feichangyunke.bean.UserInfoEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.glide.CircleTransform;
import com.evtevik.feichangyunke.inter.TranslateCallback;
import com.evtevik.feichangyunke.ui.activity.MyPurchasedActivity;
import com.evtevik.feichangyunke.ui.activity.UserAddressActivity;
import com.evtevik.feichangyunke.ui.activity.me.HelpCenterActivity;
import com.evtevik.feichangyunke.ui.activity.me.MsgCenterActivity;
import com.evtevik.feichangyunke.ui.activity.me.MyCZJLActivity;
import com.evtevik.feichangyunke.ui.activity.me.MyCollectActivity;
import com.evtevik.feichangyunke.ui.activity.me.PersonInfoActivity;
import com.evtevik.feichangyunke.ui.activity.me.SetActivity;
import com.evtevik.feichangyunke.ui.activity.me.WrongTopicActivity;
import com.evtevik.feichangyunke.ui.activity.me.ZhReportActivity;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.TranslateUtil;
import com.evtevik.feichangyunke.zxing.QRActivity;

public class MeFragment extends BaseFragment {

    /**
     * MeFragment_ViewBinding fills these fields when the layout is bound and sets them back to
     * null on unbind, so they are only valid between those two points.
     */
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Runs once, on first visibility, and loads both the profile and the learning info; later
     * visibility changes trigger nothing because onUserVisible has no body.
     */
    @Override
    protected void onFirstUserVisible() {
        getInfo();
        getLearInfo();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_me;
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    /**
     * Returns false to BaseFragment, so this fragment does not take part in the event bus;
     * onPubEvent is likewise left empty.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Pull-to-refresh reloads only the profile, not the learning info; both getInfo callbacks
        // clear the spinner.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getInfo();
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Requests the profile with empty params under the tag "getInfo". The body is parsed by
     * JSonUtil.pramUserInfo2, and the views change only when the parsed code is 200; any other
     * code leaves the old values on screen.
     */
    void getInfo() {
        OkGoUtils.get("getInfo", "https://app001.example/bsyx/api/personalInformation", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog and spinner are dismissed before parsing, so a reply with a non-200
                // code still leaves the UI idle.
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
                UserInfoEntry entry = JSonUtil.pramUserInfo2(response.body());
                if (entry.commEntry.code == 200) {
                    setInfo(entry);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The error path must also stop the spinner, or a failed pull-to-refresh would
                // keep spinning.
                super.onError(response);
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    private void setInfo(UserInfoEntry entry) {
        // CircleTransform crops the avatar to a circle; ic_header shows while the image loads and
        // stays in place if the load fails.
        Glide.with(mContext)
                .load(entry.studentHeader)
                .apply(RequestOptions.bitmapTransform(new CircleTransform(mContext)))
                .placeholder(R.mipmap.ic_header)
                .error(R.mipmap.ic_header)
                .into(iv);
        tvName.setText(entry.studentNickname);
        // For example, studentName "abc" and studentNo "123" give "用户名:abc  学号:123", with two
        // spaces between the parts.
        tvNum.setText(String.format("用户名:%s  学号:%s", entry.studentName, entry.studentNo));
        // studentSex must not be null here, because equals is called on it; any value other than
        // exactly "女" gets the man icon.
        if (entry.studentSex.equals("女")) {
            iv_sex.setImageResource(R.mipmap.ic_woman);
        } else {
            iv_sex.setImageResource(R.mipmap.ic_man);
        }
    }

    /**
     * Fetches learning info only on first visibility; unlike getInfo it never touches the refresh
     * spinner, because refresh does not call it.
     */
    void getLearInfo() {
        OkGoUtils.get("getLearInfo", "http://app001.example/bsyx/api/learnInformation", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                LearnInfoEntry entry = JSonUtil.pramLearnInfo(response.body());
                if (entry.commEntry.code == 200) {
                    // On code 200 the period goes into the static MyApplication.PERIODID, which is
                    // shared app-wide; on any other code or on error the previous value is kept.
                    MyApplication.PERIODID = entry.slStudyPeriod;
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
     * MeFragment_ViewBinding wires every listed id to this method; a tapped id with no case below
     * does nothing.
     */
    @OnClick({R.id.ivScan, R.id.ll_info, R.id.myAddressManager, R.id.rl_msg, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5,
            R.id.ll_6, R.id.ll_7, R.id.myClassCoin, R.id.myOrder, R.id.myPurchased, R.id.mySetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivScan:
                // mContext is cast to Activity, so the host context must be an Activity. The scan
                // opens QRActivity with orientation unlocked and tags the request with
                // SCAN_REQUEST_CODE so onActivityResult can recognise the reply.
                IntentIntegrator integrator = new IntentIntegrator((Activity) mContext);
                integrator.setOrientationLocked(false);
                integrator.setCaptureActivity(QRActivity.class);
                integrator.setRequestCode(Configs.SCAN_REQUEST_CODE);
                integrator.initiateScan();

                break;
            case R.id.ll_info:
                // The nickname is read from tvName as it is currently shown, so before getInfo
                // succeeds it is whatever text the layout holds.
                Bundle bundle = new Bundle();
                bundle.putString("nickname", tvName.getText().toString());
                readyGo(PersonInfoActivity.class, bundle);
                break;
            case R.id.ll_1:
                readyGo(MyCZJLActivity.class);
                break;
            case R.id.ll_2:
                readyGo(MyCollectActivity.class);
                break;
            case R.id.ll_3:
                readyGo(ZhReportActivity.class);
                break;
            case R.id.ll_4:
                readyGo(WrongTopicActivity.class);
                break;
            case R.id.ll_5:
                readyGo(HelpCenterActivity.class);
                break;
            //直接弹窗
            case R.id.myClassCoin:
                // Shows a fixed block of text through MyDialog.showTextDialog and makes no
                // request; how the markup-like text is rendered is up to MyDialog.
                MyDialog.showTextDialog(mContext, "<TextView \n" +
                        "android:layout_width=\"273dp\" \n" +
                        "android:layout_height=\"34dp\"\n" +
                        "android:text=\"你的快递已到达收件地址，请尽快取出，如有疑\n" +
                        "问，请联系1000000000\"\n" +
                        "android:textColor=\"#ff131313\"\n" +
                        "android:textSize=\"13sp\"\n" +
                        "/>" +
                        "<TextView \n" +
                        "android:layout_width=\"273dp\" \n" +
                        "android:layout_height=\"34dp\"\n" +
                        "android:text=\"你的快递已到达收件地址，请尽快取出，如有疑\n" +
                        "问，请联系1000000000\"\n" +
                        "android:textColor=\"#ff131313\"\n" +
                        "android:textSize=\"13sp\"\n" +
                        "/>" +
                        "<TextView \n" +
                        "android:layout_width=\"273dp\" \n" +
                        "android:layout_height=\"34dp\"\n" +
                        "android:text=\"你的快递已到达收件地址，请尽快取出，如有疑\n" +
                        "问，请联系1000000000\"\n" +
                        "android:textColor=\"#ff131313\"\n" +
                        "android:textSize=\"13sp\"\n" +
                        "/>");
                break;
            case R.id.rl_msg:
                readyGo(MsgCenterActivity.class);
                break;
            case R.id.myAddressManager:
                readyGo(UserAddressActivity.class);
                break;
            case R.id.myPurchased:
                readyGo(MyPurchasedActivity.class);
                break;
            case R.id.myOrder:
                // The callback only writes the translated text to the log under Configs.LOGTAG;
                // nothing on screen changes.
                TranslateCallback result = new TranslateCallback() {
                    @Override
                    public void onTranslateDone(String result) {
                        Log.d(Configs.LOGTAG, result);
                    }
                };
                // Asks TranslateUtil to translate the fixed English text from an auto-detected
                // language into zh-cn, and hands the result to the callback above.
                new TranslateUtil().translate(mContext, "auto", "zh-cn", "The other day,my friends and I talked about the rules that we have in class.At our school,we have to wear uniforms" +
                        "every day.The problem is that all my classmates think the uniforms are ugly.We think youny people shoud look smart and so we would like to wear our own clothes.Our teachers belive that if we did that,we should concentrate more on our clothes than our studies.We disagree.We would feel more comfortable and that is good for studying.If we can't do that,we should be allowed to design our own uniforms.That would be a good way to keep both teachers and students happy." +
                        " It's also probably a good idea for parents to allow teenagers to study in groups during the evening.I know we get noisy sometimes,but we lear a lot from each other.We" +
                        " also think that vacations should be longer.At present they're too short.Longer vacations would give us time to do things like volunteering.Last summer I had an opportunity to volunteer at the local hospital,but I could 't because I had to go back to school.It would be a good experience for me because I want to be a doctor when I'm older." +
                        " P48 Yellow River Fisherman This is Hong Tao\u2019s latest movies. I like Hong Tao. He\u2019s made some great movies over the years. Unfortunately, this is his worst movie. If you\u2019re looking for entertainment, stay at home and watch TV. Yellow River Fisherman is too long, and it\u2019s really boring. It does have a few good features, though.I thought the fisherman\u2019s wife was really funny. Amy Kate Photography Be sure to see this exhibition at the Lido Gallery. Amy Kim is one of the best-known Chinese photographers in the world today, and some of her most famous photos are on display in this exhibition. She really has something for everyone. There are many great photos of people and of the countryside," +
                        " The few city photographs are less successful. I see the same things every day and they don\u2019t interest me as much. But this is a great show from a world-class photographer. Whatever you do, don\u2019t miss this exhibition. Wild and Windy Over the years, we\u2019re seen musical groups with pretty strange names come and go. Few have stranger names than this band. As the name suggests, the band has lots of energy. And they play the kind of music that I love to hear. Every song is really loud and you often can\u2019t understand the words, but this is okay because the lyrics aren\u2019t very good. However, these are musicians who make us happy\u2014even on a Monday morning! P54 Travel Spotlight;" +
                        "Paris", result);
                break;
            case R.id.mySetting:
                // Same nickname hand-off as the ll_info case, under the same "nickname" key, taken
                // from the currently displayed name.
                Bundle bundle1 = new Bundle();
                bundle1.putString("nickname", tvName.getText().toString());
                readyGo(SetActivity.class, bundle1);
                break;
        }
    }

    /**
     * Handles only the scan request code and passes any other code to the superclass alone. The
     * ZXing helper turns resultCode and data into an IntentResult whose contents appear in a short
     * toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Configs.SCAN_REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            ToastUtils.showShort("扫描结果:" + result.getContents());
        }
    }
}
