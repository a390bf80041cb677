/*
 * Lists knowledge points, or search results, for PracticeActivity's side pages. initViewsAndEvents
 * reads the arguments and shows the search bar only in search mode. getList then posts to one of
 * two URLs and parses the answer with the parser that matches the mode. The first visit loads
 * automatically; later visits keep the results, and the search button or the empty text loads
 * again. toQuestion turns a row into the arguments QuestionListActivity needs.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.KnowledgeEntry;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Side pages of PracticeActivity. Argument "type" "1": the knowledge points of the chosen textbook
 * ("infoIds"); "2": a search box whose results are knowledge points or chapters. A row opens its
 * questions in QuestionListActivity.
 */
public class PracticeSearchFragment extends BaseFragment {

    String type;
    /**
     * Kept for two uses: it picks the request type in getList and is passed on unchanged to
     * QuestionListActivity.
     */
    String tk_type;
    String subjectId;
    String infoIds;
    View llSearch;
    EditText etSearch;
    TextView tvSearch;
    TextView tvEmpty;
    RecyclerView rv;
    KnowledgeAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_practice_search;
    }

    @Override
    protected void initViewsAndEvents() {
        // A missing arguments bundle is replaced with an empty one, so every field gets its
        // default, e.g. type "1".
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        type = args.getString("type", "1");
        tk_type = args.getString("tk_type", "");
        subjectId = args.getString("subjectId", "");
        infoIds = args.getString("infoIds", "");
        View view = getView();
        llSearch = view.findViewById(R.id.ll_search);
        etSearch = view.findViewById(R.id.et_search);
        tvSearch = view.findViewById(R.id.tv_search);
        tvEmpty = view.findViewById(R.id.tv_empty);
        rv = view.findViewById(R.id.rv);
        // The search bar appears only in search mode; the knowledge list mode uses infoIds alone.
        llSearch.setVisibility(type.equals("2") ? View.VISIBLE : View.GONE);
        adapter = new KnowledgeAdapter();
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search button shows the loading dialog; a retry from the empty text reloads
                // without it.
                showLoadingDialog("");
                getList();
            }
        });
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getList();
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        showLoadingDialog("");
        getList();
    }

    /**
     * Later visits keep whatever was last loaded or searched.
     */
    @Override
    protected void onUserVisible() {
    }

    /**
     * Any tk_type other than "1", the empty default included, sends type "1"; search mode adds
     * subjectId and the keyword to the same parameters.
     */
    void getList() {
        HttpParams params = new HttpParams();
        params.put("infoIds", infoIds);
        // Same type convention as the textbook and chapter requests: tk_type "1" sends "2".
        params.put("type", "1".equals(tk_type) ? "2" : "1");
        String url;
        if (type.equals("2")) {
            params.put("subjectId", subjectId);
            // The keyword is trimmed, and an empty one is still sent.
            params.put("keyword", etSearch.getText().toString().trim());
            url = "http://app.example/bsyx/api/searchFor";
        } else {
            url = "http://app.example/bsyx/api/getAllKnowledgeByInfo";
        }
        OkGoUtils.post("practiceSearch" + type, url, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                // Search answers and knowledge answers are parsed by different methods but both
                // give a KnowledgeEntry with the same list shape.
                KnowledgeEntry entry = type.equals("2") ? JSonUtil.pramSearchInfo(response.body())
                        : JSonUtil.pramKnowledge(response.body());
                // Only code 200 replaces the rows; any other code keeps them without a message.
                if (entry.commEntry.code == 200) {
                    adapter.refresh(entry.list);
                }
                tvEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                tvEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * A knowledge point is asked by knowledge (search_type "1"); a search result says in its own
     * type whether it is a knowledge point ("1") or a chapter ("2").
     */
    void toQuestion(KnowledgeEntry entry) {
        String searchType = "1";
        // A knowledge list page always sends "1"; only a search result whose own type is "2" sends
        // "2", e.g. a chapter found by search.
        if (type.equals("2") && "2".equals(entry.type)) {
            searchType = "2";
        }
        Bundle bundle = new Bundle();
        // tkId travels as chapterId whether it names a knowledge point or a chapter, and type "1"
        // keeps it apart from the in-class tests that FinishClassldFragment opens with type "2".
        bundle.putString("chapterId", entry.tkId);
        bundle.putString("sid", subjectId);
        bundle.putString("type", "1");
        bundle.putString("tk_type", tk_type);
        bundle.putString("search_type", searchType);
        bundle.putString("title", entry.tkName);
        readyGo(QuestionListActivity.class, bundle);
    }

    class KnowledgeAdapter extends RecyclerView.Adapter<KnowledgeAdapter.ViewHolder> {
        private List<KnowledgeEntry> list;

        public void refresh(List<KnowledgeEntry> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final KnowledgeEntry entry = list.get(position);
            // A null or empty name shows as an empty row rather than as "null".
            holder.text1.setText(TextUtils.isEmpty(entry.tkName) ? "" : entry.tkName);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toQuestion(entry);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView text1;

            ViewHolder(View itemView) {
                super(itemView);
                text1 = itemView.findViewById(android.R.id.text1);
            }
        }
    }
}
