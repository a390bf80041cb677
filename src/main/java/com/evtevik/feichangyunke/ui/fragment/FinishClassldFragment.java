/*
 * Shows one paged list of in-class tests, either those still to do or those finished. The "type"
 * argument chooses between them and also picks the endpoint and what a tap opens. Loading starts
 * when the fragment first becomes visible and restarts at page 1 each later time it becomes
 * visible. Pull-to-refresh and a tap on the empty hint also restart at page 1, and load-more asks
 * for the next page. Pages of up to 10 rows replace the list on page 1 and are appended otherwise.
 * The empty hint shows whenever the adapter holds no rows.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.FinishClassEntry;
import com.evtevik.feichangyunke.ui.activity.home.PracticeReportActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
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

import java.util.List;

/**
 * One page of 随堂测验: argument "type" "1" lists the tests still to do, "2" the finished ones.
 * A test to do opens its questions; a finished one opens its report.
 */
public class FinishClassldFragment extends BaseFragment {

    String type;
    /**
     * Page the last request asked for. Load-more raises it before asking, and a failed later page
     * lowers it back.
     */
    int page = 1;
    LRecyclerView rv;
    TextView tvEmpty;
    TestAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_finish_classld;
    }

    @Override
    protected void initViewsAndEvents() {
        // Missing arguments or a missing key mean "1"; any value other than "2" acts as the to-do
        // list.
        type = getArguments() == null ? "1" : getArguments().getString("type", "1");
        View view = getView();
        rv = view.findViewById(R.id.rv);
        tvEmpty = view.findViewById(R.id.tv_empty);
        adapter = new TestAdapter();
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(new LRecyclerViewAdapter(adapter));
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
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                getList(page);
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        // Only the first showing opens the loading dialog; later showings reload without it.
        showLoadingDialog("");
        page = 1;
        getList(page);
    }

    /**
     * Also runs when coming back from a test, so a test just done moves to the other page.
     */
    @Override
    protected void onUserVisible() {
        page = 1;
        getList(page);
    }

    void getList(final int p) {
        String url = type.equals("2") ? "http://app.example/bsyx/api/listFinishInClassTestByPage"
                : "http://app.example/bsyx/api/listInClassTestByPage";
        HttpParams params = new HttpParams();
        params.put("limit", "10");
        params.put("page", p + "");
        // The request tag includes the type, so the two pages send different tags.
        OkGoUtils.post("inClassTest" + type, url, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                rv.refreshComplete(10);
                FinishClassEntry entry = JSonUtil.pramFinishClass(response.body());
                if (entry.commEntry.code == 200 && entry.list != null) {
                    // Fewer than 10 rows marks the last page and turns load-more off.
                    rv.setNoMore(entry.list.size() < 10);
                    if (p == 1) {
                        adapter.refresh(entry.list);
                    } else {
                        adapter.add(entry.list);
                    }
                } else if (p > 1 && page == p) {
                    // A refused later page is stepped back so it is asked for again.
                    page = p - 1;
                }
                // Decided from the adapter after the update. A failed later page keeps the hint
                // hidden while rows exist, and an empty first load shows the hint, which can be
                // tapped to retry.
                tvEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The same step-back as in onSuccess, applied only while no newer request has
                // changed page.
                if (p > 1 && page == p) page = p - 1;
                hideLoadingDialog();
                rv.refreshComplete(10);
                tvEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    void onItemClick(FinishClassEntry entry) {
        Bundle bundle = new Bundle();
        // A finished test opens its report by ewId; a test to do opens its questions.
        if (type.equals("2")) {
            bundle.putString("ewId", entry.ewId);
            bundle.putString("type", "2");
            readyGo(PracticeReportActivity.class, bundle);
        } else {
            // QuestionListActivity type "2" loads the in-class test whose id comes as chapterId.
            bundle.putString("chapterId", entry.examinationId);
            bundle.putString("type", "2");
            bundle.putString("title", entry.examinationTitle);
            readyGo(QuestionListActivity.class, bundle);
        }
    }

    /**
     * Two lines per test: its title, then subject, question count and total points.
     */
    class TestAdapter extends RecyclerView.Adapter<TestAdapter.ViewHolder> {
        /**
         * Null until the first reply. getItemCount counts null as 0, and add adopts the first list
         * it gets as is.
         */
        private List<FinishClassEntry> list;

        public void refresh(List<FinishClassEntry> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public void add(List<FinishClassEntry> more) {
            if (list == null) {
                list = more;
            } else {
                // Appends into the list object received earlier, so the list passed to refresh
                // grows.
                list.addAll(more);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final FinishClassEntry entry = list.get(position);
            holder.text1.setText(entry.examinationTitle);
            holder.text2.setText(String.format("%s  共%s题  总分%s", entry.subjectName, entry.questionCount, entry.examinationTotalPoints));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(entry);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView text1;
            TextView text2;

            ViewHolder(View itemView) {
                super(itemView);
                text1 = itemView.findViewById(android.R.id.text1);
                text2 = itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
