/*
 * Shows one course by its ecId. Three independent requests on start fill the detail, the comment
 * list and the related list. The video player is set up from the detail and follows the activity
 * lifecycle: it pauses, resumes and is released. Like, collect and comment go through toggle and
 * sendComment, with the endpoint chosen from the checkbox state; a sent comment reloads the
 * comment list.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.bean.CommentEntry;
import com.evtevik.feichangyunke.bean.ExcelentCoursesEntry;
import com.evtevik.feichangyunke.bean.JingPingClasstEntry;
import com.evtevik.feichangyunke.ui.adapter.CommentAdapter;
import com.evtevik.feichangyunke.ui.adapter.StudyKBJPJCListAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.ui.weight.SampleControlVideo;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * One excellent course ("ecId"): its video, title, time, subject, knowledge point, teacher,
 * description and counts from getExcellentCoursesDetail, its comments and the related courses,
 * with a bar to comment on it, like it and collect it. "举报" opens ReportActivity.
 */
public class KcJinPinTjActivity extends BaseActivity {

    /** Where the like, collect and comment requests go. */
    private static final String API = "http://api.example/bsyx/api/";

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(com.evtevik.feichangyunke.R.id.playerView)
    StandardGSYVideoPlayer playerView;
    @BindView(com.evtevik.feichangyunke.R.id.playerView2)
    SampleControlVideo playerView2;
    @BindView(com.evtevik.feichangyunke.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.evtevik.feichangyunke.R.id.tv_time)
    TextView tvTime;
    @BindView(com.evtevik.feichangyunke.R.id.tv_content)
    TextView tvContent;
    @BindView(com.evtevik.feichangyunke.R.id.tv_look)
    TextView tv_look;
    @BindView(com.evtevik.feichangyunke.R.id.tv_coll)
    TextView tv_coll;
    @BindView(com.evtevik.feichangyunke.R.id.tv_pl_count)
    TextView tv_pl_count;
    @BindView(com.evtevik.feichangyunke.R.id.tv_collect)
    TextView tv_collect;
    @BindView(com.evtevik.feichangyunke.R.id.cb_zan)
    CheckBox cb_zan;
    @BindView(com.evtevik.feichangyunke.R.id.cb_collect)
    CheckBox cb_collect;
    @BindView(com.evtevik.feichangyunke.R.id.ll_zan)
    LinearLayout ll_zan;
    @BindView(com.evtevik.feichangyunke.R.id.tv_send)
    TextView tv_send;
    @BindView(com.evtevik.feichangyunke.R.id.tv_pl)
    TextView tv_pl;
    @BindView(com.evtevik.feichangyunke.R.id.tv_tab)
    TextView tv_tab;
    @BindView(com.evtevik.feichangyunke.R.id.tv_know)
    TextView tv_know;
    @BindView(com.evtevik.feichangyunke.R.id.et_info)
    TextView et_info;
    @BindView(com.evtevik.feichangyunke.R.id.rv_pl)
    RecyclerView rv_pl;
    @BindView(com.evtevik.feichangyunke.R.id.rv_tj)
    RecyclerView rv_tj;
    @BindView(com.evtevik.feichangyunke.R.id.tv_ques)
    LollipopFixedWebView tvQues;

    String ecId;
    /**
     * Holds what setUp returned and gates release in onDestroy. It stays false when the course has
     * no video URL.
     */
    boolean isPlay;
    CommentAdapter comments;
    StudyKBJPJCListAdapter relevant;

