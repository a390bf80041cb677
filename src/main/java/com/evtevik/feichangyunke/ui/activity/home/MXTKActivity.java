/*
 * Famous-school bank screen. initViewsAndEvents sets up the classify list and calls getSubjects.
 * getSubjects builds one tab per subject and selects the first tab, and selectSubject then
 * highlights that tab and calls getClassifies for it. A tap on a classify passes its ids, the
 * current subjectId and tk_type on to the next screen. The three protected hooks let a subclass
 * change the title, the subject source and the bank type without touching this flow.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.ClassifySubjectEntry;
import com.evtevik.feichangyunke.bean.FamousSubjectEntry;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Famous-school question bank (tk_type "1"). The subjects form a row of tabs; the chosen subject's
 * classifies are listed, and tapping one opens JiaoCaiVersion2Activity to pick the textbook
 * edition. ZZTKActivity is the same screen for the autonomous bank.
 */
public class MXTKActivity extends BaseActivity {

    TextView topbarTitle;
    LinearLayout llSubject;
    ListView lvClassify;
    TextView tvEmpty;

    /**
     * Replaced wholesale in getSubjects. Tab i and subjects index i always refer to the same
     * subject.
     */
    List<FamousSubjectEntry> subjects = new ArrayList<>();
    /**
     * classifies and classifyNames stay index-aligned: the adapter shows classifyNames and the
     * click reads classifies at the same position, so both are cleared and filled together.
     */
    List<ClassifySubjectEntry> classifies = new ArrayList<>();
    List<String> classifyNames = new ArrayList<>();
    ArrayAdapter<String> classifyAdapter;
    /**
     * Subject of the highlighted tab. It is set in selectSubject before the classify request, so
     * taps always send the matching subject.
     */
    String subjectId = "";

    protected String getTitleText() {
        return "名校题库";
    }

    protected String getSubjectUrl() {
        return "http://app.example/bsyx/api/getAllFamousSubject";
    }

    protected String getTkType() {
        return "1";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tiku;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle = findViewById(R.id.topbar_title);
        llSubject = findViewById(R.id.ll_subject);
        lvClassify = findViewById(R.id.lv_classify);
        tvEmpty = findViewById(R.id.tv_empty);
        topbarTitle.setText(getTitleText());
        // The adapter wraps the classifyNames list itself, so refreshing means changing that list
        // and calling notifyDataSetChanged, not replacing it.
        classifyAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, classifyNames);
        lvClassify.setAdapter(classifyAdapter);
        lvClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClassifySubjectEntry entry = classifies.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("classifyIds", entry.tcId);
                bundle.putString("classifyName", entry.tcName);
                bundle.putString("subjectId", subjectId);
                // Taken from the hook, so a subclass's bank type follows the user to the next
                // screen.
                bundle.putString("tk_type", getTkType());
                bundle.putBoolean("reClass", false);
                readyGo(JiaoCaiVersion2Activity.class, bundle);
            }
        });
        // Both getSubjects callbacks hide this dialog; selectSubject then shows its own dialog for
        // the classify request.
        showLoadingDialog("");
        getSubjects();
    }

    void getSubjects() {
        OkGoUtils.post("getSubjects", getSubjectUrl(), new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                FamousSubjectEntry entry = JSonUtil.pramFamouSub(response.body());
                // A 200 code with a null list falls to the else branch, which shows the server
                // message and the empty view.
                if (entry.commEntry.code == 200 && entry.list != null) {
                    subjects = entry.list;
                    // Tabs are built before selecting, because selectSubject styles the children
                    // of llSubject by index.
                    setSubjectTabs();
                    if (subjects.size() > 0) {
                        // Selecting the first tab starts the first classify load; with no subjects
                        // nothing more is requested.
                        selectSubject(0);
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast(entry.commEntry.msg);
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure only the dialog closes; tabs, list and empty view stay as they were.
                hideLoadingDialog();
            }
        });
    }

    private void setSubjectTabs() {
        llSubject.removeAllViews();
        // Padding scales with mScreenDensity: 3.0 gives 36 px on each side.
        int padding = (int) (12 * mScreenDensity);
        for (int i = 0; i < subjects.size(); i++) {
            // A final copy of i, because the listener runs later and must keep the index of its
            // own tab.
            final int position = i;
            TextView tv = new TextView(mContext);
            tv.setText(subjects.get(i).subjectName);
            tv.setTextSize(15);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(padding, 0, padding, 0);
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectSubject(position);
                }
            });
            llSubject.addView(tv);
        }
    }

    private void selectSubject(int position) {
        // Restyles every tab on each pick so only the chosen one is bold and coloured. With three
        // tabs and position 1, tabs 0 and 2 return to the plain colour.
        for (int i = 0; i < llSubject.getChildCount(); i++) {
            TextView tv = (TextView) llSubject.getChildAt(i);
            tv.setTextColor(i == position ? Color.parseColor("#822887") : Color.parseColor("#333333"));
            tv.setTypeface(Typeface.defaultFromStyle(i == position ? Typeface.BOLD : Typeface.NORMAL));
        }
        subjectId = subjects.get(position).subjectId;
        showLoadingDialog("");
        getClassifies(subjectId);
    }

    void getClassifies(String subjectId) {
        HttpParams params = new HttpParams();
        params.put("subjectId", subjectId);
        // The same type mapping as JiaoCaiVersion2Activity: tk_type "1" sends "2", any other "1".
        params.put("type", getTkType().equals("1") ? "2" : "1");
        OkGoUtils.post("getClassifies", "http://app.example/bsyx/api/getAllClassifyBySubject", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                ClassifySubjectEntry entry = JSonUtil.pramClassifysub(response.body());
                // Cleared after every answer, so a failed load under a new tab does not keep
                // showing the previous subject's classifies.
                classifies.clear();
                classifyNames.clear();
                if (entry.commEntry.code == 200 && entry.list != null) {
                    classifies.addAll(entry.list);
                    for (ClassifySubjectEntry e : entry.list) {
                        classifyNames.add(e.tcName);
                    }
                } else {
                    showToast(entry.commEntry.msg);
                }
                classifyAdapter.notifyDataSetChanged();
                // Shows the empty view whenever nothing loaded, which covers both an empty list
                // and a failed code.
                tvEmpty.setVisibility(classifies.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error leaves the previous classifies listed; only the dialog closes.
                hideLoadingDialog();
            }
        });
    }
}
