/*
 * Shows a paged, two-column grid of recommendations from the listRecommends endpoint, with the
 * title and filter controls chosen by the "type" extra. The search text, orderWay, recommendOrder
 * and subjectId filters live in fields, and getList sends all of them on every request. Changing
 * any filter, retrying from the empty view, returning a search, or pulling to refresh resets page
 * to 1 and fetches again; load-more increments page first. A failed later page steps page back so
 * it is requested again. The subject list is fetched lazily, on the first tap of tv_xk, and search
 * text comes back through onActivityResult with request code 256.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.RecommendsEntry;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.home.RecommendsDetailActivity;
import com.evtevik.feichangyunke.ui.adapter.Recommends2Adapter;
import com.evtevik.feichangyunke.ui.adapter.SelectSubjectAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class XueQianXianJieActivity extends BaseActivity {
    /**
     * One-based index of the last page requested; the refresh, load-more and filter paths all set
     * it, and the request callbacks may roll it back.
     */
    int page = 1;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;

    Recommends2Adapter recommendsAdapter;
    DatePickerDialog datePickerDialog;
    /**
     * Search text returned from GetEditInfoActivity; it stays unset until a search comes back, and
     * getList sends it as "q".
     */
    String text;
    /**
     * Nothing in this class assigns date, so every getList call sends "" as category.
     */
    String date = "";
    /**
     * Sent as orderWay: "" means no order, otherwise "ASC" or "DESC".
     */
    String status = "";
    String recommendOrder = "";
    String subjectId = "";
    String type = "0";    // 0、普通推荐；1、学前衔接；2、学习中心
    @BindView(R.id.tv_kc)
    TextView tv_kc;
    @BindView(R.id.tv_px)
    TextView tv_px;
    @BindView(R.id.tv_xk)
    TextView tv_xk;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_tab)
    TextView tv_tab;
    @BindView(R.id.rl_tag)
    ViewGroup rl_tag;

    /**
     * Stays null until getWrongTopic succeeds; tv_xk taps check it before opening the subject
     * dialog.
     */
    List<WrongTopic> wrongTopic;
    /**
     * A single adapter is reused for every subject dialog, so the previous selection persists
     * between openings.
     */
    SelectSubjectAdapter selectSubjectAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_xqxj;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Falls back to "0" when the extra is absent.
        type = extras.getString("type", "0");
    }

    @Override
    protected void initViewsAndEvents() {
        topbar_right_iv1.setImageResource(R.mipmap.ic_search);
        topbar_right_iv1.setVisibility(View.VISIBLE);
        // A type other than "0", "1" or "2" matches no case, leaving the title and the tag/sort
        // visibility as the layout defines them.
        switch (type) {
            case "0":
                topbarTitle.setText("为你推荐");
                rl_tag.setVisibility(View.VISIBLE);
                tv_px.setVisibility(View.GONE);


                break;
            case "1":
                topbarTitle.setText("学前衔接");
                rl_tag.setVisibility(View.GONE);
                tv_px.setVisibility(View.VISIBLE);


                break;
            case "2":
                topbarTitle.setText("学习中心");
                rl_tag.setVisibility(View.VISIBLE);
                tv_px.setVisibility(View.GONE);


                break;
        }


        // Two columns per row.
        rv.setLayoutManager(new GridLayoutManager(mContext,2));
        // The adapter also receives the screen width and type, so it can vary its items by type.
        recommendsAdapter = new Recommends2Adapter(mContext, mScreenWidth,type);
        recommendsAdapter.setOnItemClickListener(new Recommends2Adapter.OnClick() {
            @Override
            public void onClick(int position) {
                String recommendId = recommendsAdapter.getList().get(position).recommendId;
                Bundle bundle = new Bundle();
                bundle.putString("recommendId", recommendId);
                // type is forwarded so the detail screen knows which kind of listing the item came
                // from.
                bundle.putString("type", type);
                readyGo(RecommendsDetailActivity.class,bundle);
            }
        });

        // Wrapping in LRecyclerViewAdapter is what lets LRecyclerView add its refresh header and
        // load-more footer around the items.
        rv.setAdapter(new LRecyclerViewAdapter(recommendsAdapter));
        selectSubjectAdapter = new SelectSubjectAdapter(mContext);
        // Tapping the empty placeholder retries from page 1 and shows the loading dialog.
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                page = 1;
                getList(page, date);
            }
        });
        rv.setPullRefreshEnabled(true);
        // Two refresh sources exist, the SwipeRefreshLayout and LRecyclerView's own pull refresh,
        // and both restart at page 1.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page, date);
            }
        });
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page, date);
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented before the request, so a failure must undo it; the
                // callbacks in getList do that.
                page++;
                getList(page, date);
            }
        });

        // The first load runs without the loading dialog, using page 1 and an empty category.
        getList(page, date);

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
        // Portrait is requested before super.onCreate; any exception from the request is ignored
        // so creation still goes ahead.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Callers pass the date field as category, which starts as "" in the shown code.
     */
    void getList(int page, String category) {
        // A new parameter set is built per call, so the current filter fields are read at request
        // time; the page number is sent as a string.
        HttpParams params = new HttpParams();
        params.put("category", category);
        params.put("type", type);
        params.put("pageIndex",page+"");
        // The page size of 10 must match refreshComplete(10) and the "fewer than 10" end-of-list
        // test below.
        params.put("pageSize", "10");
        params.put("orderWay", status);
        params.put("q",text);
        params.put("recommendOrder",recommendOrder);
        params.put("subjectId", subjectId);

        OkGoUtils.get("getList", "http://server.example/bsyx/api/listRecommends", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The loading dialog and the swipe spinner are cleared before the response code is
                // checked, so they close on refused responses too.
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
                RecommendsEntry recommendsEntry = JSonUtil.pramLoginRecommends(response.body());
                // refreshComplete ends LRecyclerView's refresh or load-more state whatever the
                // response code turns out to be.
                rv.refreshComplete(10);
                if (recommendsEntry.commEntry.code == 200) {
                    // A short page marks the end: 7 items sets no-more, while exactly 10 leaves
                    // load-more on even if the next page turns out empty.
                    if (recommendsEntry.list.size() < 10) {
                        rv.setNoMore(true);
                    } else {
                        rv.setNoMore(false);
                    }
                    // This page is the method parameter, not the field. Page 1 replaces the list
                    // and shows the empty view when nothing came back; later pages are appended.
                    if (page == 1) {
                        if (recommendsEntry.list.size() > 0) {
                            llEmpty.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                        }

                        recommendsAdapter.refresh(recommendsEntry.list);
                    } else {
                        recommendsAdapter.add(recommendsEntry.list);
                    }

                } else if (page > 1 && XueQianXianJieActivity.this.page == page) {
                    // A refused later page is stepped back so it is asked for again.
                    XueQianXianJieActivity.this.page = page - 1;
                }



            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
                rv.refreshComplete(10);
                // The rollback happens only if the field still equals the failed page, so a newer
                // refresh that already set page to 1 is not undone. For example, page 3 fails and
                // the field goes from 3 to 2, so the next load-more asks for 3 again.
                if (page > 1 && XueQianXianJieActivity.this.page == page) {
                    XueQianXianJieActivity.this.page = page - 1;
                }
            }
        });
    }

    /**
     * No custom transition mode and the override is turned off, so the default activity transition
     * is used; the status bar is requested translucent.
     */
    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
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
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * EventBus is not registered here, which is why onPubEvent is empty.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    /**
     * One handler serves the search icon and four filter/sort labels, switching on the tapped
     * view's id.
     */
    @OnClick({com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1, R.id.tv_px, R.id.tv_kc, R.id.tv_tab,R.id.tv_xk})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1:
                bundle = new Bundle();
                bundle.putString("info", text);
                // Request code 256 must match the case in onActivityResult; the current text is
                // passed as "info" so the search screen can prefill it.
                readyGoForResult(GetEditInfoActivity.class, 256, bundle);
                break;
            case R.id.tv_px:
                MyDialog.ShowDialog(mContext, "请选择", new String[]{"排序","查看最多", "点赞最多", "收藏最多"}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String result) {
                        tv_px.setText(result);
                        // Every choice in this dialog sets orderWay to DESC, including the plain
                        // "排序" entry, which only clears recommendOrder.
                        status = "DESC";
                        switch (result) {
                            case "排序":
                                recommendOrder = "";
                                break;
                            case "查看最多":
                                recommendOrder = "LOOK";
                                break;
                            case "点赞最多":
                                recommendOrder = "FABULOUS";
                                break;
                            case "评论最多":
                                recommendOrder = "COMMENT";
                                break;
                            case "收藏最多":
                                recommendOrder = "COLLECTION";
                                break;
                        }
                        page = 1;
                        showLoadingDialog("");
                        getList(page,date);
                    }
                });
                break;
            case R.id.tv_kc:
                // This dialog changes only orderWay; the current recommendOrder is kept.
                MyDialog.ShowDialog(mContext, "请选择", new String[]{"排序", "正序", "倒序"}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String result) {
                        tv_kc.setText(result);
                        switch (result) {
                            case "排序":
                                status = "";
                                break;
                            case "正序":
                                status = "ASC";
                                break;
                            case "倒序":
                                status = "DESC";
                                break;
                        }
                        page = 1;
                        showLoadingDialog("");
                        getList(page,date);
                    }
                });
                break;
            case R.id.tv_tab:
                MyDialog.ShowDialog(mContext, "请选择", new String[]{"标签","查看", "点赞", "收藏 "}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String result) {
                        tv_tab.setText(result);
                        // the "收藏" option carries a trailing space
                        switch (result.trim()) {
                            case "标签":
                                recommendOrder = "";
                                break;
                            case "查看":
                                recommendOrder = "LOOK";
                                break;
                            case "点赞":
                                recommendOrder = "FABULOUS";
                                break;
                            case "收藏":
                                recommendOrder = "COLLECTION";
                                break;
                        }
                        page = 1;
                        showLoadingDialog("");
                        getList(page,date);
                    }
                });
                break;
            case R.id.tv_xk:
                // With no subject list yet, the tap starts the fetch and shows a toast instead of
                // a dialog, so the user has to tap again after it arrives.
                if (wrongTopic == null||wrongTopic.size()<=0){
                    showToast("获取类别中,请稍后重试!");
                    getWrongTopic();
                    return;
                }
                MyDialog.showSubjectDialog(mContext,wrongTopic,selectSubjectAdapter, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String result) {
                        WrongTopic selected = selectSubjectAdapter.getSelected();
                        selectSubjectAdapter.setSelected(selected);
                        // No selection clears the subject filter and resets the label to "类别".
                        if (selected==null){
                            subjectId="";
                            tv_xk.setText("类别");
                        }else{
                            subjectId = selected.getSubjectId();
                            tv_xk.setText(selected.getSubjectName());
                        }
                        showLoadingDialog("");
                        page = 1;
                        getList(page,date);
                    }
                });
                break;
        }
    }

    private void getWrongTopic() {
        // Only onSuccess is handled, so on failure wrongTopic keeps its old value and the next
        // tv_xk tap fetches again.
        OkGoUtils.get("wrong", "http://server.example/bsyx/api/getAllSubject", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String sResult = response.body();
                hideLoadingDialog();
                // The subject list is replaced only when JSonUtil reports the response as
                // successful.
                if (JSonUtil.getIsSuccess(mContext, sResult)) {
                    wrongTopic=JSonUtil.getAllSubject(sResult);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search returns without RESULT_OK and leaves the previous text and list
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 256:
                    // getStringExtra yields null when the extra is missing, which clears the
                    // search text for the next request.
                    text = data.getStringExtra("edit_info");
                    showLoadingDialog("");
                    page = 1;
                    getList(1,date);
                    break;
            }
        }
    }

}
