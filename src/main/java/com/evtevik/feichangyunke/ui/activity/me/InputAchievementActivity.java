/*
 * A form for entering one exam's scores: the user picks a school stage, a grade for that stage, a
 * date, an exam name and a set of subjects, then submits everything in one POST. Picking a stage
 * resets the grade and refetches both the grade list and the subject list for that stage. The
 * adapter always keeps an empty first row, and once subjects load it also keeps a trailing "添加学科"
 * row that opens SubjectChooseActivity. The result of that screen is merged in before the trailing
 * row. The submit button checks the fields in a fixed order, and on a 200 reply it returns
 * RESULT_OK to the caller and closes.
 */
package com.evtevik.feichangyunke.ui.activity.me;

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

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.me.Subject;
import com.evtevik.feichangyunke.bean.me.TextDialogEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.me.InputAchievementAdapter;
import com.evtevik.feichangyunke.ui.adapter.me.TextDialogAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.DialogUtils;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

//录入成绩
public class InputAchievementActivity extends BaseActivity {


    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private InputAchievementAdapter adapter;

    private String gradeId, periodId;


    /**
     * Keys that getGrade passes to JSonUtil.getAllText to read each grade's id and display name
     * from the reply.
     */
    private final String grade_id = "gradeId", grade_name = "gradeName";

