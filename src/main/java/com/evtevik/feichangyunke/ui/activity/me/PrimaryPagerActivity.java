/*
 * Shows one exam's details. It reads an exam id and an optional subject name from the launching
 * extras, fetches the paper data over HTTP once the views are set up, and fills a header, an image
 * grid and a list of weak knowledge points. initViewsAndEvents wires both adapters and starts the
 * request. getData's callback passes the parsed entry to setdata, the only place the lists are
 * filled and the empty-state hints switched. Tapping an image opens a photo preview, each
 * knowledge-point row opens a practice list or a history screen, and the login button opens the
 * full paper detail; all of these pass their values by Bundle.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.ExaminationEntry;
import com.evtevik.feichangyunke.bean.PrimaryPaperEntry;
import com.evtevik.feichangyunke.bean.ResultEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.PrimaryPagerDetailActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.adapter.ImageAdapter;
import com.evtevik.feichangyunke.ui.adapter.PrimaryPaperZsdAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PrimaryPagerActivity extends BaseActivity {

    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_zsd_tips)
    TextView tv_zsd_tips;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_zsd)
    RecyclerView rv_zsd;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    @BindView(R.id.tv_bj_avg)
    TextView tv_bj_avg;
    @BindView(R.id.tv_nj_avg)
    TextView tv_nj_avg;

    /**
     * Exam id from the extras; getData sends it as xkwExaminationId and onViewClicked forwards it
     * as "id". It is null if the extra was absent.
     */
    String id;
    /**
     * Defaults to "" when the extra is missing, so setdata can test it with TextUtils.isEmpty
     * without a separate null check.
     */
    String subject;
    ImageAdapter adapter;
    PrimaryPaperZsdAdapter zsdAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
        subject = extras.getString("subject", "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ksxq;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("考试详情");
        adapter = new ImageAdapter(mContext, mScreenWidth);
        adapter.setOnItemClickListener(new ImageAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Only a non-empty path opens the preview; the preview list is rebuilt from the
                // adapter on every tap and skips empty entries.
                if (!TextUtils.isEmpty(adapter.getList().get(position))) {
                    ArrayList<String> list = new ArrayList<>();
                    for (String s : adapter.getList()) {
                        if (!TextUtils.isEmpty(s)) {
                            list.add(s);
                        }
                    }
                    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                            .previewPhotos(list)
                            .currentPosition(position)
                            .isFromTakePhoto(true)
                            .build();
                    startActivity(photoPickerPreviewIntent);
                }
            }
        });
        rv.setAdapter(adapter);
        rv.setNestedScrollingEnabled(false);

        zsdAdapter = new PrimaryPaperZsdAdapter(mContext, mScreenWidth);
        zsdAdapter.setOnItemClickListener(new PrimaryPaperZsdAdapter.OnClick() {
            @Override
            public void onXL(int pos) {
                // This local id shadows the activity's exam id field; here it holds the row's
                // subject id, which is sent as "sid".
                String knowId = zsdAdapter.getList().get(pos).getKnowId();
                String id = zsdAdapter.getList().get(pos).getFkSubjectId();
                // A null knowId becomes "" so chapterId never holds the text "null"; for example,
                // knowId null gives chapterId "" and knowId "42" gives "42".
                knowId = TextUtils.isEmpty(knowId) ? "" : knowId;
                Bundle bundle = new Bundle();
                bundle.putString("chapterId", knowId + "");
                bundle.putString("sid", id);
                bundle.putString("type", "1");
                bundle.putString("tk_type", "2");
                bundle.putString("search_type", "3");
                bundle.putString("title", "训练");
                readyGo(QuestionListActivity.class, bundle);
            }

            @Override
            public void onHk(int pos) {
                // Unlike onXL, this passes knowId as tkId without normalising it, so a null knowId
                // arrives as null.
                String knowId = zsdAdapter.getList().get(pos).getKnowId();
                Bundle bundle = new Bundle();
                bundle.putString("tkId", knowId);
                readyGo(ExamHistoryScheduleActivity.class, bundle);
            }
        });
        rv_zsd.setAdapter(zsdAdapter);
        rv_zsd.setNestedScrollingEnabled(false);
        // The loading dialog is hidden in both onSuccess and onError of getData, so either outcome
        // closes it.
        showLoadingDialog("");
        getData();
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate runs; any exception from the request is
        // swallowed so creation always continues.
        try {
            // 设置界面固定为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
    protected void onPubEvent(EventCenter eventCenter) {

    }

    private void getData() {
        HttpParams params = new HttpParams();
        params.put("xkwExaminationId", id);
        // GET request tagged "data"; onError calls super.onError before hiding the dialog, so the
        // callback's own error handling still runs.
        OkGoUtils.get("data", "http://app001.example/bsyx/system/topicExamination/getPrimaryPaper", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                // Only a response that JSonUtil accepts is parsed; otherwise nothing is shown and
                // both lists stay empty.
                if (JSonUtil.getIsSuccess(mContext, response.body(), false)) {
                    // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                    // a ResultEntry holding a PrimaryPaperEntry instead of a raw map.
                    Type type = new TypeToken<ResultEntry<PrimaryPaperEntry>>() {
                    }.getType();
                    ResultEntry<PrimaryPaperEntry> data = gson.fromJson(response.body(), type);
                    setdata(data.data);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    private void setdata(PrimaryPaperEntry data) {
        // The header uses only the first examination in the list; when the list is null or empty,
        // the header views keep whatever text they already had.
        if (data.getSelectExaminationAllVos() != null && data.getSelectExaminationAllVos().size() > 0) {
            ExaminationEntry.Examination e = data.getSelectExaminationAllVos().get(0);
            tv_class.setText(e.getClassName());
            tv_sum.setText("总分:" + e.getSumScore());
            // For example, exam name "期中" with subject "数学" shows "期中-数学"; with no subject it
            // shows only "期中".
            if (TextUtils.isEmpty(subject)) {
                tv_title.setText(e.getExamName());
            } else {
                tv_title.setText(e.getExamName() + "-" + subject);
            }

            tv_time.setText("更新时间:" + e.getUpdateTime());
            // %s inserts each average as text, so a class average of 85.5 shows "班级均85.5分".
            tv_bj_avg.setText(String.format("班级均%s分", e.getClassAvg()));
            tv_nj_avg.setText(String.format("年级均%s分", e.getGradeAvg()));
        }

        // Both adapters are refreshed whichever way the header branch went, so the lists update
        // even without examination data.
        adapter.refresh(data.getPrimaryPaper());
        zsdAdapter.refresh(data.getKnowWeakness());

        // The hints are checked after the refresh so they reflect the new counts: tv_1 shows when
        // there are no images, tv_zsd_tips when there are no weak points.
        if (adapter.getItemCount() <= 0) {
            tv_1.setVisibility(View.VISIBLE);
        } else {
            tv_1.setVisibility(View.GONE);
        }

        if (zsdAdapter.getItemCount() <= 0) {
            tv_zsd_tips.setVisibility(View.VISIBLE);
        } else {
            tv_zsd_tips.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @OnClick(R.id.login)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the paper detail screen with the same exam id used for the request.
            case R.id.login: {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                readyGo(PrimaryPagerDetailActivity.class, bundle);
            }
            break;
        }
    }
}
