/*
 * Shows one kind of collected item, chosen by the "type" argument, as a list. initViewsAndEvents
 * reads the type and wires the adapter. getList then posts the type and the current keyword each
 * time the page becomes visible, so returning from a detail screen always reloads it. The host
 * calls refresh to change the keyword. Every answer hides the host's loading dialog, updates the
 * adapter and shows the empty text when nothing is listed. That text doubles as a retry button.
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
import com.evtevik.feichangyunke.bean.HistorySchedule;
import com.evtevik.feichangyunke.ui.activity.home.RecommendsDetailActivity;
import com.evtevik.feichangyunke.ui.activity.study.KcDetailActivity;
import com.evtevik.feichangyunke.ui.activity.study.KcJinPinTjActivity;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * One page of 我的收藏: what was collected of the kind in the "type" argument (1 premium courses,
 * 2 学前衔接 and 3 为你推荐 recommendations, 4 courses), optionally narrowed by a search text. Tapping
 * one opens its screen; coming back reloads the page, so what was uncollected there is gone.
 */
public class CollectFragment extends BaseFragment {

    /**
     * Empty when no arguments were given; the request then sends an empty type, and a tap falls
     * through to RecommendsDetailActivity with type "0".
     */
    String type;
    /**
     * Starts empty, so the first load is unfiltered; it is kept across reloads, so onUserVisible
     * repeats the last search.
     */
    String keyword = "";
    RecyclerView rv;
    TextView tvEmpty;
    CollectAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_collect;
    }

    @Override
    protected void initViewsAndEvents() {
        type = getArguments() == null ? "" : getArguments().getString("type", "");
        View view = getView();
        rv = view.findViewById(R.id.rv);
        tvEmpty = view.findViewById(R.id.tv_empty);
        adapter = new CollectAdapter();
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getList();
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        getList();
    }

    @Override
    protected void onUserVisible() {
        // Runs on every return to this page, not only the first, which is what drops items
        // uncollected on a detail screen.
        getList();
    }

    /**
     * Reloads the page with the search text from MyCollectActivity, which shows its loading dialog
     * before calling this.
     */
    public void refresh(String text) {
        // A null search text is stored as "", so the request never sends null as the keyword.
        keyword = text == null ? "" : text;
        // No adapter means initViewsAndEvents has not run yet, so no request is sent and no
        // callback would close the host's dialog; the keyword is kept and used by the first
        // getList.
        if (adapter == null) {
            hideHostLoading();
            return;
        }
        getList();
    }

    void getList() {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("keyword", keyword);
        OkGoUtils.post("myCollection" + type, "http://app.example/bsyx/api/myCollectionBizCourses", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideHostLoading();
                HistorySchedule entry = JSonUtil.pramHistoryScedule(response.body());
                // Only code 200 replaces the rows; any other code shows the server message and
                // leaves the previous rows on screen.
                if (entry.commEntry.code == 200) {
                    adapter.refresh(entry.list);
                } else {
                    showToast(entry.commEntry.msg);
                }
                // Checked after either branch, so a failed reload still shows the old rows, and
                // the empty text appears only when there are none.
                tvEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideHostLoading();
                // A network error keeps the current rows and only updates the empty text.
                tvEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Only a BaseActivity host has the loading dialog; a detached fragment has no activity, so the
     * instanceof test is false and nothing happens.
     */
    private void hideHostLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        }
    }

    /**
     * Two lines per course: its title, then its subject and teacher.
     */
    class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> {
        /**
         * Null until the first successful answer; getItemCount counts null as 0.
         */
        private List<HistorySchedule> list;

        public void refresh(List<HistorySchedule> list) {
            // Takes the parsed list as it is; a null list from the server also counts as 0 rows.
            this.list = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final HistorySchedule entry = list.get(position);
            holder.text1.setText(entry.courseTitle);
            // Joins with two spaces, e.g. subject 数学 and teacher 王 give "数学  王"; a null field
            // prints as "null".
            holder.text2.setText(String.format("%s  %s", entry.subjectName, entry.teacherName));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Type "1" opens the premium course by ecId, "4" opens the course detail with
                    // its title; every other type opens the recommendation, sending type "1" for
                    // "2" and "0" otherwise, e.g. "3" sends "0".
                    if (type.equals("1")) {
                        bundle.putString("ecId", entry.courseId);
                        readyGo(KcJinPinTjActivity.class, bundle);
                    } else if (type.equals("4")) {
                        bundle.putString("courseId", entry.courseId);
                        bundle.putString("title", entry.courseTitle);
                        readyGo(KcDetailActivity.class, bundle);
                    } else {
                        bundle.putString("recommendId", entry.courseId);
                        bundle.putString("type", type.equals("2") ? "1" : "0");
                        readyGo(RecommendsDetailActivity.class, bundle);
                    }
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
