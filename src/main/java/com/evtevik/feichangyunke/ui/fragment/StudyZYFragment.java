/*
 * Lists the user's practices that are still to do, in pages of ten posted for from the work
 * history endpoint, and opens a tapped one by its examination type. The field page is shared by
 * pull-to-refresh, load-more, the empty-view tap and the visibility callbacks. Each of them sets
 * page and calls getList, whose callback replaces the rows for page 1 and appends them for later
 * pages. A later page that fails is stepped back, so the next load-more asks for that page again.
 * After every reply the empty view shows exactly when the adapter holds no rows.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.WorkCalendarEntry;
import com.evtevik.feichangyunke.ui.activity.home.PracticeReportActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.activity.study.WorkDetailActivity;
import com.evtevik.feichangyunke.ui.adapter.StudyWorkAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * 我的练习: the practices still to do, from the same list as HistoryWorkActivity with status "0",
 * opened the same way.
 */
public class StudyZYFragment extends BaseFragment {

    LRecyclerView rv;
    TextView tvEmpty;
    StudyWorkAdapter adapter;
    /**
     * This is the page last asked for, starting at 1; getList's callbacks may lower it by one
     * after a later page fails.
     */
    int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_study_zy;
    }

    @Override
    protected void initViewsAndEvents() {
        View view = getView();
        rv = view.findViewById(R.id.rv);
        tvEmpty = view.findViewById(R.id.tv_empty);
        adapter = new StudyWorkAdapter(mContext, mScreenWidth);
        // Both callbacks look the row up in adapter.getList() by position, so they follow whatever
        // list the last reply left.
        adapter.setOnItemClickListener(new StudyWorkAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                WorkCalendarEntry entry = adapter.getList().get(position);
                String type = entry.examinationType;
                String id = entry.examinationId;
                // Type "2" opens the question list with the examination id as its chapter id, and
                // type "3" opens a web page in WorkDetailActivity. Any other type does nothing.
                if (type.equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("chapterId", id);
                    bundle.putString("type", "2");
                    bundle.putString("title", "在线练习");
                    readyGo(QuestionListActivity.class, bundle);
                } else if (type.equals("3")) {
                    Bundle bundle = new Bundle();
                    // The id is URI-encoded before it goes into the query, while the token and IDS
                    // values from MyApplication go in as they are.
                    bundle.putString("BUNDLE_KEY_URL", String.format("%s?token=%s&examinationId=%s&ids=%s", "https://app.example/bsyx/statics/html/ckhk.html", MyApplication.TOKEN, Uri.encode(id), MyApplication.IDS));
                    bundle.putString("BUNDLE_KEY_TITLE", "练习");
                    bundle.putString("isFinish", entry.isFinish);
                    bundle.putString("examinationId", entry.examinationId);
                    readyGo(WorkDetailActivity.class, bundle);
                }
            }

            @Override
            public void onReport(int position) {
                WorkCalendarEntry entry = adapter.getList().get(position);
                String type = entry.examinationType;
                String id = entry.examinationId;
                if (type.equals("2")) {
                    // A type "2" report opens only once the practice is finished ("1"); otherwise
                    // the tap does nothing.
                    if (entry.isFinish.equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ewId", entry.ewId);
                        bundle.putString("type", "2");
                        readyGo(PracticeReportActivity.class, bundle);
                    }
                } else if (type.equals("3")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_KEY_URL", String.format("%s?token=%s&examinationId=%s", "http://app.example//bsyx/statics/html/xxzyxq.html", MyApplication.TOKEN, Uri.encode(id)));
                    bundle.putString("BUNDLE_KEY_TITLE", "练习");
                    bundle.putString("isFinish", entry.isFinish);
                    bundle.putString("examinationId", entry.examinationId);
                    readyGo(WorkDetailActivity.class, bundle);
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(new LRecyclerViewAdapter(adapter));
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, so the reply replaces the whole list instead of
                // appending to it.
                page = 1;
                getList(page);
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request; if that page fails, getList lowers it again.
                page++;
                getList(page);
            }
        });
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries from page 1 with the loading dialog shown, as the
                // first visible load does.
                showLoadingDialog("");
                page = 1;
                getList(page);
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        // Only the first load shows the loading dialog; later returns go through onUserVisible and
        // reload without it.
        showLoadingDialog("");
        page = 1;
        getList(page);
    }

    /**
     * Also runs when coming back from a practice, so a practice just done leaves the list.
     */
    @Override
    protected void onUserVisible() {
        // page goes back to 1, so the reply replaces the rows rather than adding to the ones
        // already shown.
        page = 1;
        getList(page);
    }

    /**
     * Requests page p of ten entries. The final p is captured, so the callback knows which page it
     * answers even if page has moved on since.
     */
    void getList(final int p) {
        HttpParams params = new HttpParams();
        // Each value is put with replace set to true, so any earlier value for the key is
        // overwritten rather than added to.
        params.put("limit", "10", true);
        params.put("page", p + "", true);
        params.put("date", "", true);
        params.put("status", "0", true);
        params.put("subjectId", "", true);
        OkGoUtils.post("getWorkList", "http://app.example/bsyx/api/historyWork", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                // This ends the refresh or load-more spinner; 10 matches the page size asked for.
                rv.refreshComplete(10);
                WorkCalendarEntry wce = JSonUtil.pramHistoryWork(response.body());
                if (wce.commEntry.code == 200 && wce.list != null) {
                    // A page shorter than ten means the end is reached: with 7 rows,
                    // setNoMore(true) stops further load-more.
                    rv.setNoMore(wce.list.size() < 10);
                    // Page 1 replaces the rows, and any later page is appended to them.
                    if (p == 1) {
                        adapter.refresh(wce.list);
                    } else {
                        adapter.add(wce.list);
                    }
                } else if (p > 1 && page == p) {
                    // A refused later page is stepped back so it is asked for again.
                    page = p - 1;
                }
                // This runs after both accepted and refused replies, so the empty view matches the
                // rows whether they came from this page or were kept from earlier.
                tvEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // This is the same step-back as for a refused reply, applied when the request
                // itself fails.
                if (p > 1 && page == p) page = p - 1;
                hideLoadingDialog();
                rv.refreshComplete(10);
                tvEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }
}
