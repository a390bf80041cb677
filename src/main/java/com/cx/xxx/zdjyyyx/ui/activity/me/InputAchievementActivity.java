/*
 * Lets the user record an exam result: pick a school stage, a grade for that stage, an exam date
 * and a set of subjects, then submit everything in one POST and return RESULT_OK to the caller.
 * Row clicks inside InputAchievementAdapter are routed to setPeriod, setGrade, setTime or the
 * subject picker. The chosen values are kept in periodId, gradeId and upTime. A stage must be
 * chosen first: choosing one clears the grade and calls getGrade and getSubject, whose results
 * feed the grade dialog and the subject picker. onActivityResult inserts picked subjects just
 * before the closing "添加学科" row.
 */
package com.cx.xxx.zdjyyyx.ui.activity.me;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.bean.CommEntry;
import com.cx.xxx.zdjyyyx.bean.me.Subject;
import com.cx.xxx.zdjyyyx.bean.me.TextDialogEntry;
import com.cx.xxx.zdjyyyx.eventbus.EventCenter;
import com.cx.xxx.zdjyyyx.netstatus.NetUtils;
import com.cx.xxx.zdjyyyx.ui.adapter.me.InputAchievementAdapter;
import com.cx.xxx.zdjyyyx.ui.adapter.me.TextDialogAdapter;
import com.cx.xxx.zdjyyyx.ui.base.BaseActivity;
import com.cx.xxx.zdjyyyx.ui.base.BaseAppCompatActivity;
import com.cx.xxx.zdjyyyx.ui.dialog.DialogUtils;
import com.cx.xxx.zdjyyyx.utils.JSonUtil;
import com.cx.xxx.zdjyyyx.utils.OkGoUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class InputAchievementActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private InputAchievementAdapter adapter;
    /**
     * Holds grade options for the grade dialog, filled by getGrade; despite its name it holds
     * grades, not subjects.
     */
    private List<TextDialogEntry> subjects;
    private TextDialogAdapter textDialogAdapter;
    /**
     * The dialog last opened by setPeriod or setGrade, kept so that the item-click handler can
     * dismiss it.
     */
    private Dialog dialog;
    /**
     * Holds the 1-based position of the chosen stage in R.array.period2, as a string. While it is
     * empty, the grade dialog and the submit action are both refused.
     */
    private String periodId;
    private String gradeId;
    /**
     * Field names handed to JSonUtil.getAllText to read each grade's id and name from the getGrade
     * response.
     */
    private final String grade_id = "gradeId";
    private final String grade_name = "gradeName";
    /**
     * Subjects returned by getSubject for the current stage, passed to SubjectChooseActivity as
     * its choices; null until getSubject first succeeds.
     */
    List<Subject> subjectList;
    /**
     * Exam date as epoch milliseconds in text form, set by setTime; submit is refused while it is
     * still empty.
     */
    private String upTime = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("录入成绩");
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setText("提交");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.color_822887));
        subjects = new ArrayList<>();
        // One listener serves every adapter row: the id of the clicked view picks the action and
        // position identifies the row.
        adapter = new InputAchievementAdapter(this, (v, position) -> {
            switch (v.getId()) {
                case R.id.tv_grade:
                    // Grades are loaded per stage, so with no stage there would be nothing to
                    // offer.
                    if (TextUtils.isEmpty(periodId)) {
                        showToast("请先选择学段");
                        return;
                    }
                    setGrade();
                    break;
                case R.id.tv_period:
                    setPeriod();
                    break;
                case R.id.tv_time:
                    setTime();
                    break;
                case R.id.ll_add:
                    // The add row is recognised only by its subject name; on any other row this
                    // control removes that row.
                    if (((Subject) adapter.getList().get(position)).getSubjectName().equals("添加学科")) {
                        // 选择学科
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("subject_list", (Serializable) subjectList);
                        // Request code 256 is matched in onActivityResult to merge the returned
                        // subjects.
                        readyGoForResult(SubjectChooseActivity.class, 256, bundle);
                    } else {
                        adapter.myRemove(position);
                    }
                    break;
            }
        });
        // Seeds the list with a first row before any stage is chosen.
        adapter.add(new Subject());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @OnClick({R.id.topbar_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_text:
                // Checks run in the order stage, grade, exam name, date; the first missing value
                // shows its toast and nothing is sent.
                if (TextUtils.isEmpty(periodId)) {
                    showToast("请选择学段");
                    return;
                }
                if (TextUtils.isEmpty(gradeId)) {
                    showToast("请选择年级");
                    return;
                }
                if (TextUtils.isEmpty(adapter.getTestName())) {
                    showToast("请输入考试名称");
                    return;
                }
                if (TextUtils.isEmpty(upTime)) {
                    showToast("请选择时间");
                    return;
                }
                // The loading dialog opened here is hidden by both the success and the error
                // callback in upData.
                showLoadingDialog("");
                upData();
                break;
        }
    }

    private void upData() {
        // The first row is taken out while the scores string is built from the adapter, then put
        // back at index 0, so getInfo runs without it and the visible list ends up unchanged.
        Subject first = (Subject) adapter.getList().remove(0);
        HttpParams httpParams = new HttpParams();
        httpParams.put("examName", adapter.getTestName());
        httpParams.put("examTime", upTime);
        httpParams.put("gradeId", gradeId);
        httpParams.put("scores", adapter.getInfo().toString());
        adapter.getList().add(0, first);
        httpParams.put("stageId", periodId);
        OkGoUtils.post("grade", "https://api.school.example/bsyx/api/addScore", httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry entry = JSonUtil.pramCommJson(response.body());
                // Only code 200 closes the screen with RESULT_OK; any other code shows the server
                // message and keeps the entered data for another try.
                if (entry.code == 200) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(entry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a transport error only the loading dialog is hidden, and the entered data
                // stays on screen.
                hideLoadingDialog();
            }
        });
    }

    private void getGrade() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("stageId", periodId);
        OkGoUtils.post("grade", "https://api.school.example/bsyx/api/getGrade", httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The grade list is replaced only on success, so a failed request leaves the
                // previous stage's grades in place.
                if (JSonUtil.getIsSuccess(mContext, response.body())) {
                    subjects.clear();
                    subjects.addAll(JSonUtil.getAllText(response.body(), grade_id, grade_name));
                }
            }
        });
    }

    private void getSubject() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("stageId", periodId);
        OkGoUtils.post("Subject", "https://api.school.example/bsyx/api/getSubject", httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (JSonUtil.getIsSuccess(mContext, response.body())) {
                    // On success the rows are also reset to a fresh first row plus the add row,
                    // which drops subjects picked for an earlier stage.
                    subjectList = JSonUtil.getSubject(response.body());
                    List<Subject> list = new ArrayList<>();
                    list.add(new Subject());
                    list.add(new Subject("", "", "添加学科", true));
                    adapter.refreshData(list);
                }
            }
        });
    }

    private void setPeriod() {
        List<TextDialogEntry> list = new ArrayList<>();
        String[] arrays = getResources().getStringArray(R.array.period2);
        for (int i = 0; i < arrays.length; i++) {
            TextDialogEntry entry = new TextDialogEntry();
            // Ids are positions counted from 1, so the third array entry gets id "3"; this id is
            // later sent as stageId.
            entry.setId(String.valueOf(i + 1));
            entry.setName(arrays[i]);
            list.add(entry);
        }
        textDialogAdapter = new TextDialogAdapter(this, (v, position) -> {
            TextDialogEntry entry = textDialogAdapter.getBean(position);
            // A new stage invalidates the grade, so the grade name and gradeId are cleared before
            // grades and subjects are fetched for the new stage.
            periodId = entry.getId();
            adapter.setPeriodName(entry.getName());
            adapter.setGradeName("");
            gradeId = "";
            for (int i = 0; i < adapter.getList().size(); i++) {
                if (i != 0) adapter.remove(i);
            }
            adapter.notifyDataSetChanged();
            getGrade();
            getSubject();
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        });
        textDialogAdapter.addAll(list);
        dialog = DialogUtils.show(this, textDialogAdapter);
        dialog.show();
    }

    private void setGrade() {
        // The listener reads the textDialogAdapter field, which at click time is the adapter built
        // here, because each dialog replaces that field.
        textDialogAdapter = new TextDialogAdapter(this, (v, position) -> {
            TextDialogEntry entry = textDialogAdapter.getBean(position);
            gradeId = entry.getId();
            adapter.setGradeName(entry.getName());
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        });
        // If getGrade has not answered yet, the dialog opens with whatever the list already holds,
        // which may be empty.
        if (subjects != null) textDialogAdapter.addAll(subjects);
        dialog = DialogUtils.show(this, textDialogAdapter);
        dialog.show();
    }

    private void setTime() {
        DatePickerDialog datePickerDialog;
        // From API 24 a DatePickerDialog can be built without a date and starts on today; older
        // levels pass today's year, month and day from Calendar.
        if (Build.VERSION.SDK_INT >= 24) {
            // 24以上SDK
            datePickerDialog = new DatePickerDialog(this);
            datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // month is 0-based, so month 2 and day 7 show as year-3-7 in the row, while
                    // the parsed text becomes year-03-07.
                    adapter.setTime(year + "-" + (month + 1) + "-" + dayOfMonth);
                    // 日期转时间戳
                    String date = year + "-" + ((month + 1) < 10 ? "0" + (month + 1) : "" + (month + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        // The padded text is parsed as midnight in the device's default time zone,
                        // so the stored millisecond value depends on that zone.
                        upTime = String.valueOf(sdf.parse(date).getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            Calendar c = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    adapter.setTime(year + "-" + (month + 1) + "-" + dayOfMonth);
                    // 日期转时间戳
                    String date = year + "-" + ((month + 1) < 10 ? "0" + (month + 1) : "" + (month + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        upTime = String.valueOf(sdf.parse(date).getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        }
        // Dates after the current moment cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 256) {
                List<Subject> list = (List<Subject>) data.getExtras().getSerializable("subject_list");
                // An empty selection leaves the rows untouched, including the add row.
                if (list.size() <= 0) return;
                List<Subject> subjects = adapter.getList();
                // The last row is expected to be the add row: it is dropped, the new subjects are
                // appended, and a fresh add row is put back at the end.
                subjects.remove(subjects.size() - 1);
                for (Subject entry : list) {
                    // isAdd checks the subject id against rows already present, so a subject
                    // picked twice is added once.
                    if (!adapter.isAdd(entry.getSubjectId())) {
                        subjects.add(entry);
                    }
                }
                subjects.add(new Subject("", "", "添加学科", true));
                adapter.refreshData(subjects);
            }
        }
    }

}