    /**
     * Filled by getGrade and shown by setGrade. It starts empty, so the grade picker lists nothing
     * until a reply for the current stage arrives.
     */
    private List<TextDialogEntry> subjects;//所有年级
    List<Subject> subjectList;//所有学科
    private TextDialogAdapter textDialogAdapter;
    private Dialog dialog;
    /**
     * The chosen date as an epoch-millisecond string. It stays empty until a date is picked, and
     * submit refuses to send while it is empty.
     */
    private String upTime="";

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_inputachievement;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("录入成绩");
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setText("提交");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        subjects = new ArrayList<>();
        // One callback serves every clickable part of a row, and it chooses the action by the id
        // of the clicked view.
        adapter = new InputAchievementAdapter(this, (view, position) -> {
            switch (view.getId()) {
                case R.id.ll_add:
                    // The row named "添加学科" opens subject selection with request code 256, which
                    // onActivityResult matches. Tapping any other row's add area removes that row.
                    if (adapter.getList().get(position).getSubjectName().equals("添加学科")) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("subject_list", (Serializable) subjectList);
                            readyGoForResult(SubjectChooseActivity.class, 256, bundle);
                    } else
                        adapter.myRemove(position);
                    break;
                case R.id.tv_period://选择学段
                    setPeriod();
                    break;
                case R.id.tv_grade://选择年级
                    // Grades are fetched per stage, so the grade picker needs a stage id first.
                    if (TextUtils.isEmpty(periodId)) {
                        showToast("请先选择学段");
                        return;
                    }
                    setGrade();
                    break;
                case R.id.tv_time:
                    setTime();
                    break;
            }
        });
        // Starts the list with one empty row that holds the header fields. getSubject later
        // replaces this list.
        List<Subject> list = new ArrayList<>();
        list.add(new Subject());
        adapter.refresh(list);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @OnClick({com.cx.xxx.zdjyyyx.R.id.topbar_right_text})
    public void onViewClicked(View view) {
        // The checks run in the order stage, grade, exam name, date, and only the first missing
        // value is reported.
        if (view.getId() == com.cx.xxx.zdjyyyx.R.id.topbar_right_text) {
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
            // This dialog is hidden in upData's onSuccess or onError.
            showLoadingDialog("");
            upData();
        }
    }

    private void upData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("examName", adapter.getTestName());
        httpParams.put("examTime", upTime);//时间戳
        httpParams.put("gradeId", gradeId);
        // The scores are sent as the string form of whatever adapter.getInfo returns.
        httpParams.put("scores", adapter.getInfo().toString());
        httpParams.put("stageId", periodId);
        OkGoUtils.post("grade", "http://app001.example/bsyx/api/addScore", httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                // Only code 200 counts as success. Any other code shows the server's message and
                // keeps the form open so it can be submitted again.
                if (commEntry.code == 200) {
                    setResult(RESULT_OK);
                    finish();
                } else
                    showToast(commEntry.msg);
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only hides the loading dialog, so the form stays as it was.
                super.onError(response);
                hideLoadingDialog();
            }
        });

    }

    /**
     * 获取年级
     */
    private void getGrade() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("stageId", periodId);
        OkGoUtils.post("grade", "http://app001.example/bsyx/api/getGrade", httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // If the reply does not pass getIsSuccess, the previous grade list is left in
                // place.
                if (JSonUtil.getIsSuccess(mContext, response.body())) {
                    subjects.clear();
                    subjects.addAll(JSonUtil.getAllText(response.body(), grade_id, grade_name));
                }
            }
        });
    }

    /**
     * 获取所有学科
     */
    private void getSubject() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("stageId", periodId);
        OkGoUtils.post("Subject", "http://app001.example/bsyx/api/getSubject", httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (JSonUtil.getIsSuccess(mContext, response.body())) {

                    // Replacing the adapter's list with an empty header row plus the add row drops
                    // any subjects chosen for the previous stage.
                    subjectList = JSonUtil.getSubject(response.body());
                        List<Subject> list1=new ArrayList();
                        list1.add(new Subject());
                        list1.add(new Subject("","","添加学科",true));
                    adapter.refresh(list1);
                }
            }
        });
    }

    //选择学段
    private void setPeriod() {
        final List<TextDialogEntry> list = new ArrayList<>();
        String[] str = getResources().getStringArray(R.array.period2);
        for (int i = 0; i < str.length; i++) {
            TextDialogEntry bean = new TextDialogEntry();
            // Ids are 1-based positions in the period2 array, so the third entry gets "3", and
            // that value is sent as stageId.
            bean.setId(i + 1 + "");
            bean.setName(str[i]);
            list.add(bean);
        }
        textDialogAdapter = new TextDialogAdapter(this, (view, position) -> {
            TextDialogEntry bean = textDialogAdapter.getBean(position);
            periodId = bean.getId();
            adapter.setPeriodName(bean.getName());
            // A new stage invalidates the old grade, so both its name and its id are cleared and
            // must be picked again.
            adapter.setGradeName("");
            gradeId = "";
            //清空之前的数据
            for (int i = 0; i < adapter.getList().size(); i++) {
                if (i != 0)
                    adapter.remove(i);
            }
            adapter.notifyDataSetChanged();
            // The two requests run independently. If the grade picker is opened before getGrade
            // replies, it shows whatever subjects held at that moment.
            getGrade();
            getSubject();
            // dialog is shared by the stage and grade pickers, and each picker closes the one it
            // opened itself.
            if (dialog != null) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }

        });
        textDialogAdapter.addAll(list);
        dialog = DialogUtils.show(this, textDialogAdapter);
        dialog.show();
    }

    //选择年级
    private void setGrade() {
        // The lambda reads the textDialogAdapter field, which this line has just set to the
        // adapter for the grade list.
        textDialogAdapter = new TextDialogAdapter(this, (view, position) -> {
            TextDialogEntry bean = textDialogAdapter.getBean(position);
            gradeId = bean.getId();
            adapter.setGradeName(bean.getName());
            if (dialog != null) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }

        });
        if (subjects != null)
            textDialogAdapter.addAll(subjects);
        dialog = DialogUtils.show(this, textDialogAdapter);
        dialog.show();
    }

    //选择时间
    private void setTime() {
        DatePickerDialog datePickerDialog = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            datePickerDialog = new DatePickerDialog(InputAchievementActivity.this);
            datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    // The displayed date is not padded: month index 2 and day 5 show as "Y-3-5",
                    // while the string built below is "Y-03-05".
                    adapter.setTime(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    int m = monthOfYear + 1, d = dayOfMonth;
                    // monthOfYear is 0-based, so it gets 1 added. Single digits get a leading zero
                    // so the string has the yyyy-MM-dd shape.
                    String time = year + "-" + (m >= 10 ? m : "0" + m) + "-" + (d >= 10 ? d : "0" + d);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date date = sdf.parse(time);
                        // SimpleDateFormat uses the default time zone, so upTime is the epoch
                        // milliseconds of local midnight on the chosen day.
                        upTime = String.valueOf(date.getTime());

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                }
            });
        } else {
            Calendar calendar = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(InputAchievementActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    adapter.setTime(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    int m = monthOfYear + 1, d = dayOfMonth;
                    String time = year + "-" + (m >= 10 ? m : "0" + m) + "-" + (d >= 10 ? d : "0" + d);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date date = sdf.parse(time);
                        upTime = String.valueOf(date.getTime());

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }
        // Capping the picker at the current moment means no future date can be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 256 is the request code that the add-row click used to start SubjectChooseActivity.
        if (resultCode == RESULT_OK && requestCode == 256) {
            Bundle extras = data.getExtras();
            List<Subject> sub = (List<Subject>) extras.getSerializable("subject_list");
            // An empty selection leaves the list untouched.
            if (sub.size() <= 0)
                return;
            List<Subject> all = adapter.getList();
            // The trailing add row is taken off, new subjects are appended, and the row is put
            // back so it stays last. For example, [header, Math, add] with a selection of [Math,
            // English] becomes [header, Math, English, add], because isAdd filters out subjects
            // whose id is already present.
            all.remove(all.size() - 1);
            LinkedList<Subject> list = new LinkedList<>();
            for (Subject subject : sub) {
                if (!adapter.isAdd(subject.getSubjectId()))
                    list.addLast(subject);
            }
            all.addAll(list);
            all.add(new Subject("", "", "添加学科",true));
            adapter.refresh(all);

        }
    }
}
