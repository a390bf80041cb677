/*
 * Loads one filter list for the wrong-question book and lets the user tick entries; the host reads
 * the ticked ids through getIds. The type argument chooses both the endpoint and the parser, and
 * the list loads only the first time the page becomes visible, so ticks survive page switches.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.WrongScreeningEntry;
import com.evtevik.feichangyunke.ui.adapter.me.WrongScreeningListAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * One page of the wrong-question filter: argument "type" "1" lists the knowledge points, "2" the
 * chapters of the subject in "subjectId", to be ticked; getIds gives the ticked ids.
 */
public class WrongScreeningFragment extends BaseFragment {

    String type;
    String subjectId;
    RecyclerView rv;
    TextView tvEmpty;
    WrongScreeningListAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wrong_screening;
    }

    @Override
    protected void initViewsAndEvents() {
        // Without arguments, the page uses the knowledge list and an empty subject.
        if (getArguments() != null) {
            type = getArguments().getString("type", "1");
            subjectId = getArguments().getString("subjectId", "");
        } else {
            type = "1";
            subjectId = "";
        }
        View view = getView();
        rv = view.findViewById(R.id.rv);
        tvEmpty = view.findViewById(R.id.tv_empty);
        adapter = new WrongScreeningListAdapter(mContext, mScreenWidth);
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
        // Loads once; onUserVisible does nothing, so ticks are not lost when the user comes back
        // to this page.
        getList();
    }

    @Override
    protected void onUserVisible() {
    }

    /**
     * The ticked ids joined with commas, "" when none is ticked or the list is not loaded.
     */
    public String getIds() {
        // adapter is null until initViewsAndEvents, so an early call gets "" instead of failing.
        return adapter == null ? "" : adapter.getSelect();
    }

    void getList() {
        // Only "2" picks chapters; any other type value uses the knowledge-point endpoint.
        String url = type.equals("2") ? "http://app.example/bsyx/api/mistakesChapter"
                : "http://app.example/bsyx/api/mistakesKnowledge";
        HttpParams params = new HttpParams();
        params.put("subjectId", subjectId);
        // The request tag includes the type, so the two pages' requests carry different tags.
        OkGoUtils.post("wrongScreening" + type, url, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WrongScreeningEntry entry = type.equals("2")
                        ? JSonUtil.pramWrongScreeningByChapter(response.body())
                        : JSonUtil.pramWrongScreeningByKnowledge(response.body());
                // A non-200 reply keeps the list that was already shown.
                if (entry.commEntry.code == 200) {
                    adapter.refresh(entry.list);
                }
                tvEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // After an error, the empty view shows only if nothing has been loaded yet.
                tvEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }
}
