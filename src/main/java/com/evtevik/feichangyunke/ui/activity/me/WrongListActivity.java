/*
 * Shows one subject's wrong questions as a paged, filterable list. The filter state lives in the
 * isSolve, knowledgeIds, chaptersIds and keyword fields, and each change to it ends in reload(),
 * which resets page to 1, shows the loading dialog and calls getList and getCounts together.
 * getList sends every filter with the page number; it replaces the list on page 1 and appends on
 * later pages, while pull-to-refresh and load-more change page directly. The screening pager's
 * ticked ids are read back only by applyScreening, and the full screening screen returns its
 * filters through onActivityResult under request code 256.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.bean.MistakesQuestionsEntry;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.adapter.WrongListAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.fragment.WrongScreeningFragment;
import com.evtevik.feichangyunke.ui.weight.NoScrollViewPager;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The wrong questions of one subject ("title", "subjectId"), 10 per page from
 * getMistakesQuestionsByPage. The list is narrowed by a keyword, by knowledge points or chapters
 * ticked in the pager under the 知识点 / 章节 tabs (tapping the open tab again, or 搜索, applies them),
 * and by solved state (全部 / 未解决 / 已解决). The top-bar icons add a wrong question and open the
 * full screening screen. A question opens WrongDetailActivity, which can page through the list.
 */
