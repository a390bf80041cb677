package com.evtevik.feichangyunke.ui.activity.study;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.evtevik.feichangyunke.ui.activity.home.RecommendsDetailActivity;
import com.evtevik.feichangyunke.ui.adapter.Recommends2Adapter;
import com.evtevik.feichangyunke.ui.adapter.SelectSubjectAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * Recommendations in a two-column grid, 10 per page, from listRecommends. The "type" extra (0 为你推荐,
 * 1 学前衔接, 2 学习中心) picks the title and filters and is sent with every request; "category_id" or
 * "sonType" narrows the list to one category, whose name ("category_name" or "sonTypeName") becomes
 * the title. An item opens RecommendsDetailActivity.
 */
public class WeiNiTuijianActivity extends BaseActivity {

    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_xk)
    TextView tv_xk;
    @BindView(R.id.tv_kc)
    TextView tv_kc;
    @BindView(R.id.tv_tab)
    TextView tv_tab;
    @BindView(R.id.rl_tag)
    LinearLayout rl_tag;
    @BindView(R.id.tv_px)
    TextView tv_px;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    int page = 1;
    String type = "0";
    String category = "";
    String categoryName = "";
    String text = "";
    String status = "";
    String recommendOrder = "";
    String subjectId = "";

    Recommends2Adapter recommendsAdapter;
    List<WrongTopic> wrongTopic;
    SelectSubjectAdapter selectSubjectAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_weinituijian;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getString("type", "0");
        category = extras.getString("category_id", extras.getString("sonType", ""));
        categoryName = extras.getString("category_name", extras.getString("sonTypeName", ""));
    }

    @Override
    protected void initViewsAndEvents() {
        topbar_right_iv1.setImageResource(R.mipmap.ic_search);
        topbar_right_iv1.setVisibility(View.VISIBLE);
        switch (type) {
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
            default:
                topbarTitle.setText("为你推荐");
                rl_tag.setVisibility(View.VISIBLE);
                tv_px.setVisibility(View.GONE);
                break;
        }
        if (!TextUtils.isEmpty(categoryName)) {
            topbarTitle.setText(categoryName);
        }

        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        recommendsAdapter = new Recommends2Adapter(mContext, mScreenWidth, type);
        recommendsAdapter.setOnItemClickListener(new Recommends2Adapter.OnClick() {
            @Override
            public void onClick(int position) {
                String recommendId = recommendsAdapter.getList().get(position).recommendId;
                Bundle bundle = new Bundle();
                bundle.putString("recommendId", recommendId);
                bundle.putString("type", type);
                readyGo(RecommendsDetailActivity.class, bundle);
            }
        });
        rv.setAdapter(new LRecyclerViewAdapter(recommendsAdapter));
        selectSubjectAdapter = new SelectSubjectAdapter(mContext);

        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                page = 1;
                getList(page);
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page);
            }
        });
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page);
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                getList(page);
            }
        });

        showLoadingDialog("");
        getList(page);
        getWrongTopic();
    }

    void getList(final int page) {
        HttpParams params = new HttpParams();
        params.put("category", category);
        params.put("type", type);
        params.put("pageIndex", page + "");
        params.put("pageSize", "10");
        params.put("orderWay", status);
        params.put("q", text);
        params.put("recommendOrder", recommendOrder);
        params.put("subjectId", subjectId);
        OkGoUtils.get("getList", "http://server.example/bsyx/api/listRecommends", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
                RecommendsEntry recommendsEntry = JSonUtil.pramLoginRecommends(response.body());
                rv.refreshComplete(10);
                if (recommendsEntry.commEntry.code == 200) {
                    rv.setNoMore(recommendsEntry.list.size() < 10);
                    if (page == 1) {
                        if (recommendsEntry.list.size() > 0) {
                            llEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }
                        recommendsAdapter.refresh(recommendsEntry.list);
                    } else {
                        recommendsAdapter.add(recommendsEntry.list);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
                rv.refreshComplete(10);
            }
        });
    }

    private void getWrongTopic() {
        OkGoUtils.get("wrong", "http://server.example/bsyx/api/getAllSubject", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String sResult = response.body();
                hideLoadingDialog();
                if (JSonUtil.getIsSuccess(mContext, sResult)) {
                    wrongTopic = JSonUtil.getAllSubject(sResult);
                }
            }
        });
    }

    private void reload() {
        page = 1;
        showLoadingDialog("");
        getList(page);
    }

    @OnClick({com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1, R.id.tv_xk, R.id.tv_kc, R.id.tv_tab, R.id.tv_px})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1:
                Bundle bundle = new Bundle();
                bundle.putString("info", text);
                readyGoForResult(GetEditInfoActivity.class, 256, bundle);
                break;
            case R.id.tv_px:
                MyDialog.ShowDialog(mContext, "请选择", new String[]{"排序", "查看最多", "点赞最多", "收藏最多"}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String result) {
                        tv_px.setText(result);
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
                            case "收藏最多":
                                recommendOrder = "COLLECTION";
                                break;
                        }
                        reload();
                    }
                });
                break;
            case R.id.tv_kc:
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
                        reload();
                    }
                });
                break;
            case R.id.tv_tab:
                MyDialog.ShowDialog(mContext, "请选择", new String[]{"标签", "查看", "点赞", "收藏"}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String result) {
                        tv_tab.setText(result);
                        switch (result) {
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
                        reload();
                    }
                });
                break;
            case R.id.tv_xk:
                if (wrongTopic == null || wrongTopic.size() <= 0) {
                    showToast("获取类别中,请稍后重试!");
                    getWrongTopic();
                    return;
                }
                MyDialog.showSubjectDialog(mContext, wrongTopic, selectSubjectAdapter, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String result) {
                        WrongTopic selected = selectSubjectAdapter.getSelected();
                        if (selected == null) {
                            subjectId = "";
                            tv_xk.setText("类别");
                        } else {
                            subjectId = selected.getSubjectId();
                            tv_xk.setText(selected.getSubjectName());
                        }
                        reload();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 256 && data != null) {
            text = data.getStringExtra("edit_info");
            reload();
        }
    }
}
