/*
 * Shows one question as HTML in a WebView and collects its answer in one of two modes: ticking
 * options through QuestionChooseAdapter, or typing text and optionally uploading a picture.
 * initViewsAndEvents reads the arguments, picks the mode and sets which navigation buttons show;
 * that choice also fixes how getAnswerText reads the answer, since a non-null chooseAdapter means
 * choice mode. The answer lives in fragment fields (textAnswer, imgAnswer, the options' isCheck
 * flags), so the host can call getAnswer or isDati at any time. Button taps go through
 * onViewClicked to the CallBack, tagged with this page's index.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.QuestionEntry;
import com.evtevik.feichangyunke.ui.adapter.QuestionChooseAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

/**
 * One question of QuestionListActivity. Arguments: "question" (QuestionEntry), "count" (its
 * zero-based page) and "max" (the number of questions). Choice questions ("1" single, "4"
 * multiple) are answered by ticking options, the others by typing or by a picture (rl_img: tap to
 * pick one, which is uploaded; iv_colse takes it away). The buttons report to the
 * CallBack: "1" previous, "2" next, "3" answer sheet.
 */
public class QuestionFragment extends BaseFragment {

    /**
     * Nothing in this class assigns the view fields; initViewsAndEvents expects them to be set
     * before it runs.
     */
    LollipopFixedWebView tvQues;
    TextView tvNext1;
    TextView tvBefore;
    TextView tvNext2;
    TextView tvConfirm;
    LinearLayout ll;
    EditText etAnswer;
    RelativeLayout rl_img;
    ImageView ivImg;
    ImageView iv_colse;
    RecyclerView rvChoose;

    /**
     * Taken from the arguments in initViewsAndEvents; until then entry is null, which getAnswer
     * allows for.
     */
    QuestionEntry entry;
    int count;
    int max;
    /**
     * Created only in choice mode, so getAnswerText treats a non-null adapter as "this is a choice
     * question".
     */
    QuestionChooseAdapter chooseAdapter;
    /** The typed answer; kept here so getAnswer works whether or not the view exists. */
    String textAnswer = "";
    /** The address of the uploaded picture answer, "" when there is none. */
    String imgAnswer = "";
    /**
     * Request code passed to ImageSelector and checked again in onActivityResult.
     */
    private static final int GETIMG = 257;
    /**
     * May be null; button taps are then ignored.
     */
    private CallBack callBack;

    public interface CallBack {
        /**
         * type "1" previous, "2" next, "3" answer sheet / submit; pos is this question's page.
         */
        void onClick(String type, int pos);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_question;
    }