public class WrongListActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.topbar_right_iv2)
    ImageView topbar_right_iv2;
    @BindView(com.evtevik.feichangyunke.R.id.et_search)
    EditText etSearch;
    @BindView(com.evtevik.feichangyunke.R.id.tv_search)
    TextView tv_search;
    @BindView(com.evtevik.feichangyunke.R.id.tv_wjj)
    TextView tv_wjj;
    @BindView(com.evtevik.feichangyunke.R.id.tv_yjj)
    TextView tv_yjj;
    @BindView(com.evtevik.feichangyunke.R.id.v_1)
    View v_1;
    @BindView(com.evtevik.feichangyunke.R.id.v_2)
    View v_2;
    @BindView(com.evtevik.feichangyunke.R.id.tv_3)
    TextView tv3;
    @BindView(com.evtevik.feichangyunke.R.id.rv)
    LRecyclerView rv;
    @BindView(com.evtevik.feichangyunke.R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(com.evtevik.feichangyunke.R.id.vp)
    NoScrollViewPager viewPager;

    String title;
    String subjectId = "";
    /**
     * Filters sent with every list request. An empty string sends the parameter empty: isSolve ""
     * is the 全部 tab in setSolve. applyScreening leaves at most one of knowledgeIds and chaptersIds
     * non-empty, while onActivityResult may set both.
     */
    String isSolve = "";
    String knowledgeIds = "";
    String chaptersIds = "";
    String keyword = "";
    /**
     * Page the last list request asked for. reload and pull-to-refresh set it to 1, and load-more
     * raises it before asking. getList's callbacks lower it again when that later page fails.
     */
    int page = 1;
    WrongListAdapter adapter;
    VPFragmentAdapter vpFragmentAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title");
        subjectId = extras.getString("subjectId", "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_wronglist;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText(title);
        topbar_right_iv1.setImageResource(com.evtevik.feichangyunke.R.mipmap.ic_wrong_add);
        topbar_right_iv1.setVisibility(View.VISIBLE);
        topbar_right_iv2.setImageResource(com.evtevik.feichangyunke.R.mipmap.ic_wrong_tag);
        topbar_right_iv2.setVisibility(View.VISIBLE);

        List<Fragment> fragments = new ArrayList<>();
        // Loop order puts type "1" at pager index 0 and type "2" at index 1. toggleScreening and
        // applyScreening treat index 0 as knowledge points and index 1 as chapters, so the order
        // must match.
        for (String type : new String[]{"1", "2"}) {
            WrongScreeningFragment fragment = new WrongScreeningFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("subjectId", subjectId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        // A limit of 2 keeps both screening pages attached, so applyScreening reads ticks from a
        // live fragment whichever tab was opened first.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(vpFragmentAdapter);
        // Pager and both tab underlines start hidden; toggleScreening shows them on the first tab
        // tap.
        viewPager.setVisibility(View.GONE);
        v_1.setVisibility(View.INVISIBLE);
        v_2.setVisibility(View.INVISIBLE);
        // Highlights 全部 before the first reload, so the first request goes out with isSolve "".
        setSolve("");

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new WrongListAdapter(mContext, mScreenWidth);
        adapter.setOnItemClickListener(new WrongListAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Passes every loaded id and question id with the tapped index, so
                // WrongDetailActivity can step through the rows loaded so far.
                MistakesQuestionsEntry entry = adapter.getList().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("ewId", entry.ewId);
                bundle.putString("questionId", entry.questionId);
                bundle.putStringArray("ewids", adapter.getIds());
                bundle.putStringArray("qesids", adapter.getQesIds());
                bundle.putString("type", "1");
                bundle.putInt("pos", position);
                readyGo(WrongDetailActivity.class, bundle);
            }
        });
        rv.setAdapter(new LRecyclerViewAdapter(adapter));
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike reload, pull-to-refresh shows no dialog and does not refresh the tab
                // counts.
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
        // Tapping the empty view retries the list and the counts through reload.
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                reload();
            }
        });

        reload();
    }

    private void reload() {
        page = 1;
        showLoadingDialog("");
        getList(page);
        getCounts();
    }

    /**
     * Reloading on return to this screen shows changes made in screens opened from here, such as a
     * newly added question.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        reload();
    }

    /**
     * Shows the subject's counts (all, unsolved, solved) on their tabs.
     */
    void getCounts() {
        // Takes the counts of all subjects and keeps only the entry whose subjectId matches; if
        // none matches, the tabs keep their text. Example: notSolveCount "3" and solveCount "5"
        // show 全部(8), 未解决(3), 已解决(5). This call never hides the loading dialog; getList does.
        OkGoUtils.get("wrongCounts", "http://api.example/bsyx/api/mistakesSubject", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                for (WrongTopic topic : JSonUtil.getWrongTopic(response.body())) {
                    if (topic.getSubjectId().equals(subjectId)) {
                        tv3.setText("全部(" + (Integer.parseInt(topic.getNotSolveCount()) + Integer.parseInt(topic.getSolveCount())) + ")");
                        tv_wjj.setText("未解决(" + topic.getNotSolveCount() + ")");
                        tv_yjj.setText("已解决(" + topic.getSolveCount() + ")");
                    }
                }
            }
        });
    }

    /**
     * The parameter shadows the field. The callbacks compare the two to tell whether a newer
     * request has already moved the field on.
     */
    void getList(final int page) {
        HttpParams params = new HttpParams();
        params.put("subjectId", subjectId);
        params.put("isSolve", isSolve);
        params.put("knowledgeIds", knowledgeIds);
        params.put("chaptersIds", chaptersIds);
        params.put("q", keyword);
        params.put("page", "" + page);
        params.put("limit", "10");
        OkGoUtils.post("getWrongList", "http://app001.example/bsyx/api/getMistakesQuestionsByPage", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                MistakesQuestionsEntry entry = JSonUtil.pramMistakesList(response.body());
                // Ends the refresh or load-more spinner whether or not the reply is usable.
                rv.refreshComplete(10);
                if (entry.commEntry.code == 200 && entry.list != null) {
                    // A short page marks the end: 7 rows turn load-more off, while exactly 10
                    // leave it on even if the next page is empty.
                    rv.setNoMore(entry.list.size() < 10);
                    // Only page 1 decides the empty view. A later page appends and leaves the
                    // visibility as it is.
                    if (page == 1) {
                        if (entry.list.size() > 0) {
                            llEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }
                        adapter.refresh(entry.list);
                    } else {
                        adapter.add(entry.list);
                    }
                } else if (page > 1 && WrongListActivity.this.page == page) {
                    // A refused later page is stepped back so it is asked for again.
                    WrongListActivity.this.page = page - 1;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                rv.refreshComplete(10);
                // Steps back only while the field still equals this request's page. Example:
                // load-more sets page to 3 and page 3 fails, so the field returns to 2 and the
                // next load-more asks for 3 again. A refresh that reset the field to 1 in the
                // meantime is left alone.
                if (page > 1 && WrongListActivity.this.page == page) {
                    WrongListActivity.this.page = page - 1;
                }
            }
        });
    }

    /**
     * Marks the chosen solved state: "" 全部, "0" 未解决, "1" 已解决.
     */
    private void setSolve(String solve) {
        isSolve = solve;
        // Only recolours the tabs and stores the value; callers reload afterwards.
        tv3.setTextColor(Color.parseColor(solve.equals("") ? "#822887" : "#333333"));
        tv_wjj.setTextColor(Color.parseColor(solve.equals("0") ? "#822887" : "#333333"));
        tv_yjj.setTextColor(Color.parseColor(solve.equals("1") ? "#822887" : "#333333"));
    }

    /**
     * Opens the pager on page (0 knowledge points, 1 chapters), or closes it when that page is
     * already open.
     */
    private void toggleScreening(int position) {
        // A second tap on the open tab applies its ticks and reloads. A tap on the other tab only
        // switches pages, so nothing is applied yet.
        if (viewPager.getVisibility() == View.VISIBLE && viewPager.getCurrentItem() == position) {
            applyScreening();
            reload();
            return;
        }
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(position);
        // v_1 underlines the first tab and v_2 the second, following the open page.
        v_1.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        v_2.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Takes the ticked ids of the open page and closes the pager.
     */
    private void applyScreening() {
        // With the pager closed there is nothing to read, so a search keeps the current knowledge
        // and chapter ids.
        if (viewPager.getVisibility() != View.VISIBLE) {
            return;
        }
        WrongScreeningFragment fragment = (WrongScreeningFragment) vpFragmentAdapter.getItem(viewPager.getCurrentItem());
        // Picking knowledge points clears the chapter filter, and picking chapters clears the
        // knowledge-point filter.
        if (viewPager.getCurrentItem() == 0) {
            knowledgeIds = fragment.getIds();
            chaptersIds = "";
        } else {
            chaptersIds = fragment.getIds();
            knowledgeIds = "";
        }
        viewPager.setVisibility(View.GONE);
        v_1.setVisibility(View.INVISIBLE);
        v_2.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.topbar_right_iv1, R.id.topbar_right_iv2, com.evtevik.feichangyunke.R.id.tv_search,
            com.evtevik.feichangyunke.R.id.tv_1, com.evtevik.feichangyunke.R.id.tv_2, com.evtevik.feichangyunke.R.id.ll_3,
            com.evtevik.feichangyunke.R.id.ll_yjj, com.evtevik.feichangyunke.R.id.ll_wjj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_iv1:
                readyGo(AddWrongQuesActivity.class);
                break;
            case R.id.topbar_right_iv2:
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("subjectId", subjectId);
                // Request code 256 is the one onActivityResult checks.
                readyGoForResult(WrongScreeningActivity.class, 256, bundle);
                break;
            case com.evtevik.feichangyunke.R.id.tv_search:
                // Trimmed, so a blank box clears the keyword filter. A search also applies any
                // ticks in the open pager.
                keyword = etSearch.getText().toString().trim();
                applyScreening();
                reload();
                break;
            case com.evtevik.feichangyunke.R.id.tv_1:
                toggleScreening(0);
                break;
            case com.evtevik.feichangyunke.R.id.tv_2:
                toggleScreening(1);
                break;
            case com.evtevik.feichangyunke.R.id.ll_3:
                setSolve("");
                reload();
                break;
            case com.evtevik.feichangyunke.R.id.ll_wjj:
                setSolve("0");
                reload();
                break;
            case com.evtevik.feichangyunke.R.id.ll_yjj:
                setSolve("1");
                reload();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying data is applied. A missing extra becomes "", which clears
        // that filter. All three filters are replaced and the keyword is kept.
        if (resultCode == RESULT_OK && requestCode == 256 && data != null) {
            setSolve(data.getStringExtra("isSolve") == null ? "" : data.getStringExtra("isSolve"));
            knowledgeIds = data.getStringExtra("knowledgeIds") == null ? "" : data.getStringExtra("knowledgeIds");
            chaptersIds = data.getStringExtra("chaptersIds") == null ? "" : data.getStringExtra("chaptersIds");
            reload();
        }
    }
}
