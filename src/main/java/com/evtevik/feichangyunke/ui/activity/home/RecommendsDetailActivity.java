package com.evtevik.feichangyunke.ui.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout2;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * One recommendation ("recommendId", "type"): its detail page (the tjxq.html page the
 * recommendation list also opens) with a bar to comment on it, like it and collect it.
 */
public class RecommendsDetailActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(com.evtevik.feichangyunke.R.id.tv_title)
    TextView tv_title;
    @BindView(com.evtevik.feichangyunke.R.id.tv_look)
    TextView tv_look;
    @BindView(com.evtevik.feichangyunke.R.id.tv_coll)
    TextView tv_coll;
    @BindView(com.evtevik.feichangyunke.R.id.tv_pl)
    TextView tv_pl;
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
    @BindView(com.evtevik.feichangyunke.R.id.et_info)
    TextView et_info;
    @BindView(com.evtevik.feichangyunke.R.id.tv_ques)
    LollipopFixedWebView tv_ques;
    @BindView(com.evtevik.feichangyunke.R.id.rv_pl)
    RecyclerView rv_pl;
    @BindView(com.evtevik.feichangyunke.R.id.rv_tj)
    RecyclerView rv_tj;
    @BindView(com.evtevik.feichangyunke.R.id.common_web_browser_layout)
    BrowserLayout2 common_web_browser_layout;

    String recommendId;
    String type;

    @Override
    protected void getBundleExtras(Bundle extras) {
        recommendId = extras.getString("recommendId");
        type = extras.getString("type", "0");
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_recommends_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("详情");
        common_web_browser_layout.loadUrl(this, String.format("%s?token=%s&recommendId=%s&ids=%s",
                "http://app001.example/bsyx/statics/html/tjxq.html", MyApplication.TOKEN, recommendId, MyApplication.IDS));
        common_web_browser_layout.hideBrowserController();
    }

    @Override
    protected void onDestroy() {
        // Before super.onDestroy, whose unbind clears the field.
        common_web_browser_layout.getWebView().onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.topbar_right_iv1, com.evtevik.feichangyunke.R.id.cb_zan, com.evtevik.feichangyunke.R.id.cb_collect,
            com.evtevik.feichangyunke.R.id.tv_send, com.evtevik.feichangyunke.R.id.et_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.evtevik.feichangyunke.R.id.cb_zan:
                toggle(cb_zan, cb_zan.isChecked() ? "fabulousRecommend" : "deFabulousRecommend");
                break;
            case com.evtevik.feichangyunke.R.id.cb_collect:
                toggle(cb_collect, cb_collect.isChecked() ? "collectionRecommend" : "deCollectionRecommend");
                break;
            case com.evtevik.feichangyunke.R.id.tv_send:
                String content = et_info.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入评论内容");
                    return;
                }
                comment(content);
                break;
        }
    }

    /**
     * Sends the like / collect change the box now shows; the box goes back when it fails.
     */
    void toggle(final CheckBox box, String api) {
        final boolean checked = box.isChecked();
        HttpParams params = new HttpParams();
        params.put("recommendId", recommendId);
        OkGoUtils.post(api, "http://app001.example/bsyx/api/" + api, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry entry = JSonUtil.pramCommJson(response.body());
                if (entry.code != 200) {
                    box.setChecked(!checked);
                    showToast(entry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                box.setChecked(!checked);
            }
        });
    }

    void comment(String content) {
        showLoadingDialog("");
        HttpParams params = new HttpParams();
        params.put("recommendId", recommendId);
        params.put("content", content);
        OkGoUtils.post("commentRecommend", "http://app001.example/bsyx/api/commentRecommend", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry entry = JSonUtil.pramCommJson(response.body());
                if (entry.code == 200) {
                    et_info.setText("");
                    showToast("评论成功");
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
}
