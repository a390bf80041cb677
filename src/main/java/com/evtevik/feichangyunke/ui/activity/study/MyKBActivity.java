/*
 * Lists the courses or the practice works of one calendar day, as chosen by the "type" extra at
 * start. The Calendar field day holds the shown date. The arrows, the date picker and an OK return
 * from a work screen each call load(), which formats the date, shows it and sends it to one of two
 * endpoints. Both replies come grouped by day and are flattened into one list for the adapter of
 * that type, and only the matching adapter is created. A work row opens a question set, a report
 * or a web page, depending on the work's examinationType.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CourseCalendarEntry;
import com.evtevik.feichangyunke.bean.WorkCalendarEntry;
import com.evtevik.feichangyunke.ui.activity.home.PracticeReportActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.adapter.StudyWorkAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Type "1" is my timetable (the courses of the chosen day), type "2" my practice (the works of the
 * chosen day). The day moves with the arrows or the date picker; the top-bar text opens the
 * history screen of the same kind.
 */
public class MyKBActivity extends BaseActivity {

    TextView topbarTitle;
    TextView topbar_right_text;
    TextView tvBefore;
    TextView tvDate;
    TextView tvNext;
    RecyclerView rv;
    TextView tvEmpty;

    String type;
    /**
     * Starts at the current date in the device's default time zone.
     */
    Calendar day = Calendar.getInstance();
    StudyWorkAdapter workAdapter;
    /**
     * Only the adapter for the current type is created; the other stays null. load routes each
     * reply only to the adapter that exists.
     */
    CourseAdapter courseAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getString("type", "1");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mykb;
    }

    @Override
    protected void initViewsAndEvents() {
        // Falls back to timetable when getBundleExtras left type unset.
        if (type == null) {
            type = "1";
        }
        topbarTitle = findViewById(R.id.topbar_title);
        topbar_right_text = findViewById(R.id.topbar_right_text);
        tvBefore = findViewById(R.id.tv_before);
        tvDate = findViewById(R.id.tv_date);
        tvNext = findViewById(R.id.tv_next);
        rv = findViewById(R.id.rv);
        tvEmpty = findViewById(R.id.tv_empty);
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Only "2" selects practice; any other value, "1" included, shows the timetable.
        if (type.equals("2")) {
            topbarTitle.setText("我的练习");
            topbar_right_text.setText("历史练习");
            workAdapter = new StudyWorkAdapter(mContext, mScreenWidth);
            workAdapter.setOnItemClickListener(new StudyWorkAdapter.OnClick() {
                @Override
                public void onClick(int position) {
                    openWork(workAdapter.getList().get(position), false);
                }

                @Override
                public void onReport(int position) {
                    openWork(workAdapter.getList().get(position), true);
                }
            });
            rv.setAdapter(workAdapter);
        } else {
            topbarTitle.setText("我的课表");
            topbar_right_text.setText("历史课表");
            courseAdapter = new CourseAdapter();
            rv.setAdapter(courseAdapter);
        }
        topbar_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(type.equals("2") ? HistoryWorkActivity.class : HistoryKBActivity.class);
            }
        });
        tvBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add rolls across months and years, so stepping back from the 1st of a
                // month lands on the last day of the month before.
                day.add(Calendar.DAY_OF_MONTH, -1);
                load();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                day.add(Calendar.DAY_OF_MONTH, 1);
                load();
            }
        });
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the shown day. Months are 0-based in both Calendar and
                // DatePicker, so they pass through unchanged.
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // set changes only the date fields; the time of day left in day is never
                        // used by getDate.
                        day.set(year, month, dayOfMonth);
                        load();
                    }
                }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        load();
    }

    /**
     * The same routes as HistoryWorkActivity: type "2" works are online question sets, type "3"
     * offline works shown as a web page.
     */
    private void openWork(WorkCalendarEntry entry, boolean report) {
        // This local shadows the screen's type: here it is the work's examinationType.
        String type = entry.examinationType;
        String id = entry.examinationId;
        if ("2".equals(type)) {
            Bundle bundle = new Bundle();
            if (report) {
                // The report of an online work opens only when isFinish is "1"; otherwise the tap
                // does nothing.
                if (!"1".equals(entry.isFinish)) {
                    return;
                }
                bundle.putString("ewId", entry.ewId);
                bundle.putString("type", "2");
                readyGo(PracticeReportActivity.class, bundle);
            } else {
                // The examination id travels under the key chapterId.
                bundle.putString("chapterId", id);
                bundle.putString("type", "2");
                bundle.putString("title", "在线练习");
                readyGo(QuestionListActivity.class, bundle);
            }
        } else if ("3".equals(type)) {
            Bundle bundle = new Bundle();
            if (report) {
                // Both web pages carry the token and the examination id, which Uri.encode escapes.
                // The review page also carries MyApplication.IDS.
                bundle.putString("BUNDLE_KEY_URL", String.format("%s?token=%s&examinationId=%s", "http://app.example//bsyx/statics/html/xxzyxq.html", MyApplication.TOKEN, Uri.encode(id)));
            } else {
                bundle.putString("BUNDLE_KEY_URL", String.format("%s?token=%s&examinationId=%s&ids=%s", "https://app.example/bsyx/statics/html/ckhk.html", MyApplication.TOKEN, Uri.encode(id), MyApplication.IDS));
            }
            bundle.putString("BUNDLE_KEY_TITLE", "练习");
            bundle.putString("isFinish", entry.isFinish);
            bundle.putString("examinationId", entry.examinationId);
            // Opened for result with code 256, so an OK return reloads the day. Any
            // examinationType other than "2" or "3" opens nothing.
            readyGoForResult(WorkDetailActivity.class, 256, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 256 && resultCode == RESULT_OK) {
            load();
        }
    }

    private String getDate() {
        // Month needs +1 because Calendar.MONTH is 0-based, and %02d pads it: month index 2, day 5
        // formats as "-03-05" after the year.
        return String.format("%d-%02d-%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    private void load() {
        String date = getDate();
        tvDate.setText(date);
        // getCourses or getWorks hides this dialog in both of its callbacks.
        showLoadingDialog("");
        HttpParams params = new HttpParams();
        params.put("date", date);
        if (type.equals("2")) {
            getWorks(params);
        } else {
            getCourses(params);
        }
    }

    void getCourses(HttpParams params) {
        OkGoUtils.post("getCourses", "http://app.example/bsyx/api/getCourseCalendarData", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CourseCalendarEntry entry = JSonUtil.pramCourse(response.body());
                List<CourseCalendarEntry> list = new ArrayList<>();
                if (entry.commEntry.code == 200 && entry.list != null) {
                    // The reply groups the courses by day; the rows carry their day's date.
                    for (CourseCalendarEntry d : entry.list) {
                        if (d.list != null) {
                            for (CourseCalendarEntry c : d.list) {
                                c.date = d.date;
                                list.add(c);
                            }
                        }
                    }
                } else {
                    // After the toast, the empty list below still replaces the rows, so the
                    // previous day's entries disappear.
                    showToast(entry.commEntry.msg);
                }
                courseAdapter.refresh(list);
                tvEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network failure the list and the empty hint keep their previous content.
                hideLoadingDialog();
            }
        });
    }

    void getWorks(HttpParams params) {
        OkGoUtils.post("getWorks", "http://app.example/bsyx/api/getWorkCalendarData", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                WorkCalendarEntry entry = JSonUtil.pramWork(response.body());
                List<WorkCalendarEntry> list = new ArrayList<>();
                if (entry.commEntry.code == 200 && entry.list != null) {
                    for (WorkCalendarEntry d : entry.list) {
                        if (d.list != null) {
                            // Unlike courses, works are not given their group's date.
                            list.addAll(d.list);
                        }
                    }
                } else {
                    showToast(entry.commEntry.msg);
                }
                workAdapter.refresh(list);
                tvEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Two-line course rows: subject and title, then date, time and teacher. A tap opens the
     * course.
     */
    class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {
        /**
         * Starts empty rather than null, so getItemCount works before the first reply. refresh
         * then holds the caller's list itself.
         */
        List<CourseCalendarEntry> list = new ArrayList<>();

        void refresh(List<CourseCalendarEntry> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the platform two-line row, whose text views have the ids android.R.id.text1 and
            // text2.
            return new ViewHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final CourseCalendarEntry entry = list.get(position);
            holder.text1.setText(String.format("%s  %s", entry.subjectName, entry.courseTitle));
            holder.text2.setText(String.format("%s %s-%s  %s", entry.date, entry.startTime, entry.endTime, entry.teacherName));
            // Set on every bind, so a recycled row opens the entry it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", entry.courseId);
                    bundle.putString("title", entry.courseTitle);
                    readyGo(KcDetailActivity.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView text1;
            TextView text2;

            ViewHolder(View view) {
                super(view);
                text1 = view.findViewById(android.R.id.text1);
                text2 = view.findViewById(android.R.id.text2);
            }
        }
    }
}
