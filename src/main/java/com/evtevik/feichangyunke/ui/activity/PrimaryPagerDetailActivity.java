/*
 * Shows the wrong-question list for one examination and opens an image preview when an entry or
 * its answer image is tapped. The examination id arrives in the "id" extra and is sent as the only
 * request parameter. getData runs once when the views are set up and again on every
 * pull-to-refresh. A successful reply replaces the adapter's list. The list or the empty text tv_1
 * is then shown depending on whether any entries came back.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.PrimaryPaperDetailEntry;
import com.evtevik.feichangyunke.bean.ResultEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.PrimaryPagerDetailAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PrimaryPagerDetailActivity extends BaseActivity {
    /**
     * Holds the parsed entries; both click callbacks look up the tapped entry by position through
     * adapter.getList().
     */
    PrimaryPagerDetailAdapter adapter;
    @BindView(R.id.rv)
    LRecyclerView rv;
    /**
     * Set by getBundleExtras and sent as xkwExaminationId on every request, including refreshes.
     */
    String id;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ksxq_detail;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("错题详情");
        adapter = new PrimaryPagerDetailAdapter(mContext,mScreenWidth);
        // onClick opens the question image only when its URL is non-empty, while onImgClick passes
        // the answer image on without checking it.
        adapter.setOnItemClickListener(new PrimaryPagerDetailAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                String img=adapter.getList().get(position).getImageUrls();
                if (!TextUtils.isEmpty(img)){
                    ArrayList<String> list =new ArrayList<>();
                    Bundle bundle = new Bundle();
                    bundle.putString("path", img);
                    readyGo(ImagePreviewActivity.class, bundle);
                }
            }

            @Override
            public void onImgClick(int position) {
                String img=adapter.getList().get(position).getAnswerImg();
                Bundle bundle = new Bundle();
                bundle.putString("path", img);
                readyGo(ImagePreviewActivity.class, bundle);
            }
        });
        // LRecyclerView takes an LRecyclerViewAdapter, so the item adapter is wrapped rather than
        // set directly.
        rv.setAdapter(new LRecyclerViewAdapter(adapter));

        // A pull repeats the same request; because the reply goes through adapter.refresh, the
        // list is replaced rather than appended to.
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // There is no paging here, because one request returns the whole list.
        rv.setLoadMoreEnabled(false);
        // The dialog is shown only for the first load, but both callbacks hide it, so on a refresh
        // the hide call does nothing visible.
        showLoadingDialog("");
        getData();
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
            // ignored so creation still continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }
    @Override
    protected void getBundleExtras(Bundle extras) {
        id=extras.getString("id");
    }
    private void getData(){
        HttpParams params = new HttpParams();
        params.put("xkwExaminationId",id);
        OkGoUtils.get("data", "http://app.edu-service.example/bsyx/system/topicExamination/getWrongQuestionList", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                // Ends the pull-to-refresh state; this is done on both success and error so the
                // refresh header does not stay active.
                rv.refreshComplete(10);
                // The body is parsed only when JSonUtil reports success; otherwise the current
                // list and visibility are left as they were.
                if (JSonUtil.getIsSuccess(mContext, response.body(), false)) {
                    // The TypeToken keeps the generic type so Gson builds a
                    // List<PrimaryPaperDetailEntry> in data, which is then cast from the raw
                    // ResultEntry.
                    Type type = new TypeToken<ResultEntry<List<PrimaryPaperDetailEntry>>>() {
                    }.getType();
                    ResultEntry resultEntry=gson.fromJson(response.body(),type);
                    adapter.refresh((List<PrimaryPaperDetailEntry>)resultEntry.data);
                    // For example, a reply with 0 entries hides rv and shows tv_1, and 3 entries
                    // do the opposite.
                    if (adapter.getItemCount()>0){
                        tv_1.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                    }else{
                        tv_1.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failure only clears the dialog and refresh state; the list shown before stays
                // unchanged.
                super.onError(response);
                hideLoadingDialog();
                rv.refreshComplete(10);
            }
        });
    }
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
