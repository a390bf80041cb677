/*
 * Shows the worked solution for one question taken from a ResolveEntry passed in the fragment
 * arguments. The question HTML goes in a web view, the user's answer appears as text or as an
 * image, the correct answer and analysis are HTML parsed into text views, and a list shows the
 * choices. initViewsAndEvents sets the order: web view settings and client first, then the
 * adapter, then setData, which loads the page and fills the adapter. When a page finishes loading,
 * the web view client injects a script that scales images to fit. Tapping the answer image opens a
 * full preview.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.bumptech.glide.Glide;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.ResolveEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.adapter.QuestionResolveChooseAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.utils.ImageGetterUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;

public class QuestionResolveFragment extends BaseFragment {
    @BindView(R.id.tv_ques)
    LollipopFixedWebView tvQues;
    @BindView(R.id.tv_myans)
    TextView tvMyans;
    @BindView(R.id.tv_resolve)
    TextView tvResolve;
    @BindView(R.id.tv_ans)
    TextView tvAns;
    @BindView(R.id.rv_choose)
    RecyclerView rvChoose;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    QuestionResolveChooseAdapter chooseAdapter;
    ResolveEntry resolveEntry;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_question_sesolve;
    }

    @Override
    protected void initViewsAndEvents() {
        // The arguments must hold a Serializable under "question". setData reads its fields
        // directly and does not check for null.
        resolveEntry = (ResolveEntry) getArguments().getSerializable("question");//传过来的数据
        //初始化网页显示
        initWebView();
        // The adapter must exist before setData, which calls setAnswer and refresh on it.
        chooseAdapter = new QuestionResolveChooseAdapter(mContext, mScreenWidth);
        rvChoose.setAdapter(chooseAdapter);
        //赋值
        setData(resolveEntry);
    }

    private void setData(final ResolveEntry obj) {
        // The HTML is loaded as data with no base URL, so relative links in it have nothing to
        // resolve against.
        tvQues.loadDataWithBaseURL(null, obj.questionBody, "text/html", "UTF-8", null);

        // The literal text "null" counts as no answer, as do null and empty. The later contains
        // call and text then always see a real string; for example, null becomes "" and is shown
        // as text.
        if ("null".equals(obj.myAnswer) || TextUtils.isEmpty(obj.myAnswer)) {
            obj.myAnswer = "";
        }

        //我的答案是图片链接时显示图片
        if (obj.myAnswer.contains("http")) {
            iv_img.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(obj.myAnswer).
                    placeholder(R.mipmap.ic_default_img).
                    error(R.mipmap.ic_default_faild).into(iv_img);
        } else {
            iv_img.setVisibility(View.GONE);
            tvMyans.setText("我的答案：" + obj.myAnswer);
        }

        // The correct answer is parsed once. The same Spanned is shown below and also filtered
        // into choice letters for the adapter.
        Spanned spanned = Html.fromHtml(obj.correctAnswer);
        // Joining the Spanned to a String turns it into plain text, so any HTML styling in the
        // correct answer is lost.
        tvAns.setText("正确答案:\n" + spanned);
        // The image getter loads images referenced in the analysis HTML for display in tvResolve.
        CharSequence charSequence = Html.fromHtml(obj.questionAnalysis,
                new ImageGetterUtils.MyImageGetter(mContext, tvResolve), null);
        tvResolve.setText(charSequence);

        // Questions with no options hide the list. Otherwise the adapter gets the user's answer
        // and the correct letters before its rows are refreshed.
        if (obj.questionAnswer == null || obj.questionAnswer.size() <= 0) {
            rvChoose.setVisibility(View.GONE);
        } else {
            rvChoose.setVisibility(View.VISIBLE);
            chooseAdapter.setAnswer(obj.myAnswer, filterAlphabet(spanned.toString()));
            chooseAdapter.refresh(obj.questionAnswer);
        }

        // obj is captured, so the click uses the answer as normalized above. An empty answer opens
        // nothing.
        iv_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String myAnswer = obj.myAnswer;
                if (!TextUtils.isEmpty(myAnswer)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(myAnswer);
                    Intent intent = new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                            .previewPhotos(list)
                            .isFromTakePhoto(false)
                            .build();
                    startActivity(intent);
                }
            }
        });
    }

    //使用网页来显示内容
    private void initWebView() {
        //支持javascript
        tvQues.getSettings().setJavaScriptEnabled(true);
        tvQues.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        tvQues.getSettings().setUserAgentString(System.getProperty("http.agent"));
        tvQues.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        tvQues.getSettings().setAppCacheEnabled(true);
        tvQues.getSettings().setDomStorageEnabled(true);
        tvQues.getSettings().setDefaultTextEncodingName("utf-8");
        // Without this client, onPageFinished would not run and images would keep their original
        // size.
        tvQues.setWebViewClient(new MyWebViewClient());
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The script is run only after loading ends, because the img elements must already be
            // in the page.
            imgReset();
        }
    }

    /**
     * 对图片进行重置大小，宽度就是手机屏幕宽度，高度根据宽度比便自动缩放
     **/
    private void imgReset() {
        // Each img gets a max width of 100% of the page and auto height, so wide images shrink to
        // fit and keep their aspect ratio.
        tvQues.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];   " +
                "    img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    // 利用正则表达式替换掉不需要的字符，只留A~Z及括号字符
    private String filterAlphabet(String ans) {
        // Inside the brackets, "(A-Z)" lists '(' and ')' as well as A to Z, so every other
        // character is removed. Example: "答案：A、C" gives "AC" and "(B)" stays "(B)"; lowercase
        // letters are removed too.
        return ans.replaceAll("[^(A-Z)]", "");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true asks the base class to bind this fragment to the event bus. onPubEvent
        // then ignores every event it receives.
        return true;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @OnClick({
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
