/*
 * Shows one course's details and plays its video. initViewsAndEvents sizes the player, configures
 * it without a URL and posts the courseId taken from the extras. When the reply succeeds,
 * getDetail fills the text views and hands the video URL to setPlayUrl, which rebuilds the player
 * from the same option builder. Two flags are shared across the lifecycle callbacks: isPlay, set
 * once a video is prepared, and isPause, which tracks onPause and onResume. They decide whether
 * rotation is forwarded to the player and whether the player is released on destroy.
 */
package com.cx.xxx.zdjyyyx.ui.activity.study;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.bean.CoursesDetailEntry;
import com.cx.xxx.zdjyyyx.eventbus.EventCenter;
import com.cx.xxx.zdjyyyx.netstatus.NetUtils;
import com.cx.xxx.zdjyyyx.ui.base.BaseActivity;
import com.cx.xxx.zdjyyyx.ui.base.BaseAppCompatActivity;
import com.cx.xxx.zdjyyyx.utils.DensityUtil;
import com.cx.xxx.zdjyyyx.utils.JSonUtil;
import com.cx.xxx.zdjyyyx.utils.OkGoUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class KcDetailActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.playerView)
    StandardGSYVideoPlayer playerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    /**
     * Read from the "courseId" extra in getBundleExtras and sent unchanged as the request
     * parameter in getDetail.
     */
    String courseId;
    /**
     * Stays disabled until a video is prepared, so the screen does not follow device rotation
     * before there is anything to show.
     */
    OrientationUtils orientationUtils;
    /**
     * Kept as a field so setPlayUrl can reuse every option set in initPlayer and only add the URL.
     */
    GSYVideoOptionBuilder gsyVideoOption;
    /**
     * True between onPause and onResume; while it is set, onConfigurationChanged does not forward
     * rotation to the player.
     */
    boolean isPause;
    /**
     * Set only in onPrepared and never cleared, so onDestroy releases the player only if some
     * video actually got ready.
     */
    boolean isPlay;
    @Override
    protected void getBundleExtras(Bundle extras) {
        courseId = extras.getString("courseId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_kcdetail;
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
    protected void initViewsAndEvents() {
        topbarTitle.setText("课程详情");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext,R.color.color_822887));
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setText("举报");
        initPlayer();
        new DensityUtil(mContext);
        // The player is inset by 15dp on each side and is two thirds of the screen width tall. If
        // dip2px(15) returns 45 on a 1080px-wide screen, the size is 990 by 720. The integer
        // division runs first, so a 1000px width gives 333*2 = 666.
        int px = DensityUtil.dip2px(15);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mScreenWidth-px*2,mScreenWidth/3*2);
        layoutParams.setMargins(px,0,px,0);
        playerView.setLayoutParams(layoutParams);
        // The dialog stays up until getDetail's onSuccess or onError hides it.
        showLoadingDialog("");
        getDetail(courseId);
    }
    private void initPlayer() {
        orientationUtils = new OrientationUtils(this, playerView);
        // Only onPrepared turns this back on; the lock listener below switches it too.
        orientationUtils.setEnable(false);
        playerView.getBackButton().setVisibility(View.GONE);
        // A tap first lets OrientationUtils rotate the screen, then opens the player in a
        // full-screen window over this activity.
        playerView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                playerView.startWindowFullscreen(KcDetailActivity.this, true, true);
            }
        });
        // The option is set on the shared GSYVideoManager instance rather than on this view, so it
        // also applies to other players using that manager.
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);
        gsyVideoOption = new GSYVideoOptionBuilder();
        // build(playerView) runs here without a URL so the view gets these options at once; the
        // URL is added later by setPlayUrl.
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
                        // Rotation is only allowed from here on, and isPlay makes rotation
                        // handling and release in onDestroy take effect.
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Returns the screen to portrait when full screen is left through the
                            // player.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(playerView);
    }
    private void setPlayUrl(String url) {
        // The builder still holds every option from initPlayer, so setting the URL and building
        // again keeps them all.
        gsyVideoOption .setUrl(url) .build(playerView);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation reaches the player only after a video has been prepared and while the activity
        // is in the foreground.
        if (isPlay && !isPause) {
            playerView.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //强制为竖屏
        try {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.topbar_right_text})
    public void onViewClicked(View view) {
        // Only the top bar's right text is wired here; it opens ReportActivity.
        switch (view.getId()) {
            case R.id.topbar_right_text:
                readyGo(ReportActivity.class);
                break;
        }
    }
    /**
     * The view is filled only when the reply's code is 200. Any other code leaves the screen blank
     * with no video, and a failed request only hides the dialog.
     */
    void getDetail(String courseId){
        HttpParams params = new HttpParams();
        params.put("courseId",courseId,new boolean[0]);
        OkGoUtils.post("getDetail", "http://api.school-app.example/bsyx/api/lookBack", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CoursesDetailEntry entry = JSonUtil.pramCourseDetail(response.body());
                if (entry.commEntry.code == 200) {
                    tvTime.setText("时间："+entry.startTime+" ~ "+entry.endTime);
                    tvTitle.setText(entry.courseTitle);
                    tvTeacher.setText("主讲教师："+entry.teacherName);
                    // The class names are joined by getClassInfo into a single line.
                    tvClass.setText("听课班级："+getClassInfo(entry.classInfo));
                    tvTag.setText(entry.subjectName);
                    tvTag.setVisibility(View.VISIBLE);
                    tvContent.setText("课程介绍：\n"+entry.courseDescription);
                    // Playback can start only after this, because the player was configured
                    // without a URL.
                    setPlayUrl(entry.videoUrl);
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
     * Joins class names with a full-width comma and none after the last one, so A, B, C becomes
     * "A，B，C". An empty list gives "".
     */
    private String getClassInfo(List<CoursesDetailEntry> classInfo){
        StringBuffer sb = new StringBuffer();
        for (int i=0;i<classInfo.size();i++){
            sb.append(classInfo.get(i).className);
            if(i<classInfo.size()-1){
                sb.append("，");
            }
        }
        return sb.toString();
    }
    @Override
    public void onBackPressed() {
        // The orientation is reset first. If the player was in a full-screen window,
        // backFromWindowFull closes it and the press is consumed without leaving the activity.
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
        // The video is paused before the activity itself pauses, and isPause is set afterwards.
        playerView.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes the current player, which may be the full-screen one, then clears isPause so
        // rotation is handled again.
        playerView.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if a video was prepared, and the orientation listener is
        // always dropped afterwards.
        if (isPlay) {
            playerView.getCurrentPlayer().release();
        }
        if (orientationUtils != null) orientationUtils.releaseListener();
    }
}