    @Override
    protected void initViewsAndEvents() {
        entry = (QuestionEntry) getArguments().getSerializable("question");
        count = getArguments().getInt("count");
        max = getArguments().getInt("max");
        initWebView();
        // A null body loads an empty page instead of failing.
        tvQues.loadDataWithBaseURL(null, entry.questionBody == null ? "" : entry.questionBody, "text/html", "UTF-8", null);

        // Hidden first and shown again only in the text branch, so choice questions never offer a
        // picture.
        rl_img.setVisibility(View.GONE);
        if (isChoice()) {
            etAnswer.setVisibility(View.GONE);
            rvChoose.setVisibility(View.VISIBLE);
            rvChoose.setLayoutManager(new LinearLayoutManager(mContext));
            rvChoose.setNestedScrollingEnabled(false);
            chooseAdapter = new QuestionChooseAdapter(mContext, mScreenWidth);
            chooseAdapter.setOnItemClickListener(new QuestionChooseAdapter.OnClick() {
                @Override
                public void onClick(int position) {
                    // A multiple-choice tap toggles one option; for example, tapping A, then C,
                    // then A leaves only C ticked.
                    QuestionEntry option = chooseAdapter.getList().get(position);
                    if ("4".equals(entry.questionType)) {
                        option.isCheck = !option.isCheck;
                    } else {
                        // Single choice clears every option before ticking the tapped one, so at
                        // most one is ever ticked.
                        for (QuestionEntry e : chooseAdapter.getList()) {
                            e.isCheck = false;
                        }
                        option.isCheck = true;
                    }
                    // Redraws the whole list because a single-choice tap may also untick a row
                    // elsewhere.
                    chooseAdapter.notifyDataSetChanged();
                }
            });
            rvChoose.setAdapter(chooseAdapter);
            // The options are entry.questionAnswer itself, and taps set isCheck on those objects.
            chooseAdapter.refresh(entry.questionAnswer);
        } else {
            rvChoose.setVisibility(View.GONE);
            etAnswer.setVisibility(View.VISIBLE);
            rl_img.setVisibility(View.VISIBLE);
            // imgAnswer is still empty here, so this shows the add icon and hides iv_colse.
            showImg();
            etAnswer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trimmed, so an answer of only spaces counts as unanswered in isDati.
                    textAnswer = s.toString().trim();
                }
            });
        }

        // The first page has only "next"; the others "previous" and "next", the last one the
        // answer sheet instead of "next".
        tvConfirm.setText(getConfirmText());
        // With max 5, page 0 shows only tvNext1, page 2 shows previous and next, and page 4 shows
        // previous and confirm; with max 1, page 0 takes the else branch and shows only confirm.
        if (count == 0 && max > 1) {
            tvNext1.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);
        } else {
            tvNext1.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
            tvBefore.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            tvNext2.setVisibility(count < max - 1 ? View.VISIBLE : View.GONE);
            tvConfirm.setVisibility(count >= max - 1 ? View.VISIBLE : View.GONE);
        }
    }

    /** Text of the last page's button. */
    protected String getConfirmText() {
        return "答题卡";
    }

    /**
     * A "1" or "4" question that has no options falls back to the text-and-picture mode.
     */
    boolean isChoice() {
        return ("1".equals(entry.questionType) || "4".equals(entry.questionType))
                && entry.questionAnswer != null && entry.questionAnswer.size() > 0;
    }

    /**
     * This question's answer as {"questionId", "answer"}: the ticked option letters joined with
     * commas (e.g. "A,C"), or the picture's address when there is one, else the typed text; "" when
     * unanswered.
     */
    public JSONObject getAnswer() {
        JSONObject json = new JSONObject();
        // entry is null before initViewsAndEvents, so the id is read from the arguments instead.
        QuestionEntry question = entry != null ? entry : (QuestionEntry) getArguments().getSerializable("question");
        try {
            json.put("questionId", question.questionId);
            // If put throws, the error is only printed and the object may lack this key.
            json.put("answer", getAnswerText());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** Whether this question has an answer. */
    public boolean isDati() {
        return !TextUtils.isEmpty(getAnswerText());
    }

    String getAnswerText() {
        // Multiple choice uses getAllChoose and single choice getChoose; in text mode an uploaded
        // picture takes the place of any typed text.
        if (chooseAdapter != null) {
            return "4".equals(entry.questionType) ? chooseAdapter.getAllChoose() : chooseAdapter.getChoose();
        }
        return TextUtils.isEmpty(imgAnswer) ? textAnswer : imgAnswer;
    }

    private void showImg() {
        // The remove button shows only when there is a picture to remove.
        iv_colse.setVisibility(TextUtils.isEmpty(imgAnswer) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(imgAnswer)) {
            ivImg.setImageResource(R.mipmap.ic_wrong_add);
        } else {
            // Glide shows ic_default_img while loading and ic_default_faild if the address fails
            // to load.
            Glide.with(mContext).load(imgAnswer).placeholder(R.mipmap.ic_default_img)
                    .error(R.mipmap.ic_default_faild).into(ivImg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this fragment's request, a confirmed result and non-null data; the selector
        // runs in single mode, so only the first path is used.
        if (requestCode == GETIMG && resultCode == Activity.RESULT_OK && data != null) {
            List<String> list = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            if (list != null && list.size() > 0) {
                // The dialog shown here is hidden in both upload callbacks.
                showLoadingDialog("");
                upFile(list.get(0));
            }
        }
    }

    // 上传图片，成功后它的网络地址就是答案
    private void upFile(String fileName) {
        HttpParams params = new HttpParams();
        params.put("file", new File(fileName));
        // The request is tagged "file"; the body holds the picked file under the field name
        // "file".
        OkGoUtils.post("file", "http://app.example/api/upload", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry entry = JSonUtil.pramUpLoadImg(response.body());
                // Only code 200 stores value1 as the answer; any other code shows msg and keeps
                // the previous imgAnswer.
                if (entry.code == 200) {
                    imgAnswer = entry.value1;
                    showImg();
                } else {
                    showToast(entry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed upload leaves imgAnswer unchanged and shows no message.
                hideLoadingDialog();
            }
        });
    }

    private void initWebView() {
        // JavaScript must be on for the javascript: URL that onPageFinished loads.
        tvQues.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes the WebView skip its cache for anything the body fetches.
        tvQues.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        tvQues.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        tvQues.getSettings().setDomStorageEnabled(true);
        tvQues.getSettings().setDefaultTextEncodingName("utf-8");
        tvQues.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Fits the body's images to the page width.
                view.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName('img'); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{" +
                        "var img = objs[i];   " +
                        "    img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                        "}" +
                        "})()");
            }
        });
    }

    /**
     * Nothing reloads on visibility; the page is built once in initViewsAndEvents.
     */
    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    /**
     * Each button passes count, so the receiver knows which page sent it.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_before) {
            if (callBack != null) {
                callBack.onClick("1", count);
            }
        } else if (id == R.id.tv_next1 || id == R.id.tv_next2) {
            if (callBack != null) {
                callBack.onClick("2", count);
            }
        } else if (id == R.id.tv_confirm) {
            if (callBack != null) {
                callBack.onClick("3", count);
            }
        } else if (id == R.id.rl_img) {
            // The picker opens only while there is no picture, so the user must remove it with
            // iv_colse before choosing another.
            if (TextUtils.isEmpty(imgAnswer)) {
                ImageSelector.builder().useCamera(true).setSingle(true).start(this, GETIMG);
            }
        } else if (id == R.id.iv_colse) {
            // Removing the picture makes the typed text the answer again.
            imgAnswer = "";
            showImg();
        }
    }
}
