/*
 * Runs a timed question challenge. It takes an exam id, a title and a time limit in seconds,
 * downloads the questions and shows one QuestionZSFragment per question in a pager. It submits all
 * answers when the user asks or when the countdown ends. initViewsAndEvents starts the countdown,
 * a loading dialog and two requests. The question request builds the pages, and a delayed handler
 * message then reveals them. The timestamp request fills start_time for the submission. Fragments
 * report navigation and submit taps through onClick, and toDati gathers every fragment's answer in
 * page order and posts them with the exam id and start time.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.QuestionEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.fragment.QuestionZSFragment;
import com.evtevik.feichangyunke.ui.weight.NoScrollViewPager;
import com.evtevik.feichangyunke.utils.DateUtils;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements QuestionZSFragment.CallBack so each page can drive navigation and submission through
 * onClick.
 */
public class ZSCGDetailActivity extends BaseActivity implements QuestionZSFragment.CallBack {
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.tv_qustype)
    TextView tv_qustype;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.vp)
    NoScrollViewPager viewPager;
    /**
     * Set only once the questions arrive. toDati treats null as nothing loaded and submits
     * nothing.
     */
    VPFragmentAdapter adapter;
    /**
     * start_time stays null until the timestamp request reaches onSuccess.
     */
    String examinationId, title, start_time;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
    TextView topbar_right_text;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_question_zs;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        examinationId = bundle.getString("eid");
        title = bundle.getString("title");
        // The extra is a decimal string of seconds. For example "600" becomes 600000 ms, which is
        // both the countdown length and the first time shown.
        finishTime = Long.valueOf(bundle.getString("finishTime")) * 1000;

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
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText(title);
        topbar_right_iv1.setImageResource(R.mipmap.ic_dati);
        // The icon that would submit is hidden, and the countdown text takes its place in the top
        // bar.
        topbar_right_iv1.setVisibility(View.GONE);
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        // Created before the requests start because setChildFragment posts to it when the
        // questions arrive. Any message hides the loading dialog and shows the question area.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                hideLoadingDialog();
                ll.setVisibility(View.VISIBLE);
            }
        };
        topbar_right_text.setCompoundDrawablePadding(2);
        // Bounds must be set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws nothing without them.
        Drawable topDrawable = getResources().getDrawable(R.mipmap.ic_count_down);
        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
        topbar_right_text.setCompoundDrawables(null, topDrawable, null, null);
        viewPager.setNoScroll(false);
        // Fills the text before the timer starts, so 600000 ms shows 10:00 at once.
        showCountTime(finishTime);
        topbar_right_text.setTextSize(8);
        // Ticks every second. When time runs out the user is told the challenge failed, and the
        // answers present at that moment are submitted anyway.
        countDownTimer = new CountDownTimer(finishTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showCountTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showToast("闯关失败!");
                toDati();
            }
        };
        countDownTimer.start();
        // The dialog is hidden by the handler message once the pages are built, or by an error
        // callback.
        showLoadingDialog("");
        getFindQues(examinationId);
        getStartTime();
    }

    CountDownTimer countDownTimer;
    Handler handler;
    long finishTime;

    //mm:ss形式
    private void showCountTime(long ms) {
        // Whole seconds are truncated and minutes are taken modulo 60, so hours drop out. 125000
        // ms gives 02:05, and 3725000 ms (62 minutes) also shows 02:05.
        int second = (int) (ms / 1000);//秒
        Integer minute = second / 60 % 60;
        Integer seconds = second % 60;
        // Values under ten get a leading zero so each part has two digits.
        String min = minute >= 10 ? "" + minute : "0" + minute;
        String sec = seconds >= 10 ? "" + seconds : "0" + seconds;
        topbar_right_text.setText(String.format("%s:%s", min, sec));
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler through the generated
        // ZSCGDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so the timer cannot update views or submit after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /*
    * 获取启动时间
    * */
    void getStartTime() {
        // The reported begin time comes from the server timestamp when it can be read, and
        // otherwise from the device clock.
        OkGoUtils.get("getStartTime", "http://app.example/bsyx/api/getSystemTimestamp", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry entry = JSonUtil.pramXY(response.body());
                if (entry.code == 200) {
                    try {
                        // value1 is parsed and divided by 1000 before formatting, so
                        // timeStampToStr receives seconds. A value that cannot be parsed falls
                        // back to the local time.
                        start_time = DateUtils.timeStampToStr(Long.valueOf(entry.value1) / 1000);
                    } catch (Exception e) {
                        start_time = DateUtils.getCurrentTime();
                    }
                } else {
                    start_time = DateUtils.getCurrentTime();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a failed request start_time stays null and only the loading dialog is
                // dismissed.
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /*
    * 获取题目
    * */
    void getFindQues(String id) {
        HttpParams params = new HttpParams();
        params.put("eid", id);
        // The exam id is sent as the eid form field.
        OkGoUtils.post("getInfo", "http://app.example/bsyx/api/findQuestions", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                QuestionEntry entry = JSonUtil.pramQuestionZSCG(response.body());
                if (entry.commEntry.code == 200) {
                    // A successful but empty list closes the screen, because there would be no
                    // pages to show.
                    if (entry.list == null || entry.list.size() == 0) {
                        finish();
                        showToast("暂无试题");
                        return;
                    }
                    setChildFragment(entry);
                } else {
                    // Any other server code shows the server's message and closes the screen.
                    hideLoadingDialog();
                    showToast(entry.commEntry.msg);
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /*
    * 提交
    * */
    void submit(JSONArray array) {
        // The body holds the answers array, the exam id and beginTime. If start_time is still
        // null, org.json leaves beginTime out, because put with a null value removes the name.
        JSONObject json = new JSONObject();
        try {
            json.put("answers", array);
            json.put("id", examinationId);
            json.put("beginTime", start_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtils.postByJson("submit", "http://app.example/bsyx/api/reportResult", json, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry entry = JSonUtil.pramCommJson(response.body());
                // Only code 200 closes the screen. Otherwise the message is shown and the user
                // stays, with the timer already cancelled by toDati.
                if (entry.code == 200) {//提交成功
                    finish();
                } else {
                    showToast(entry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /*
    * 设置答题
    * */
    private void setChildFragment(QuestionEntry entry) {
        // Reveals the pages 1.5 s after they are built, which ends the loading state.
        handler.sendEmptyMessageDelayed(0, 1500);
        final int max = entry.list.size();
        // With the limit equal to the question count, no page fragment is destroyed while swiping,
        // so each keeps its current state.
        viewPager.setOffscreenPageLimit(max);//设置页面数   这样就不用重新添加页面了；
        if (max > 0) {
            // The counter is 1-based: with 5 questions it starts at 1/5.
            tv_count.setText(String.format("%d/%d", 1, max));
            QuestionEntry en = entry.list.get(0);
            // For example, type "1" with score 5 shows 选择题(5分).
            tv_qustype.setText(String.format("%s(%s分)", getTiName(en.questionType), en.score));
        }
        final List<Fragment> fragments = new ArrayList<>();
        QuestionZSFragment fragment;
        QuestionEntry en;
        Bundle bundle;
        for (int i = 0; i < entry.list.size(); i++) {
            en = entry.list.get(i);
            bundle = new Bundle();
            fragment = new QuestionZSFragment();
            fragment.setCallBack(this);
            bundle.putSerializable("question", en);
            // count is the page's 0-based index, and onClick treats its count argument as such an
            // index when moving pages.
            bundle.putInt("count", i);
            bundle.putInt("max", max);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        adapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter and question type in step with the page shown, whether it was
                // reached by swipe or by onClick.
                tv_count.setText(String.format("%d/%d", position + 1, max));
                QuestionEntry en = entry.list.get(position);
                tv_qustype.setText(String.format("%s(%s分)", getTiName(en.questionType), en.score));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /*
    * 题目类型
    * */
    String getTiName(String type) {
        // Unknown codes give an empty label. A null type would throw, since a switch on a String
        // calls hashCode.
        switch (type) {
            case "1":
                return "选择题";
            case "2":
                return "填空题";
            case "3":
                return "问答题";
            case "4":
                return "多选题";
            default:
                return "";
        }
    }

    @Override
    public void onClick(String type, int count) {
        // Type 1 moves back, 2 moves forward and 3 submits. Other values are ignored.
        switch (type) {
            case "1":
                int cu = count - 1;
                // The first page has nothing before it, so back does nothing there.
                if (cu < 0) {
                    return;
                }
                viewPager.setCurrentItem(cu);//上一页
                break;
            case "2":
                // On the last page this index is past the end, and ViewPager clamps it, so the
                // page stays.
                viewPager.setCurrentItem(count + 1);//下一页
                break;
            case "3":
                toDati();//交卷
                break;
        }
    }

    private void toDati() {
        // Cancelled first so a timeout cannot submit a second time after a manual submit.
        countDownTimer.cancel();
        if (adapter == null) {
            // Before the questions load there is nothing to submit, though the timer has already
            // been stopped.
            return;
        }
        JSONArray array = new JSONArray();
        int count = adapter.getCount();
        boolean[] zs = new boolean[count];
        QuestionZSFragment fragment;
        // Answers are collected in page order, one entry per fragment.
        for (int i = 0; i < count; i++) {
            fragment = (QuestionZSFragment) adapter.getItem(i);
            array.put(fragment.getAnswer());
            zs[i] = fragment.isDati();
        }
        submit(array);
    }

    @OnClick(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1)
    public void onViewClicked(View view) {
        // Only the top-right icon is bound here, and it submits the same way the timer's end does.
        switch (view.getId()) {
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1:
                toDati();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored.
        if (resultCode != RESULT_OK) {// 回调结果不正确
            return;
        }
        switch (requestCode) {
            case 256: {
                // Request 256 returns the page index to open. A missing extra opens the first
                // page.
                int count = data.getIntExtra("count", 0);
                viewPager.setCurrentItem(count);
                break;
            }
        }
    }
}
