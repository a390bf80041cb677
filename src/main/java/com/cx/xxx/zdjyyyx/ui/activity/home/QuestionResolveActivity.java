/*
 * Shows a server-fetched set of question explanations as ViewPager pages, one fragment per
 * question, and lets the user add the current question to a mistakes list. The launching extras
 * supply ewId, isCorrect and title. initViewsAndEvents sets up the top bar and then calls getInfo.
 * A successful load goes through setChildFragment, which stores the result in the entry field and
 * builds the pages. Each page change calls setRightText. It uses the question's cached joinStatus,
 * or fetches it through getJoinStatus. Both getJoinStatus and addQuestion write their result back
 * into entry.list, so a later visit to the same page needs no request.
 */
package com.cx.xxx.zdjyyyx.ui.activity.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.bean.CommEntry;
import com.cx.xxx.zdjyyyx.bean.ResolveEntry;
import com.cx.xxx.zdjyyyx.eventbus.EventCenter;
import com.cx.xxx.zdjyyyx.netstatus.NetUtils;
import com.cx.xxx.zdjyyyx.ui.adapter.VPFragmentAdapter;
import com.cx.xxx.zdjyyyx.ui.base.BaseActivity;
import com.cx.xxx.zdjyyyx.ui.base.BaseAppCompatActivity;
import com.cx.xxx.zdjyyyx.ui.dialog.MyDialog;
import com.cx.xxx.zdjyyyx.ui.fragment.QuestionResolveFragment;
import com.cx.xxx.zdjyyyx.utils.JSonUtil;
import com.cx.xxx.zdjyyyx.utils.OkGoUtils;
import com.cx.xxx.zdjyyyx.utils.OnMultiClickListener;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 试题解析
 */
