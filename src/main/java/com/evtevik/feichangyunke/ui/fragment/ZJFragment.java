/*
 * Shows the chapter tree for one textbook and opens the question list for a tapped chapter or
 * sub-chapter. The arguments set the classification, textbook, subject and tk_type; tvChange opens
 * JiaoCaiVersion2Activity for a result, and onActivityResult swaps in the new textbook and
 * reloads. The chapters load first when the page becomes visible and later only on a retry tap or
 * a textbook change.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.PracticeZJEntry;
import com.evtevik.feichangyunke.ui.activity.home.JiaoCaiVersion2Activity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.adapter.PracticeZhangJieChildAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * 章节 page of PracticeActivity: the chapter tree of the chosen textbook ("infoIds"); a chapter
 * without sub-chapters opens its questions. The textbook can be changed through
 * JiaoCaiVersion2Activity, which sends the new choice back.
 */
public class ZJFragment extends BaseFragment {

    /**
     * Request code for the textbook picker, checked in onActivityResult.
     */
    private static final int REQUEST_CLASS = 257;

    /**
     * classifyIds, classifyName, subjectId and tk_type stay fixed for the fragment's life; only
     * infoIds and infoName change, when a new textbook comes back.
     */
    String classifyIds;
    String classifyName;
    String infoIds;
    String infoName;
    String tk_type;
    String subjectId;
    TextView tvJc;
    TextView tvChange;
    TextView tvEmpty;
    RecyclerView rv;
    PracticeZhangJieChildAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_zj;
    }

    @Override
    protected void initViewsAndEvents() {
        // Missing arguments become empty strings, so later string use never sees null from here.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        classifyIds = args.getString("classifyIds", "");
        classifyName = args.getString("classifyName", "");
        infoIds = args.getString("infoIds", "");
        infoName = args.getString("infoName", "");
        tk_type = args.getString("tk_type", "");
        subjectId = args.getString("subjectId", "");
        View view = getView();
        tvJc = view.findViewById(R.id.tv_jc);
        tvChange = view.findViewById(R.id.tv_change);
        tvEmpty = view.findViewById(R.id.tv_empty);
        rv = view.findViewById(R.id.rv);
        showClassName();
        adapter = new PracticeZhangJieChildAdapter(mContext, tk_type);
        adapter.setOnItemClickListener(new PracticeZhangJieChildAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                PracticeZJEntry entry = adapter.getList().get(position);
                // A top-level chapter passes its own name as the title; a sub-chapter passes an
                // empty title.
                toQuestion(entry.tcId, entry.tcName);
            }

            @Override
            public void onChildClick(String childId) {
                toQuestion(childId, "");
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("classifyIds", classifyIds);
                bundle.putString("classifyName", classifyName);
                bundle.putString("subjectId", subjectId);
                bundle.putString("tk_type", tk_type);
                // reClass is set to true and passed to JiaoCaiVersion2Activity with the current
                // classification; the new textbook returns through onActivityResult.
                bundle.putBoolean("reClass", true);
                readyGoForResult(JiaoCaiVersion2Activity.class, REQUEST_CLASS, bundle);
            }
        });
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getChapters();
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        showLoadingDialog("");
        getChapters();
    }

    @Override
    protected void onUserVisible() {
    }

    private void showClassName() {
        // Trim removes the space when one name is empty; for example, an empty classifyName and
        // infoName "B" give "B".
        tvJc.setText(String.format("%s %s", classifyName, infoName).trim());
    }

    void toQuestion(String chapterId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("chapterId", chapterId);
        bundle.putString("sid", subjectId);
        // type "1" and search_type "2" are fixed for every chapter this page opens.
        bundle.putString("type", "1");
        bundle.putString("tk_type", tk_type);
        bundle.putString("search_type", "2");
        bundle.putString("title", title);
        readyGo(QuestionListActivity.class, bundle);
    }

    void getChapters() {
        HttpParams params = new HttpParams();
        params.put("infoIds", infoIds);
        // Same type convention as the chapter children: tk_type "1" sends "2", any other "1".
        params.put("type", "1".equals(tk_type) ? "2" : "1");
        OkGoUtils.post("getAllChaptersByInfo", "http://app.example/bsyx/api/getAllChaptersByInfo", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                PracticeZJEntry entry = JSonUtil.pramPracticeZJ(response.body());
                // A non-200 reply keeps the current tree; the empty view then reflects whatever is
                // still shown.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CLASS && resultCode == Activity.RESULT_OK && data != null) {
            // Only the textbook is replaced; classifyIds and classifyName stay as they were.
            infoIds = data.getStringExtra("infoIds");
            infoName = data.getStringExtra("infoName");
            showClassName();
            showLoadingDialog("");
            // Reloads the tree for the new infoIds, with the loading dialog shown.
            getChapters();
        }
    }
}
