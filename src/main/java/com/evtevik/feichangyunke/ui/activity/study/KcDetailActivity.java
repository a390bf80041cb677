/*
 * Shows one course's replay. On start it reads a course id and an optional title from the
 * launching extras, sets up a video player with rotation held off, and posts the id to fetch the
 * course detail. The fetch callback fills the text views, stores the detail entry with the
 * knowledge-point and subject ids, sets the favourite icon and gives the video address to the
 * player. Taps on the favourite icon toggle collection through two requests that flip the stored
 * entry's flag, and the practice button opens a question list for the stored ids. The isPlay and
 * isPause flags are set by player and lifecycle callbacks and decide when rotation is handled and
 * when the player is released.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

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
import com.evtevik.feichangyunke.ui.activity.me.PersonInfoActivity;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.ui.weight.SampleControlVideo;
import com.evtevik.feichangyunke.utils.DensityUtil;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

public class KcDetailActivity extends BaseActivity {

    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;

    @BindView(R.id.playerView)
    SampleControlVideo playerView;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_kp)
    TextView tv_kp;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.login)
    TextView login;

    /**
     * Created in initPlayer and kept disabled until the video is prepared, so the screen cannot
     * rotate before playback begins; the lock listener, onBackPressed and onDestroy check it for
     * null before use.
     */
    OrientationUtils orientationUtils;
    /**
     * Set once the first video is prepared and never reset; onConfigurationChanged and onDestroy
     * act on the player only after this.
     */
    boolean isPlay;
    /**
     * True between onPause and onResume, so a configuration change while the activity is in the
     * background is not passed to the player.
     */
    boolean isPause;
    /**
     * Keeps the option chain from initPlayer so setPlayUrl can add the address and rebuild without
     * repeating every option.
     */
    GSYVideoOptionBuilder gsyVideoOption;

    String title;
    String courseId;

    /**
     * Subject and knowledge-point ids copied from the detail response; an empty kpid hides the
     * practice button and makes its tap show a toast instead of opening questions.
     */
    String sid;
    String kpid;

    /**
     * Returning false keeps this activity off the event bus, so the empty onPubEvent below has
     * nothing to handle.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_kcdetail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Either key may be missing; a null or empty title makes initViewsAndEvents fall back to a
        // fixed heading.
        courseId = extras.getString("courseId");
        title = extras.getString("title");
    }

    @Override
    protected void initViewsAndEvents() {
        if (TextUtils.isEmpty(title)) {
            topbarTitle.setText("课程详情");
        } else {
            topbarTitle.setText(title);
        }
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        topbar_right_text.setVisibility(View.GONE);
        topbar_right_text.setText("举报");

        topbar_right_iv1.setVisibility(View.VISIBLE);
        topbar_right_iv1.setImageResource(R.mipmap.ic_collect1);
        // initPlayer must run before getDetail, because the detail callback calls setPlayUrl,
        // which relies on the builder created there.
        initPlayer();

        DensityUtil densityUtil = new DensityUtil(mContext);
        int padding = densityUtil.dip2px(15);
        // Width is the screen width less 15dp on each side, and height is two thirds of the screen
        // width with the division done first; on a 1080px screen with 45px padding this gives 990
        // by 720.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mScreenWidth - 2 * padding, mScreenWidth / 3 * 2);
        params.setMargins(padding, 0, padding, 0);
        playerView.setLayoutParams(params);
        // The loading dialog shown here is hidden in both the success and the error callback of
        // getDetail.
        showLoadingDialog("");
        getDetail(courseId);
    }

    private void initPlayer() {
        orientationUtils = new OrientationUtils(this, playerView);
        orientationUtils.setEnable(false);
        playerView.getBackButton().setVisibility(View.GONE);
        playerView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Switches orientation through orientationUtils first, then asks the player to
                // open its fullscreen window.
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                playerView.startWindowFullscreen(KcDetailActivity.this, true, true);

            }
        });

        // Builds a one-entry option list and sets it on the shared GSYVideoManager instance, not
        // on this view alone.
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(1, "dns_cache_clear", 1);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);

        // The options are built onto playerView here without an address; the address is added
        // later in setPlayUrl.
        gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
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
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // Marks playback as started so rotation is forwarded and the player is
                        // released in onDestroy.
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Returns the screen to portrait when the fullscreen window closes.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player turns automatic rotation off and unlocking turns it on again,
                // so a locked fullscreen view does not turn with the device.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(playerView);


    }

    private void setPlayUrl(String url) {
        // Rebuilding with the same builder keeps every option from initPlayer and only adds the
        // address.
        gsyVideoOption.setUrl(url)
                .build(playerView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Forwarded only after playback has started and while the activity is in the
            // foreground; the two true flags ask to hide the action bar and status bar, as the
            // fullscreen button does.
            playerView.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // Portrait is requested before super.onCreate, and any exception from the request is
            // swallowed so creation still goes on.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }

        super.onCreate(savedInstanceState);
    }

    @OnClick({com.cx.xxx.zdjyyyx.R.id.topbar_right_text, com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1:
                // Taps before the detail has loaded do nothing, since the collect state is unknown
                // until then.
                if (coursesDetailEntry == null) {
                    break;
                }
                // The stored isCollect flag picks the request; each request's success handler
                // flips the flag and the icon.
                if (coursesDetailEntry.isCollect) {
                    deCollect(courseId);
                } else {
                    collect(courseId);
                }
                break;
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_text:
                readyGo(ReportActivity.class);
                break;
            case R.id.login:
                if (TextUtils.isEmpty(kpid)) {
                    showToast("暂无试题！");
                } else {
                    // Passes the knowledge-point id as chapterId together with the subject id and
                    // fixed type codes for QuestionListActivity to read.
                    Bundle bundle = new Bundle();
                    bundle.putString("chapterId", kpid);
                    bundle.putString("sid", sid);
                    bundle.putString("type", "1");
                    bundle.putString("tk_type", "2");
                    bundle.putString("search_type", "3");
                    bundle.putString("title", "巩固练习");
                    readyGo(QuestionListActivity.class, bundle);
                }


                break;
            default:
                break;
        }
    }

    void getDetail(String courseId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("courseId", courseId);

        OkGoUtils.post("getDetail",
                "https://app.courses.example/bsyx/api/lookBack",
                httpParams, null,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoadingDialog();
                        // The entry is stored before the status check, so onViewClicked sees it
                        // even when the code is not 200.
                        CoursesDetailEntry coursesDetailEntry = JSonUtil.pramCourseDetail(response.body());
                        KcDetailActivity.this.coursesDetailEntry = coursesDetailEntry;
                        // Only a 200 code fills the screen and sets kpid, sid and the player
                        // address; any other code leaves the views as laid out.
                        if (coursesDetailEntry.commEntry.code == 200) {
                            tvTime.setText("时间：" + coursesDetailEntry.startTime + " ~ " + coursesDetailEntry.endTime);
                            tvTitle.setText(coursesDetailEntry.courseTitle);
                            tvTeacher.setText("主讲教师：" + coursesDetailEntry.teacherName);
                            tv_kp.setText("知识点：" + coursesDetailEntry.knowledge_name);
                            tvClass.setText("听课班级：" + getClassInfo(coursesDetailEntry.classInfo));
                            tvTag.setText(coursesDetailEntry.subjectName);
                            tvTag.setVisibility(View.VISIBLE);
                            tvContent.setText("课程介绍：\n" + coursesDetailEntry.courseDescription);

                            kpid = coursesDetailEntry.kp_id;
                            sid = coursesDetailEntry.subjectId;
                            if (coursesDetailEntry.isCollect) {
                                topbar_right_iv1.setImageResource(R.mipmap.ic_collect2);
                            } else {
                                topbar_right_iv1.setImageResource(R.mipmap.ic_collect1);
                            }
                            // The practice button is shown only when the course has a
                            // knowledge-point id.
                            if (TextUtils.isEmpty(kpid)) {
                                login.setVisibility(View.GONE);
                            } else {
                                login.setVisibility(View.VISIBLE);
                            }
                            String url1 = coursesDetailEntry.videoUrl;
                            // An address without http anywhere in it is taken as a storage path
                            // and appended to the storage base, so a value of course/a.mp4 becomes
                            // the base followed by course/a.mp4.
                            if (!coursesDetailEntry.videoUrl.contains("http")) {
                                url1 = "http://cqoss.xstore.ctyun.cn/nas/" + coursesDetailEntry.videoUrl;
                            }
                            setPlayUrl(url1);
                            // When value1 of the common part contains false, a dialog offers to
                            // open PersonInfoActivity; cancelling does nothing.
                            if (coursesDetailEntry.commEntry.value1.contains("false")) {

                                MyDialog.showConfimDidalog(mContext, "回看提示", "请记得完善个人资料，否则会影响学习统计的准确性", "去完善", "下次再说", new MyDialog.OnAlertViewClickListener() {
                                    @Override
                                    public void confirm(String input) {
                                        readyGo(PersonInfoActivity.class);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Hides the dialog shown in initViewsAndEvents so a failed request does
                        // not leave it on screen.
                        hideLoadingDialog();
                    }
                });

    }

    /**
     * Joins class names with a full-width comma and no trailing separator: names A, B, C give
     * A，B，C, and an empty list gives an empty string.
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
    public void onBackPressed() {
        // Returns to portrait first, then lets GSYVideoManager close a fullscreen window; if it
        // did, the back press is consumed and the activity stays open.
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
        // Pauses whichever player is current, fullscreen window included, and marks the activity
        // paused for onConfigurationChanged.
        playerView.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes the current player and then clears isPause so rotation is forwarded again.
        playerView.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if a video was ever prepared; the orientation listener is
        // released whenever it was created.
        if (isPlay) {
            playerView.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * Set by getDetail's success callback and null until then; collect and deCollect update its
     * isCollect flag.
     */
    CoursesDetailEntry coursesDetailEntry;

    void collect(String courseId) {
        HttpParams httpParams = new HttpParams();
        // Sends the course id as cid; on a 200 reply the filled icon is shown and the stored flag
        // set, while any other reply leaves both unchanged.
        httpParams.put("cid", courseId);

        OkGoUtils.post("collect",
                "https://app.courses.example/bsyx/api/collectionBizCourses",
                httpParams, null,
                new StringCallback() {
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

    void deCollect(String courseId) {
        HttpParams httpParams = new HttpParams();
        // Mirror of collect: on a 200 reply the empty icon is shown and the stored flag cleared.
        httpParams.put("cid", courseId);

        OkGoUtils.post("deCollect",
                "https://app.courses.example/bsyx/api/deCollectionBizCourses",
                httpParams, null,
                new StringCallback() {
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
     * No loading target view or transition mode is supplied, and transitions are not overridden.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Asks the base activity for a translucent status bar.
     */
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    /**
     * Network changes and bus events get no handling on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }
}