public class QuestionResolveActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.tv_qustype)
    TextView tv_qustype;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.vp)
    ViewPager viewPager;

    VPFragmentAdapter adapter;

    /**
     * Extras from the launching intent. getBundleExtras fills them, and each defaults to an empty
     * string when its key is absent. ewId also goes into the add and status requests.
     */
    String isCorrect, ewId, title;
    /**
     * Set only by setChildFragment, after a load with code 200 and count > 0. Until then it is
     * null and the top-bar click does nothing. The joinStatus fields of its list items act as a
     * per-question cache.
     */
    ResolveEntry entry;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        isCorrect = extras.getString("isCorrect", "");
        ewId = extras.getString("ewId", "");
        title = extras.getString("title", "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_question_resolve;
    }

    /**
     * The top bar starts in the enabled add state before any status is known. getInfo runs after
     * the click listener is wired.
     */
    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText(title);
        topbar_right_text.setText("加入错题本");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.color_822887));
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (entry == null) {
                    return;
                }
                // The pager index equals the index in entry.list, because setChildFragment adds
                // the fragments in list order.
                int pos = viewPager.getCurrentItem();
                String questionId = entry.list.get(pos).questionId;
                // The loading dialog shown here is hidden by both callbacks of addQuestion.
                showLoadingDialog("");
                addQuestion(questionId, pos);
            }
        });
        getInfo(ewId, isCorrect);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    //禁止横屏
    @Override
    protected void onCreate(Bundle bundle) {
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(bundle);
    }

    /**
     * 获取 试题数据
     *
     * @param ewId      上一页获取的 ewId
     * @param isCorrect 上一页获取的 isCorrect
     */
    void getInfo(String ewId, String isCorrect) {
        HttpParams params = new HttpParams();
        params.put("ewId", ewId);
        params.put("isCorrect", isCorrect);
        OkGoUtils.post("getInfo", "http://api.edu-service.example/bsyx/api/getResolve", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                // This local shadows the field. It reaches the field only through
                // setChildFragment.
                ResolveEntry entry = JSonUtil.pramResolve(response.body());
                if (entry.commEntry.code == 200) {
                    if (entry.count > 0) {
                        setChildFragment(entry);
                    } else {
                        topbar_right_text.setText("");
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

    private void setChildFragment(ResolveEntry entry) {
        this.entry = entry;
        int max = entry.list.size();
        // The counter is 1-based, so a set of 5 questions starts at "1/5".
        tv_count.setText(String.format("%d/%d", 1, max));
        setRightText(0, entry);
        // The limit equals the page count, so once created every page stays attached. With 5
        // questions, up to 5 pages are kept on each side.
        viewPager.setOffscreenPageLimit(max); //预加载当前页面左右两边的page
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < entry.list.size(); i++) {
            ResolveEntry cirSubject = entry.list.get(i);
            Bundle bundle = new Bundle();
            QuestionResolveFragment f = new QuestionResolveFragment();
            // Each fragment gets its question, its zero-based index and the total. putSerializable
            // requires the list items to be Serializable.
            bundle.putSerializable("question", cirSubject);
            bundle.putInt("count", i);
            bundle.putInt("max", max);
            f.setArguments(bundle);
            fragments.add(f);
        }
        adapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 4 of 5 shows "5/5".
                tv_count.setText(String.format("%d/%d", position + 1, max));
                setRightText(position, entry);
                // The toast appears only when the last page is reached in a set of more than one
                // question. A single-question set never shows it.
                if (max > 1 && position + 1 == max) {
                    showToast("这已经是最后一题");
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * An empty or null joinStatus triggers a network query. "1" greys out the label and disables
     * it. "0" re-enables it. Any other non-empty value leaves the label as it was and is not
     * queried again.
     */
    private void setRightText(int position, ResolveEntry entry) {
        ResolveEntry cirSubject = entry.list.get(position);
        String joinStatus = cirSubject.joinStatus;
        String questionId = cirSubject.questionId;
        if (TextUtils.isEmpty(joinStatus)) {
            getJoinStatus(questionId, position);
        } else if (joinStatus.equals("1")) {
            topbar_right_text.setClickable(false);
            topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            topbar_right_text.setText("已加入错题本");
        } else if (joinStatus.equals("0")) {
            topbar_right_text.setClickable(true);
            topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.color_822887));
            topbar_right_text.setText("加入错题本");
        }
    }

    /**
     * For request code 256 with RESULT_OK, the pager jumps to the "count" extra. When that extra
     * is missing it goes to the first page (0).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 256:
                    int count = data.getIntExtra("count", 0);
                    viewPager.setCurrentItem(count);
                    break;
            }
        }
    }

    /**
     * 加入错题本
     */
    void addQuestion(String questionId, int pos) {
        HttpParams params = new HttpParams();
        params.put("questionId", questionId);
        params.put("ewId", ewId);
        OkGoUtils.post("addQuestion", "http://api.edu-service.example/bsyx/api/addMistakesQuestion", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 200) {
                    entry.list.get(pos).joinStatus = "1";
                    topbar_right_text.setClickable(false);
                    topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    topbar_right_text.setText("已加入错题本");

                    // The tip dialog only informs the user; its confirm and cancel handlers do
                    // nothing.
                    MyDialog.showTipsDidalog(mContext, "加入错题本成功\n可在错题本中查看详情", "", "知道啦", new MyDialog.OnAlertViewClickListener() {
                        @Override
                        public void confirm(String select) {

                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    showToast(commEntry.msg);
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
     * 查看  此题目是否已 加入过 错题本了
     */
    void getJoinStatus(String questionId, int pos) {
        HttpParams params = new HttpParams();
        params.put("questionId", questionId);
        params.put("ewId", ewId);
        OkGoUtils.post("getJoinStatus", "http://api.edu-service.example/bsyx/api/getJoinStatus", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramJoinStatus(response.body());
                if (commEntry.code == 200) {
                    entry.list.get(pos).joinStatus = commEntry.value1;
                    if (commEntry.value1.equals("1")) {
                        topbar_right_text.setClickable(false);
                        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                        topbar_right_text.setText("已加入错题本");
                    } else if (commEntry.value1.equals("0")) {
                        topbar_right_text.setClickable(true);
                        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.color_822887));
                        topbar_right_text.setText("加入错题本");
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

}