    @Override
    protected void getBundleExtras(Bundle extras) {
        ecId = extras.getString("ecId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_kcjinpintj;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("课程详情");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, com.evtevik.feichangyunke.R.color.button_color));
        topbar_right_text.setText("举报");
        topbar_right_text.setVisibility(View.VISIBLE);
        playerView.getBackButton().setVisibility(View.GONE);
        comments = new CommentAdapter();
        rv_pl.setAdapter(comments);
        relevant = new StudyKBJPJCListAdapter(mContext, mScreenWidth);
        relevant.setOnItemClickListener(new StudyKBJPJCListAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                Bundle bundle = new Bundle();
                // Opens another instance of this screen for the tapped course, on top of the
                // current one.
                bundle.putString("ecId", relevant.getList().get(position).ecId);
                readyGo(KcJinPinTjActivity.class, bundle);
            }
        });
        rv_tj.setAdapter(relevant);
        // Only getDetail's callbacks hide the dialog. The comment and related requests run
        // alongside and change nothing on failure.
        showLoadingDialog("");
        getDetail();
        getComments();
        getRelevant();
    }

    void getDetail() {
        HttpParams params = new HttpParams();
        params.put("ecId", ecId);
        OkGoUtils.get("getDetail", "http://api.example/bsyx/api/getExcellentCoursesDetail", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                ExcelentCoursesEntry entry = JSonUtil.pramExcelentCourse(response.body());
                // On a non-200 code only the server message is shown, and the views keep their
                // layout defaults.
                if (entry.commEntry.code == 200) {
                    setDetail(entry);
                } else {
                    showToast(entry.commEntry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    private void setDetail(ExcelentCoursesEntry entry) {
        tvTitle.setText(entry.ecTitle);
        tvTime.setText(entry.ecUpdateTime);
        tv_tab.setText(entry.subjectName);
        tv_know.setText(entry.knowledgeName);
        tv_look.setText("浏览 " + entry.ecLookCount);
        tv_coll.setText("点赞 " + entry.fabulousCount);
        tv_collect.setText("收藏 " + entry.collectionCount);
        // The checkboxes start from the server's state, so the first tap sends the opposite
        // action.
        cb_zan.setChecked(entry.isFabulous);
        cb_collect.setChecked(entry.isCollect);
        tvContent.setText(String.format("主讲老师：%s", entry.teacherName));
        // The description is rendered as an HTML string in the web view, decoded as UTF-8.
        tvQues.loadDataWithBaseURL(null, entry.ecDescription, "text/html", "UTF-8", null);
        // Without a URL setUp is skipped, so isPlay stays false.
        if (!TextUtils.isEmpty(entry.ecVideoUrl)) {
            isPlay = playerView.setUp(entry.ecVideoUrl, true, entry.ecTitle);
        }
    }

    @Override
    protected void onPause() {
        // Pauses playback while the screen is not in front.
        playerView.getCurrentPlayer().onVideoPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        playerView.getCurrentPlayer().onVideoResume(false);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Before super.onDestroy, whose unbind clears playerView.
        if (isPlay) {
            playerView.getCurrentPlayer().release();
        }
        super.onDestroy();
    }

    @OnClick({R.id.topbar_right_text, R.id.topbar_right_iv1, com.evtevik.feichangyunke.R.id.cb_zan,
            com.evtevik.feichangyunke.R.id.cb_collect, com.evtevik.feichangyunke.R.id.tv_send,
            com.evtevik.feichangyunke.R.id.et_info, com.evtevik.feichangyunke.R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_text:
                readyGo(ReportActivity.class);
                break;
            case com.evtevik.feichangyunke.R.id.cb_zan:
                // The click has already flipped the checkbox, so a checked box sends
                // fabulousCourses and an unchecked one deFabulousCourses. tv_coll and the prefix
                // "点赞 " are passed along for the count text.
                toggle(cb_zan, API + (cb_zan.isChecked() ? "fabulousCourses" : "deFabulousCourses"), "ecId", ecId, tv_coll, "点赞 ");
                break;
            case com.evtevik.feichangyunke.R.id.cb_collect:
                // Same pattern as the like box: the new checked state picks collectionCourses or
                // deCollectionCourses, and tv_collect shows the "收藏 " count.
                toggle(cb_collect, API + (cb_collect.isChecked() ? "collectionCourses" : "deCollectionCourses"), "ecId", ecId,
                        tv_collect, "收藏 ");
                break;
            case com.evtevik.feichangyunke.R.id.tv_send:
                // getComments is passed as the follow-up step, so the list and its count reload
                // after a comment is sent.
                sendComment(API + "commentCourses", "ecId", ecId, et_info, this::getComments);
                break;
        }
    }

    void getComments() {
        HttpParams params = new HttpParams();
        params.put("ecId", ecId);
        OkGoUtils.get("getComments", "http://api.example/bsyx/api/findCommentCourses", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommentEntry entry = JSonUtil.pramComments(response.body());
                if (entry.commEntry.code == 200) {
                    // The whole comment list is replaced on each load.
                    comments.setNewData(entry.list);
                    // The count is the size of the returned list, so 12 comments show "12".
                    tv_pl_count.setText(String.valueOf(entry.list.size()));
                }
            }
        });
    }

    void getRelevant() {
        HttpParams params = new HttpParams();
        params.put("ecId", ecId);
        OkGoUtils.get("getRelevant", "http://api.example/bsyx/api/relevantCourses", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JingPingClasstEntry entry = JSonUtil.pramJingPingClass(response.body());
                if (entry.commEntry.code == 200) {
                    // The related list is replaced wholesale. A non-200 code leaves the previous
                    // rows.
                    relevant.refresh(entry.list);
                }
            }
        });
    }
}
