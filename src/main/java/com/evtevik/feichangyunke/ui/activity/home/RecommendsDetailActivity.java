/*
 * Detail screen for one recommendation. getBundleExtras reads the id and type, and
 * initViewsAndEvents prepares the comment and related lists. It then starts getDetail and
 * getComments together. getDetail fills the header, counts, HTML body and related items, and keeps
 * the answer in detail for sharing. getComments fills the comment count and list. onViewClicked
 * sends share, like, collect and send taps to OneKeyShare and to the inherited toggle and
 * sendComment.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.bean.CommentEntry;
import com.evtevik.feichangyunke.bean.RecommendsEntry;
import com.evtevik.feichangyunke.ui.adapter.Recommends3Adapter;
import com.evtevik.feichangyunke.ui.adapter.CommentAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout2;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OneKeyShare;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * One recommendation ("recommendId", "type"): title, counts, text, comments and the related ones
 * (each opens here), with a bar to comment on it, like it and collect it, and sharing of its page.
 */
public class RecommendsDetailActivity extends BaseActivity {

    /** Where the like, collect and comment requests go. */
    private static final String API = "http://app001.example/bsyx/api/";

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
    /**
     * Null until getDetail succeeds, so a share tap does nothing before then.
     */
    RecommendsEntry detail;
    CommentAdapter commentAdapter;
    Recommends3Adapter relatedAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        recommendId = extras.getString("recommendId");
        // type defaults to "0" when absent. It goes to Recommends3Adapter and to every related
        // detail opened from here, so a chain of details keeps one type.
        type = extras.getString("type", "0");
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_recommends_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("详情");
        topbar_right_iv1.setImageResource(com.evtevik.feichangyunke.R.mipmap.ic_jl_share);
        topbar_right_iv1.setVisibility(View.VISIBLE);
        rv_pl.setLayoutManager(new LinearLayoutManager(mContext));
        commentAdapter = new CommentAdapter();
        rv_pl.setAdapter(commentAdapter);
        rv_tj.setLayoutManager(new LinearLayoutManager(mContext));
        relatedAdapter = new Recommends3Adapter(mContext, mScreenWidth, type);
        relatedAdapter.setOnItemClickListener(new Recommends3Adapter.OnClick() {
            @Override
            public void onClick(int position) {
                Bundle bundle = new Bundle();
                // Reads the adapter's current list, which refresh in getDetail fills, so before
                // the detail arrives there are no items to tap.
                bundle.putString("recommendId", relatedAdapter.getList().get(position).recommendId);
                bundle.putString("type", type);
                // Opens another instance of this screen for the related item, passing the same
                // type.
                readyGo(RecommendsDetailActivity.class, bundle);
            }
        });
        rv_tj.setAdapter(relatedAdapter);
        // One dialog covers both requests, but only getDetail hides it; getComments runs at the
        // same time without touching the dialog.
        showLoadingDialog("");
        getDetail();
        getComments();
    }

    void getDetail() {
        HttpParams params = new HttpParams();
        params.put("recommendId", recommendId);
        OkGoUtils.post("getDetail", "http://app001.example/bsyx/api/getRecommendDetail", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                RecommendsEntry entry = JSonUtil.pramRecommendDetail(response.body());
                // On a failed code the header stays blank and detail stays null, which leaves
                // sharing inactive.
                if (entry.commEntry.code != 200) {
                    showToast(entry.commEntry.msg);
                    return;
                }
                detail = entry;
                tv_title.setText(entry.recommendTitle);
                tv_look.setText("浏览 " + entry.lookNum);
                // Each count label uses its check box's own text as prefix: a box text of "Like"
                // and fabulousNum 12 give "Like 12". tv_collect carries the like count and tv_coll
                // the collection count.
                tv_collect.setText(cb_zan.getText() + " " + entry.fabulousNum);
                tv_coll.setText(cb_collect.getText() + " " + entry.collectionNum);
                // The check states come from the server, so the next tap flips them from what is
                // stored there.
                cb_zan.setChecked(entry.isFabulous);
                cb_collect.setChecked(entry.isCollection);
                // Renders content as HTML text. With a null base URL the page counts as
                // about:blank, so only absolute addresses inside it load.
                tv_ques.loadDataWithBaseURL(null, entry.content, "text/html", "utf-8", null);
                // The related items arrive inside the detail answer, so they update only when the
                // detail loads.
                relatedAdapter.refresh(entry.list);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    void getComments() {
        HttpParams params = new HttpParams();
        params.put("recommendId", recommendId);
        OkGoUtils.post("getComments", "http://app001.example/bsyx/api/listRecommendComments", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommentEntry entry = JSonUtil.pramComments(response.body());
                if (entry.commEntry.code == 200) {
                    // The count shown is the number of comments returned, not a separate total
                    // field.
                    tv_pl_count.setText(String.valueOf(entry.list.size()));
                    commentAdapter.setNewData(entry.list);
                }
            }
        });
    }

    @OnClick({R.id.topbar_right_iv1, com.evtevik.feichangyunke.R.id.cb_zan, com.evtevik.feichangyunke.R.id.cb_collect,
            com.evtevik.feichangyunke.R.id.tv_send, com.evtevik.feichangyunke.R.id.et_info})
    public void onViewClicked(View view) {
        // Dispatches by view id. et_info is in the bound list but has no case, so tapping it does
        // nothing here.
        switch (view.getId()) {
            case R.id.topbar_right_iv1:
                // Description, picture and title all come from detail, while the shared link is
                // built from recommendId alone.
                if (detail != null) {
                    OneKeyShare.showShare(mContext, null, detail.recommendDescription, detail.rImg,
                            "http://app001.example/bsyx/statics/html/tjxq.html?recommendId=" + recommendId, detail.recommendTitle);
                }
                break;
            case com.evtevik.feichangyunke.R.id.cb_zan:
                // A CheckBox has already flipped when its click arrives, so isChecked gives the
                // new state. Checked sends the add request, unchecked the remove one.
                toggle(cb_zan, API + (cb_zan.isChecked() ? "fabulousRecommend" : "deFabulousRecommend"), "recommendId",
                        recommendId, tv_collect, cb_zan.getText() + " ");
                break;
            case com.evtevik.feichangyunke.R.id.cb_collect:
                toggle(cb_collect, API + (cb_collect.isChecked() ? "collectionRecommend" : "deCollectionRecommend"), "recommendId",
                        recommendId, tv_coll, cb_collect.getText() + " ");
                break;
            case com.evtevik.feichangyunke.R.id.tv_send:
                // getComments is handed to sendComment as a method reference; when invoked, it
                // reloads both the list and the count.
                sendComment(API + "commentRecommend", "recommendId", recommendId, et_info, this::getComments);
                break;
        }
    }
}
