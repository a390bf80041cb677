/*
 * Shows an answer sheet built from the extras: maxcount numbered cells in a five-column grid, with
 * b_list marking the answered ones. A cell tap only reports its index and closes. Submit counts
 * the unanswered cells, asks for confirmation, then posts examinationId, sid and the answers JSON.
 * On success it opens the report and closes this screen and the one below it.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.ui.activity.home.PracticeReportActivity;
import com.evtevik.feichangyunke.ui.adapter.DatikaAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppManager;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer sheet of QuestionListActivity. It shows one numbered cell per question, filled when the
 * question is answered. Tapping a cell returns RESULT_OK with the zero-based page under "count";
 * the submit button sends all answers and opens the report.
 */
public class DaTiKaActivity extends BaseActivity {

    TextView topbarTitle;
    RecyclerView rv;
    TextView tvSubmit;
    DatikaAdapter adapter;

    int maxcount;
    String examinationId;
    /**
     * b_list[i] tells whether question i+1 is answered; the adapter draws each cell from it.
     */
    boolean[] b_list;
    String type;
    String sid;
    /**
     * Holds a JSON array as text. It defaults to "[]", so submit sends an empty array when the
     * extra is missing.
     */
    String answers;

    @Override
    protected void getBundleExtras(Bundle extras) {
        maxcount = extras.getInt("maxcount");
        examinationId = extras.getString("examinationId", "");
        b_list = extras.getBooleanArray("b_list");
        type = extras.getString("type", "");
        sid = extras.getString("sid", "");
        answers = extras.getString("answers", "[]");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_datika;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle = findViewById(R.id.topbar_title);
        rv = findViewById(R.id.rv);
        tvSubmit = findViewById(R.id.tv_submit);
        topbarTitle.setText("答题卡");
        if (b_list == null) {
            // Without the extra every question counts as unanswered, so the submit dialog reports
            // all maxcount.
            b_list = new boolean[maxcount];
        }
        List<String> list = new ArrayList<>();
        // Labels are one-based: position 0 shows "1".
        for (int i = 0; i < maxcount; i++) {
            list.add(String.valueOf(i + 1));
        }
        adapter = new DatikaAdapter(mContext, mScreenWidth);
        adapter.setOnItemClickListener(new DatikaAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent();
                // The zero-based position goes back, so tapping cell "4" returns 3.
                intent.putExtra("count", position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rv.setLayoutManager(new GridLayoutManager(mContext, 5));
        rv.setAdapter(adapter);
        adapter.refresh(list, b_list);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts the false entries. With 10 questions and 7 answered the dialog says
                // 还有3题未作答; with all answered it has no content line.
                int left = 0;
                for (boolean b : b_list) {
                    if (!b) {
                        left++;
                    }
                }
                String content = left > 0 ? String.format("还有%d题未作答", left) : "";
                MyDialog.showConfimDidalog(mContext, "确定交卷吗？", content, "确认", new MyDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(String str) {
                        showLoadingDialog("");
                        submit();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
    }

    /**
     * Type "2" is the in-class test, any other type a question-bank practice. Both answer with the
     * record id (ewId) that the report screen loads.
     */
    void submit() {
        JSONObject json = new JSONObject();
        // If answers is not a valid JSON array, the exception is only printed, and the request
        // goes out without the answers key.
        try {
            json.put("examinationId", examinationId);
            json.put("sid", sid);
            json.put("answers", new JSONArray(answers));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Type "2" goes to inClassTestSubmit; every other type, including "", goes to testSubmit.
        String url = type.equals("2") ? "http://app.example/api/inClassTestSubmit" : "http://app.example/api/testSubmit";
        OkGoUtils.postByJson("submit", url, json, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry entry = JSonUtil.pramClassSubmit(response.body());
                if (entry.code == 200) {
                    showToast("提交成功");
                    // The report opens only when value1 carries a record id. Its type is "2" for
                    // type "2" and "1" for anything else.
                    if (!TextUtils.isEmpty(entry.value1)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ewId", entry.value1);
                        bundle.putString("type", type.equals("2") ? "2" : "1");
                        bundle.putString("sid", sid);
                        readyGo(PracticeReportActivity.class, bundle);
                    }
                    // The question list below this screen is done with as well.
                    BaseAppManager.getInstance().clearSecendTop();
                    finish();
                } else {
                    // On a non-200 code the server message is shown and the screen stays open, so
                    // submit can be tried again.
                    showToast(entry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error only the dialog closes, and the sheet stays as it was.
                hideLoadingDialog();
            }
        });
    }
}
