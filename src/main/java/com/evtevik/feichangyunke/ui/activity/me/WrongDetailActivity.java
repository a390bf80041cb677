/*
 * Shows one entry of a wrong-question book and lets the user move through a filtered list of
 * entries. It posts the entry's ids, parses the reply into a ResolveEntry, and fills a WebView,
 * the answer texts, an optional answer image and an option list from it. The filtered ids arrive
 * as the parallel arrays ewids and qesids, with a starting index pos. A horizontal fling moves pos
 * and reloads through getDeatail, which on a 200 code also updates ewId and questionId, so later
 * actions address the entry on screen. The loaded entry is kept in obj; the study button and the
 * solved icon read it, and solvedQuestion writes its flag back.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.ResolveEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.adapter.QuestionResolveChooseAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.utils.ImageGetterUtils;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.MLog;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;

/**
 * @features:错题详情
 */
public class WrongDetailActivity extends BaseActivity {
    // 快速滑动最小x距离
    private static final int FLING_MIN_DISTANCE = 200;
    // 快速滑动最小速度
    private static final int FLING_MIN_VELOCITY = 0;

    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv2)
    ImageView topbar_right_iv2;
    /**
     * Despite its name this is a WebView; the question body is loaded into it as HTML.
     */
    @BindView(R.id.tv_ques)
    LollipopFixedWebView tvQues;
    @BindView(R.id.tv_myans)
    TextView tvMyans;
    @BindView(R.id.tv_resolve)
    TextView tvResolve;
    @BindView(R.id.tv_ans)
    TextView tvAns;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.root_ll)
    LinearLayout root_ll;
    @BindView(R.id.rv_choose)
    RecyclerView rvChoose;//选项
    QuestionResolveChooseAdapter chooseAdapter;

    /**
     * Ids of the entry last loaded with a 200 reply. getDeatail replaces them only in its success
     * path.
     */
    String ewId;
    String questionId;
    /**
     * Only the value "1" shows the edit icon. It defaults to an empty string, so the equals check
     * never sees null.
     */
    String type;
    /**
     * Read with the same index pos as qesids, so qesids must be at least as long as ewids.
     */
    String[] ewids;//错题本filter集合ewId
    String[] qesids;//错题本filter集合题id
    /**
     * Index into ewids and qesids of the entry on screen; it is 0 when the extra is absent.
     */
    int pos = 0;

    /**
     * Entry currently shown, set in setData. It stays null until the first successful load, which
     * the solved icon checks before use.
     */
    ResolveEntry obj;
    ResolveEntry resolveEntry;

    // GestureDetector的实例
    GestureDetector mGestureDetector;
    GestureDetector.SimpleOnGestureListener myGestureListener;

    /**
     * ewids and qesids are dereferenced in initViewsAndEvents without a null check, so the caller
     * must supply both arrays.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        ewId = extras.getString("ewId");
        questionId = extras.getString("questionId");
        ewids = extras.getStringArray("ewids");
        qesids = extras.getStringArray("qesids");
        type = extras.getString("type", "");
        pos = extras.getInt("pos");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wrong_detail;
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
    protected void initViewsAndEvents() {
        topbarTitle.setText("错题详情");
        // Kept hidden until getDeatail gets a 200 reply, so the empty layout is not shown while
        // loading.
        root_ll.setVisibility(View.GONE);
        topbar_right_iv1.setImageResource(R.mipmap.ic_edit);
        topbar_right_iv2.setImageResource(R.mipmap.ic_wrong_tag);
        // The if covers only the next statement, so the tag icon is shown for every type.
        if (type.equals("1"))
            topbar_right_iv1.setVisibility(View.VISIBLE);
        topbar_right_iv2.setVisibility(View.VISIBLE);

        // The adapter receives the screen width along with the context.
        chooseAdapter = new QuestionResolveChooseAdapter(mContext, mScreenWidth);
        rvChoose.setAdapter(chooseAdapter);

        MLog.ce(ewids.length + "");
        MLog.ce(qesids.length + "");

        initWebView();

        myGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The four distances are signed, so only the one matching the fling direction is
                // positive.
                float leftX = e1.getX() - e2.getX();//向左滑动的距离
                float rightX = e2.getX() - e1.getX();//向右滑动的距离
                float upY = e1.getY() - e2.getY();//向上滑动的距离
                float downY = e2.getY() - e1.getY();//向下滑动的距离
                MLog.ce(e1.getX() + "  " + e1.getY() + "  " + e2.getX() + " " + e2.getY());
                // 竖直方向移动过大时不切题
                if (!(upY > 300) && !(downY > 300)) {
                    // A left fling longer than 200 px loads the next entry. Any nonzero horizontal
                    // speed passes, because the minimum velocity is 0.
                    if (leftX > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {//向左滑动 pos++ 下一道
                        // At the last index, for example pos 4 of 5 entries, only a toast appears
                        // and pos is unchanged.
                        if (ewids != null && pos + 1 == ewids.length) {
                            showToast("这已经是最后一题");
                        } else {
                            // pos moves before the reply arrives; the ids themselves change only
                            // when getDeatail succeeds.
                            pos++;
                            if (ewids != null && ewids.length > pos) {
                                showLoadingDialog("");
                                getDeatail(ewids[pos], qesids[pos]);
                            }
                        }
                    } else if (rightX > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY && pos > 0) {//向右滑动 pos-- 上一道
                        // The fling condition requires pos > 0, so a right fling never takes pos
                        // below 0.
                        pos--;
                        if (ewids != null && ewids.length > pos) {
                            showLoadingDialog("");
                            getDeatail(ewids[pos], qesids[pos]);
                        }
                    }
                }
                // Returns false, so the fling is not reported as handled.
                return false;
            }
        };

        // 初始化手势监听对象
        mGestureDetector = new GestureDetector(this, myGestureListener);

        // The first load uses the ids from the extras; later swipes use ewids[pos] and
        // qesids[pos].
        showLoadingDialog("");
        getDeatail(ewId, questionId);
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @OnClick({com.cx.xxx.zdjyyyx.R.id.topbar_right_iv2, com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1, R.id.btn_study})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_study:
                // Maps questionOrigin "1" to tk_type "2" and any other origin to "1". obj must
                // already be loaded at this point.
                String Type = obj.questionOrigin.equals("1") ? "2" : "1";

                Bundle b = new Bundle();
                b.putString("chapterId", obj.tkId);
                b.putString("type", "1");
                b.putString("tk_type", Type);
                b.putString("search_type", "1");
                readyGo(QuestionListActivity.class, b);
                break;
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_iv2:
                // Only an unsolved entry (isSolve "0") asks for confirmation; a solved entry, or
                // one not yet loaded, does nothing.
                if (obj != null && obj.isSolve.equals("0"))
                    MyDialog.showConfimDidalog(mContext, "标记该错题已解决吗？", "", "确认", new MyDialog.OnAlertViewClickListener() {
                        @Override
                        public void confirm(String name) {
                            showLoadingDialog("");
                            // This passes the questionId field, which the last successful
                            // getDeatail set, so after swipes it names the entry on screen.
                            solvedQuestion(questionId);
                        }

                        @Override
                        public void cancel() {

                        }
                    });

                break;
        }
    }

    /**
     * Posts both ids and parses the response body with JSonUtil.pramWrongDetail. Both callbacks
     * hide the loading dialog that the caller opened.
     */
    void getDeatail(String ewId, String questionId) {
        HttpParams params = new HttpParams();
        params.put("ewId", ewId);
        params.put("questionId", questionId);
        OkGoUtils.post("getDeatail", "http://app001.example/bsyx/api/mistakesQuestionDetails", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                // This local obj shadows the field; the field changes only when setData runs.
                ResolveEntry obj = JSonUtil.pramWrongDetail(response.body());
                if (obj.commEntry.code == 200) {
                    // The fields take the requested ids only on success, so solvedQuestion targets
                    // what is displayed.
                    WrongDetailActivity.this.ewId = ewId;
                    WrongDetailActivity.this.questionId = questionId;
                    root_ll.setVisibility(View.VISIBLE);
                    setData(obj);
                } else {
                    showToast(obj.commEntry.msg);
                    // Any non-200 code shows the server message and closes the screen, including
                    // when the load was started by a swipe.
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error only hides the dialog. The fields and the view keep the previous
                // entry, while pos has already moved.
                hideLoadingDialog();
            }
        });
    }

    private void initWebView() {
        // JavaScript must stay enabled for imgReset, which runs its script through loadUrl.
        tvQues.getSettings().setJavaScriptEnabled(true);
        tvQues.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        tvQues.getSettings().setUserAgentString(System.getProperty("http.agent"));
        //设置布局
        tvQues.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        tvQues.getSettings().setAppCacheEnabled(true);
//      开启DomStorage缓存
        tvQues.getSettings().setDomStorageEnabled(true);
        //设置编码格式
        tvQues.getSettings().setDefaultTextEncodingName("utf-8");
        // The custom client runs imgReset after each page load.
        tvQues.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Caps every img element at the page width and sets its height to auto, so wide images in the
     * question body keep their aspect ratio and fit the view.
     */
    private void imgReset() {
        tvQues.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "var img = objs[i];       " + "img.style.maxWidth = '100%'; img.style.height = 'auto';  "
                + "}" + "})()");
    }

    /**
     * The script runs in onPageFinished because the images must already be in the DOM when it
     * runs.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }
    }

    private void setData(ResolveEntry o) {
        this.obj = o;
        // With a null base URL, the question HTML is loaded as a data page.
        tvQues.loadDataWithBaseURL(null, o.questionBody, "text/html", "UTF-8", null);

        // The literal string "null" from the server, or an empty answer, becomes "", so the answer
        // label shows nothing after its prefix.
        if (o.myAnswer.equals("null") || TextUtils.isEmpty(o.myAnswer))
            o.myAnswer = "";
        // An answer containing "http" is treated as an image URL and loaded into iv_img; the same
        // text still appears in tvMyans.
        if (o.myAnswer.contains("http")) {
            iv_img.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(o.myAnswer).placeholder(R.mipmap.ic_default_img).error(R.mipmap.ic_default_faild).into(iv_img);
        } else {
            iv_img.setVisibility(View.GONE);
        }
        if (o.questionAnswer != null && o.questionAnswer.size() > 0) {
            rvChoose.setVisibility(View.VISIBLE);
            // These correct letters come from the raw correctAnswer; the block below passes them
            // again, taken from the decoded text.
            chooseAdapter.setAnswer(o.myAnswer, filterAlphabet(o.correctAnswer));
            chooseAdapter.refresh(o.questionAnswer);
        } else {
            rvChoose.setVisibility(View.GONE);
        }

        // Decoding strips the tags, so for example "<p>A</p>" yields "A" for both the answer label
        // and filterAlphabet below.
        Spanned spannedTxt=Html.fromHtml(o.correctAnswer);
        tvAns.setText("正确答案:\n" + spannedTxt);
        // The analysis HTML may contain images, which MyImageGetter fetches for tvResolve.
        tvResolve.setText(Html.fromHtml(o.questionAnalysis, new ImageGetterUtils.MyImageGetter(mContext, tvResolve), null));
        tvMyans.setText("我的答案：" + o.myAnswer);
        if (o.questionAnswer != null && o.questionAnswer.size() > 0) {
            rvChoose.setVisibility(View.VISIBLE);
            chooseAdapter.setAnswer(o.myAnswer,filterAlphabet(spannedTxt.toString()));
            chooseAdapter.refresh(o.questionAnswer);
        } else {
            rvChoose.setVisibility(View.GONE);
        }

        // The listener is set again on each load, so a click opens the current entry's answer in
        // the photo preview screen.
        iv_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String url = o.myAnswer;
                if (TextUtils.isEmpty(url))
                    return;
                ArrayList<String> s = new ArrayList<>();
                s.add(url);
                Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                        .previewPhotos(s)
                        .isFromTakePhoto(false)
                        .build();
                startActivity(photoPickerPreviewIntent);
            }
        });
    }

    /**
     * Keeps only the characters A to Z plus "(" and ")", because the class lists the parentheses
     * literally. For example, "A, C" becomes "AC", and lowercase letters are dropped.
     */
    private String filterAlphabet(String str) {
        return str.replaceAll("[^(A-Z)]", "");
    }

    //点击解决实现方法
    void solvedQuestion(String questionId) {
        // Posts the entry's ids. On a 200 code only the local obj is marked solved ("1"), which
        // stops the tag icon from asking again.
        HttpParams params = new HttpParams();
        params.put("questionId", questionId);
        params.put("ewId", ewId);
        OkGoUtils.post("solvedQuestion", "http://app001.example/bsyx/api/solvedQuestion", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry obj = JSonUtil.pramCommJson(response.body());
                if (obj.code == 200) {
                    showToast("操作成功!");
                    WrongDetailActivity.this.obj.isSolve = "1";
                } else {
                    showToast(obj.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    //点击未解决实现方法
    void noSolvedQuestion(String questionId) {
        HttpParams params = new HttpParams();
        params.put("questionId", questionId);
        params.put("ewId", ewId);
        OkGoUtils.post("noSolvedQuestion", "http://app001.example/bsyx/api/notSolvedQuestion", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry obj = JSonUtil.pramCommJson(response.body());
                if (obj.code == 200) {
                    showToast("操作成功!");
                    // On success this flips the local isSolve between "0" and "1" instead of
                    // setting a fixed value.
                    if (WrongDetailActivity.this.obj.isSolve.equals("0"))
                        WrongDetailActivity.this.obj.isSolve = "1";
                    else
                        WrongDetailActivity.this.obj.isSolve = "0";
                } else {
                    showToast(obj.msg);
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
     * Feeds touches that no child view consumed into the gesture detector.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * Every touch passes through the detector before the views, so a fling over the WebView or the
     * option list still switches entries. When the detector reports nothing handled, the event
     * goes through normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mGestureDetector.onTouchEvent(ev)) {
            return mGestureDetector.onTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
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
        try {
            // Portrait is requested before super.onCreate, and any exception from the request is
            // ignored so the screen still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 让屏幕固定竖屏
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }

}
