/*
 * Shows one course's live or replay details: the activity reads courseId and title from its
 * extras, then initViewsAndEvents sizes the video player and web panel, shows a loading dialog and
 * posts courseId to the detail endpoint. The response fills the text views, stores the entry with
 * kpid and sid, sets the collect icon and the practice button, then either loads the address in
 * the embedded browser or hands it to the GSY player. Collect and de-collect requests flip
 * coursesDetailEntry.isCollect on success, and the practice button opens QuestionListActivity for
 * kpid. The flags isPlay and isPause decide whether configuration changes and destroy reach the
 * player.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CoursesDetailEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout2;
import com.evtevik.feichangyunke.ui.weight.SampleControlNoKTVideo;
import com.evtevik.feichangyunke.utils.DateUtils;
import com.evtevik.feichangyunke.utils.DensityUtil;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ZhiboDetailActivity extends BaseActivity {

    /**
     * Read from the courseId extra and sent as the course id in the detail, collect and de-collect
     * requests.
     */
    String courseId;
    String title;
    /**
     * Knowledge point id and subject id from the detail response; an empty kpid hides the practice
     * button and blocks opening the question list.
     */
    String kpid;
    String sid;

    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_kp)
    TextView tv_kp;
    @BindView(R.id.tv_content)
    TextView tvContent;


    @BindView(R.id.netScrollView)
    NestedScrollView netScrollView;
    @BindView(R.id.playerView)
    SampleControlNoKTVideo playerView;
    @BindView(R.id.webView)
    BrowserLayout2 webView;
    /**
     * Shown only when kpid is non-empty; clicking it opens QuestionListActivity for that knowledge
     * point.
     */
    @BindView(R.id.login)
    TextView login;
    /**
     * The top bar ids come from the com.cx.xxx.zdjyyyx R class rather than this package's R, and
     * onViewClicked matches against those same constants.
     */
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
    TextView topbar_right_text;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_zbdetail;
    }

    /**
     * Either value may be absent; an empty title falls back to a default heading in
     * initViewsAndEvents.
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        courseId = bundle.getString("courseId");
        title = bundle.getString("title");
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
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        if (TextUtils.isEmpty(title)) {
            topbarTitle.setText("直播详情");
        } else {
            topbarTitle.setText(title);
        }
        // The report text and collect icon are configured here but start hidden; onViewClicked
        // still handles them.
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        topbar_right_text.setVisibility(View.GONE);
        topbar_right_text.setText("举报");
        topbar_right_iv1.setVisibility(View.GONE);
        topbar_right_iv1.setImageResource(R.mipmap.ic_collect1);

        webView.hideBrowserController();
        // initPlayer must run before getDetail, because setPlayUrl reuses the option builder it
        // creates.
        initPlayer();

        new DensityUtil(mContext);
        // Converts 15 dp to pixels, used as the left and right margin of both the player and the
        // web panel.
        int padding = DensityUtil.dip2px(15);

        // Player width is the screen width minus both margins, and height is two thirds of the
        // screen width: a 1080 px screen with 45 px padding gives 990 by 720.
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(mScreenWidth - padding * 2,
                mScreenWidth / 3 * 2);
        layoutParam.setMargins(padding, 0, padding, 0);
        playerView.setLayoutParams(layoutParam);

        // The web panel fills the width and is the screen height minus 300 px, so a 1920 px tall
        // screen gives 1620 px.
        LinearLayout.LayoutParams layoutParam2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, mScreenHeight - 300);
        layoutParam2.setMargins(padding, 0, padding, 0);
        webView.setLayoutParams(layoutParam2);

        // Loads a placeholder page, then shows a loading message in the inner WebView until
        // getDetail supplies the real address.
        webView.loadUrl(ZhiboDetailActivity.this, "https://www.baidu.com");
        webView.getWebView().getWebView().loadData("加载中...", "text/html", "UTF-8");

        // The dialog is hidden by getDetail's success and error callbacks.
        showLoadingDialog("");
        getDetail(courseId);

    }

    /**
     * Created in initPlayer and kept disabled until the video is prepared, so the screen does not
     * follow the sensor before playback can start.
     */
    OrientationUtils orientationUtils;
    GSYVideoOptionBuilder gsyVideoOption;
    /**
     * isPlay becomes true once a video is prepared and isPause follows onPause and onResume;
     * together they gate forwarding of configuration changes, and isPlay also gates releasing the
     * player in onDestroy.
     */
    boolean isPlay;
    boolean isPause;

    /**
     * Configures the player once without an address; setPlayUrl later adds the address to the same
     * builder and rebuilds it.
     */
    private void initPlayer() {
        orientationUtils = new OrientationUtils(this, playerView);
        orientationUtils.setEnable(false);
        playerView.getBackButton().setVisibility(View.GONE);
        playerView.getFullscreenButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rotates to landscape before switching the player to window fullscreen.
                        orientationUtils.resolveByClick();
                        playerView.startWindowFullscreen(
                                ZhiboDetailActivity.this, true, true);
                    }
                });

        // Registers a single player option named dns_cache_clear on the shared GSYVideoManager
        // instance, so it applies to every player using that manager.
        VideoOptionModel videoOptionModel = new VideoOptionModel(1,
                "dns_cache_clear", 1);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);
        gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Rotation is allowed only after preparation, and playback is marked
                        // active.
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Restores portrait when leaving fullscreen.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // Locking the controls also stops the orientation following the device, and
                    // unlocking re-enables it.
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(playerView);
    }

    /**
     * Only the address changes; every other option from initPlayer is kept because the same
     * builder is reused.
     */
    private void setPlayUrl(String url) {
        gsyVideoOption.setUrl(url).build(playerView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is forwarded to the player only while a prepared video is not paused.
        if (isPlay && !isPause) {
            playerView.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }

    }

    CoursesDetailEntry coursesDetailEntry;

    @OnClick({R.id.login, com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1, com.cx.xxx.zdjyyyx.R.id.topbar_right_text})
    public void onViewClicked(View view) {
        // One handler for the three clickable views, chosen by view id.
        switch (view.getId()) {
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_text:
                readyGo(ReportActivity.class);
                break;
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1:
                // Uses coursesDetailEntry, set by getDetail's success callback, to choose between
                // collect and de-collect.
                if (coursesDetailEntry.isCollect) {
                    deCollect(courseId);
                } else {
                    collect(courseId);
                }
                break;
            case R.id.login:
                if (TextUtils.isEmpty(kpid)) {
                    showToast("暂无试题！");
                    return;
                }
                // The question list receives kpid as chapterId, the subject id, fixed type codes
                // and the practice title.
                Bundle bundle = new Bundle();
                bundle.putString("chapterId", kpid);
                bundle.putString("sid", sid);
                bundle.putString("type", "1");
                bundle.putString("tk_type", "2");
                bundle.putString("search_type", "3");
                bundle.putString("title", "巩固练习");
                readyGo(QuestionListActivity.class, bundle);
                break;
        }
    }

    /**
     * Posts the course id; only a response code of 200 switches the icon to the collected image
     * and records the new state, so any other reply leaves both unchanged.
     */
    void collect(String course_id) {
        HttpParams param = new HttpParams();
        param.put("cid", course_id);
        OkGoUtils.post("collect", "https://api.school.example/bsyx/api/collectionBizCourses", param, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                if (JSonUtil.pramCommJson(response.body()).code == 200) {
                    topbar_right_iv1.setImageResource(R.mipmap.ic_collect2);
                    coursesDetailEntry.isCollect = true;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }

    /**
     * Mirror of collect: on code 200 it restores the uncollected icon and clears isCollect.
     */
    void deCollect(String course_id) {
        HttpParams param = new HttpParams();
        param.put("cid", course_id);
        OkGoUtils.post("deCollect", "https://api.school.example/bsyx/api/deCollectionBizCourses", param, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                if (JSonUtil.pramCommJson(response.body()).code == 200) {
                    topbar_right_iv1.setImageResource(R.mipmap.ic_collect1);
                    coursesDetailEntry.isCollect = false;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }

    /**
     * Parses tr as yyyy-MM-dd HH:mm:ss through DateUtils, treats the result as seconds and
     * multiplies by 1000 before formatting it with pattern in the default time zone.
     */
    private String getTime(String tr, String pattern) {
        long l = DateUtils.getString3Date(tr, "yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(l * 1000);
    }

    /**
     * Stores the parsed entry before checking the code, so coursesDetailEntry is set even when the
     * code is not 200, but the views are filled only on 200.
     */
    void getDetail(String course_id) {
        HttpParams param = new HttpParams();
        param.put("courseId", course_id);
        OkGoUtils.post("getDetail", "https://api.school.example/bsyx/api/lookBack", param, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CoursesDetailEntry detailEntry = JSonUtil.pramCourseDetail(response.body());

                coursesDetailEntry = detailEntry;
                if (detailEntry.commEntry.code == 200) {
                    // The start time is turned into milliseconds; convertTime may return a label
                    // for the date, and when it is empty the weekday name from dateToWeek is used
                    // instead.
                    long startlDate = DateUtils.getString3Date(detailEntry.startTime, "yyyy-MM-dd HH:mm:ss");
                    startlDate = startlDate * 1000;
                    String s = DateUtils.convertTime(startlDate);
                    if (TextUtils.isEmpty(s)) {
                        s = dateToWeek(startlDate + "");
                    }
                    // Builds one line of date, day label, then start and end clock times, shaped
                    // as yyyy-MM-dd, label, HH:mm-HH:mm.
                    tvTime.setText("" + getTime(detailEntry.startTime, "yyyy-MM-dd") + "  "
                            + s + "  " + getTime(detailEntry.startTime, "HH:mm") + "-"
                            + getTime(detailEntry.endTime, "HH:mm"));

                    tvTitle.setText(detailEntry.courseTitle);
                    tvTeacher.setText("主讲教师：" + detailEntry.teacherName);
                    tv_kp.setText("知识点：" + detailEntry.knowledge_name);
                    tvClass.setText("听课班级：" + getClassInfo(detailEntry.classInfo));
                    tvTag.setText(detailEntry.subjectName);
                    tvTag.setVisibility(View.VISIBLE);
                    tvContent.setText(detailEntry.courseDescription + "");
                    // Kept for the practice button, whose visibility follows kpid below.
                    kpid = detailEntry.kp_id;
                    sid = detailEntry.subjectId;
                    if (detailEntry.isCollect) {
                        topbar_right_iv1.setImageResource(R.mipmap.ic_collect2);
                    } else {
                        topbar_right_iv1.setImageResource(R.mipmap.ic_collect1);
                    }

                    if (TextUtils.isEmpty(kpid)) {
                        login.setVisibility(View.GONE);
                    } else {
                        login.setVisibility(View.VISIBLE);
                    }

                    // A videoUrl containing http anywhere is used as is; any other value is
                    // treated as a path and prefixed with the storage host.
                    String url = detailEntry.videoUrl;
                    if (url.contains("http")) {
                        url = detailEntry.videoUrl;
                    } else {
                        url = "http://cqoss.xstore.ctyun.cn/nas/" + detailEntry.videoUrl;
                    }
                    // Addresses containing live or .html go to the browser panel; everything else
                    // is played by the GSY player, and only the panel in use stays visible.
                    if (url.contains("live") || url.contains(".html")) {
                        playerView.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        webView.loadUrl(ZhiboDetailActivity.this, url);
                    } else {
                        playerView.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                        setPlayUrl(url);
                    }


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
     * Joins class names with a full-width comma and none after the last, so classes A, B and C
     * give A，B，C; an empty list gives an empty string.
     */
    private String getClassInfo(List<CoursesDetailEntry> classInfo) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < classInfo.size(); i++) {
            stringBuffer.append(classInfo.get(i).className);
            if (i < classInfo.size() - 1) {
                stringBuffer.append("，");
            }
        }

        return stringBuffer.toString();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Takes a millisecond timestamp as a decimal string and returns its weekday label; DAY_OF_WEEK
     * runs from 1 for Sunday to 7, so subtracting 1 indexes weekDays from 0. If parsing fails the
     * calendar keeps the current time, so today's weekday is returned.
     */
    String dateToWeek(String datetime) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        Date datet = null;
        try {
            BigDecimal bd = new BigDecimal(datetime);
            datet = new Date(bd.longValue());
            cal.setTime(datet);
        } catch (Exception e) {
        }

        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (w < 0)
            w = 0;

        return weekDays[w];
    }

    @Override
    public void onBackPressed() {
        // Returns to portrait first; if the player was in window fullscreen, backFromWindowFull
        // leaves it and the back press ends there, otherwise the activity handles back normally.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pauses the current player and sets isPause so onConfigurationChanged stops forwarding
        // rotation.
        playerView.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes the current player and clears isPause so rotation is forwarded again.
        playerView.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if a video was prepared, while the orientation listener is
        // released whenever it was created.
        if (isPlay) {
            playerView.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate, and a failure of that request is swallowed
        // so creation continues.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {// 页面加载完成
            super.onPageFinished(view, url);

        }
    }
}
