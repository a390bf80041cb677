/*
 * Tests the student's report screens against the fake server: the wrong-question book with its
 * search, chapter filter, solved tab, detail and photo entry, the overall report for a chosen year
 * and the screens its rows open, exam scores with their chart, period and subject filters and
 * score checks, and an exam paper's weak points and wrong questions. Test data is added straight
 * into the server's JSON before a screen opens, and changes are checked there afterwards. Helpers
 * walk from a found text up to its list row, drive the list dialog on screen, and play the role of
 * the screens one opens for a result, handing their result back by hand. Each test starts signed
 * in.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.evtevik.feichangyunke.ui.activity.ImagePreviewActivity;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.PrimaryPagerDetailActivity;
import com.evtevik.feichangyunke.ui.activity.SingleSubjectReportActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.activity.me.AddWrongQuesActivity;
import com.evtevik.feichangyunke.ui.activity.me.ExamHistoryScheduleActivity;
import com.evtevik.feichangyunke.ui.activity.me.InputAchievementActivity;
import com.evtevik.feichangyunke.ui.activity.me.MyTest2Activity;
import com.evtevik.feichangyunke.ui.activity.me.PrimaryPagerActivity;
import com.evtevik.feichangyunke.ui.activity.me.SubjectChooseActivity;
import com.evtevik.feichangyunke.ui.activity.me.TJReportActivity;
import com.evtevik.feichangyunke.ui.activity.me.WrongDetailActivity;
import com.evtevik.feichangyunke.ui.activity.me.WrongListActivity;
import com.evtevik.feichangyunke.ui.activity.me.WrongScreeningActivity;
import com.evtevik.feichangyunke.ui.activity.me.WrongTopicActivity;
import com.evtevik.feichangyunke.ui.activity.me.ZhReportActivity;
import com.evtevik.feichangyunke.ui.activity.study.HistoryKBActivity;
import com.evtevik.feichangyunke.ui.activity.study.HistoryZhiBoReportActivity;
import com.evtevik.feichangyunke.ui.activity.study.JingPingJiaoChengActivity;
import com.evtevik.feichangyunke.ui.activity.study.KcJinPinTjActivity;
import com.evtevik.feichangyunke.ui.fragment.MeFragment;
import com.evtevik.feichangyunke.ui.fragment.WrongScreeningFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The wrong-question book, the overall report, exam scores and exam papers.
 */
public class ReportTest extends AppTest {

    /**
     * Runs before every test, so every screen and direct request acts for the signed-in student.
     */
    @Before
    public void signedIn() throws Exception {
        signIn("13800000001", "123456");
    }

    /** The row of list that shows text. */
    private static View row(View list, String text) {
        // A RecyclerView is laid out before searching so its rows exist; from the matching text
        // view the loop climbs parents until the one whose parent is the list, which is the whole
        // row.
        View row = findText(list instanceof RecyclerView ? laidOut(list) : list, text);
        if (row == null) throw new AssertionError("no row shows " + text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /**
     * Unlike the shared text helper, this one reads a view inside any view, such as a single row.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }


    /** The screen that the me page's row id opens. */
    private <T extends Activity> T fromMePage(int id, Class<T> type) {
        // Goes through the main screen: the me tab is selected and settled first, because the row
        // to tap belongs to the me page's fragment.
        MainActivity main = start(MainActivity.class);
        settle();
        click(main.findViewById(R.id.rl_me));
        settle();
        click(page(main, MeFragment.class).findViewById(id));
        return follow(main, type);
    }

    /** The student's practice ew-a, with questions wrong, and those put into the book. */
    private static void practisedWrong(String... questionIds) {
        // Each id gets a wrong answer in one practice record and an unsolved entry in the mistakes
        // array, both tied to the same practice id and to subject "2", which the tests below see
        // as math.
        JsonArray answers = new JsonArray();
        JsonArray mistakes = server.data().getAsJsonArray("mistakes");
        for (String id : questionIds) {
            answers.add(JsonParser.parseString("{\"qId\":\"" + id + "\",\"answer\":\"A\",\"isCheck\":\"1\",\"isCorrect\":\"0\",\"score\":0}"));
            mistakes.add(JsonParser.parseString("{\"studentId\":\"501\",\"questionId\":\"" + id
                    + "\",\"ewId\":\"ew-a\",\"myAnswer\":\"A\",\"writeTime\":\"2024-10-20\",\"isSolve\":\"0\"}"));
        }
        // One practice record holds all the answers; it is added only after the loop, so it lists
        // every given question.
        JsonObject record = JsonParser.parseString("{\"ewId\":\"ew-a\",\"studentId\":\"501\",\"subjectId\":\"2\",\"examinationId\":\"\"}")
                .getAsJsonObject();
        record.add("answers", answers);
        server.data().getAsJsonArray("practiceRecords").add(record);
    }

    /**
     * Returns the live entry, so a later read shows what the app's requests changed; seeded
     * mistakes come first, ahead of those practisedWrong appends.
     */
    private static JsonObject mistake(int index) {
        return server.data().getAsJsonArray("mistakes").get(index).getAsJsonObject();
    }

    /** A left swipe over the screen, as a finger makes it. */
    private static void swipeLeft(Activity activity) {
        // The finger goes down at x 900, moves left in eight 100-pixel steps five milliseconds
        // apart, and lifts at x 100 after 45 milliseconds: 800 pixels fast enough to count as a
        // swipe.
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, 500, 0));
        for (int i = 1; i <= 8; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 5, MotionEvent.ACTION_MOVE, 900 - i * 100, 500, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 45, MotionEvent.ACTION_UP, 100, 500, 0));
    }

    @Test
    public void wrongBookFromTheMePage() {
        // Adds two wrong questions to math, so math reads 3 unsolved: the two added and one
        // already there.
        practisedWrong("q1", "q5");
        WrongTopicActivity book = fromMePage(R.id.ll_4, WrongTopicActivity.class);
        RecyclerView subjects = book.findViewById(R.id.recyclerView);
        assertEquals(3, subjects.getAdapter().getItemCount());
        assertEquals("未解决 3", text(row(subjects, "数学"), R.id.tv_no_count));
        assertEquals("未解决 0", text(row(subjects, "语文"), R.id.tv_no_count));
        click(row(subjects, "数学"));
        WrongListActivity list = follow(book, WrongListActivity.class);
        assertEquals("数学错题", text(list, com.cx.xxx.zdjyyyx.R.id.topbar_title));
        assertEquals("未解决(3)", text(list, R.id.tv_wjj));
        assertEquals("全部(4)", text(list, R.id.tv_3));
        RecyclerView rows = list.findViewById(R.id.rv);
        // The adapter counts two items besides the question rows, so subtracting 2 gives the
        // questions: all four here, then one for the search below.
        assertEquals(4, rows.getAdapter().getItemCount() - 2);
        assertEquals("正数和负数", text(row(rows, "下列各数中，是负数的是（ ）"), R.id.tv_tips));

        ((EditText) list.findViewById(R.id.et_search)).setText("系数");
        click(list.findViewById(R.id.tv_search));
        settle();
        assertEquals(1, rows.getAdapter().getItemCount() - 2);
        ((EditText) list.findViewById(R.id.et_search)).setText("");
        click(list.findViewById(R.id.tv_search));
        settle();
        click(row(rows, "下列各数中，是负数的是（ ）"));
        WrongDetailActivity detail = follow(list, WrongDetailActivity.class);
        assertEquals("我的答案：A", text(detail, R.id.tv_myans));
        // The swipe moves to the next question, so the solve tap below marks q5 (mistake 3) as
        // solved and leaves q1 (mistake 2) unsolved.
        swipeLeft(detail);
        settle();
        assertEquals("正确答案:\nB", text(detail, R.id.tv_ans));
        click(detail.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv2));
        clickText(dialog().getWindow().getDecorView(), "确认");
        settle();
        assertEquals("0", mistake(2).get("isSolve").getAsString());
        assertEquals("1", mistake(3).get("isSolve").getAsString());
        click(detail.findViewById(R.id.btn_study));
        // The study button opens the question list for the question's chapter.
        assertEquals("k3", started(detail, QuestionListActivity.class).getStringExtra("chapterId"));

        click(list.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv2));
        // The filter screen is started for a result; the test starts it from that intent and
        // passes its result code and data back to the list, which then shows the one question in
        // the chosen chapter.
        Intent screening = shadowOf(list).getNextStartedActivityForResult().intent;
        WrongScreeningActivity filters = start(WrongScreeningActivity.class, screening);
        settle();
        RecyclerView chapters = page(filters, WrongScreeningFragment.class).findViewById(R.id.rv);
        click(findText(laidOut(chapters), "第二章 整式的加减"));
        click(filters.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        shadowOf(list).receiveResult(screening, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        settle();
        assertEquals(1, rows.getAdapter().getItemCount() - 2);

        // The solved tab's count reads 2 after the question marked above, while one row shows
        // there.
        click(list.findViewById(R.id.ll_yjj));
        settle();
        assertEquals("已解决(2)", text(list, R.id.tv_yjj));
        assertEquals(1, rows.getAdapter().getItemCount() - 2);
        assertEquals("单项式-2x的系数是（ ）", text(row(rows, "整式"), R.id.tv_title));
    }

    @Test
    public void aQuestionNotInTheBookClosesItsDetailWithTheServersWord() {
        // The ids given are not in the student's book, so the server refuses and the detail closes
        // with the server's message.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WrongDetailActivity.class);
        intent.putExtra("ewId", "ew1");
        intent.putExtra("questionId", "q1");
        intent.putExtra("ewids", new String[]{"ew1"});
        intent.putExtra("qesids", new String[]{"q1"});
        WrongDetailActivity detail = start(WrongDetailActivity.class, intent);
        settle();
        assertEquals("错题本中没有这道题", toast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void photosOfAWrongQuestionAddedToTheBook() {
        WrongTopicActivity book = start(WrongTopicActivity.class);
        settle();
        // The book screen hides its top-right button; adding photos starts from a subject's list.
        assertEquals(View.GONE, book.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1).getVisibility());
        click(row(book.findViewById(R.id.recyclerView), "语文"));
        WrongListActivity list = follow(book, WrongListActivity.class);
        click(list.findViewById(R.id.topbar_right_iv1));
        AddWrongQuesActivity add = start(AddWrongQuesActivity.class, started(list, AddWrongQuesActivity.class));
        TextView submit = add.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text);
        // A submit is checked in order: first the subject, then the pictures, each missing one
        // shown as a toast.
        click(submit);
        assertEquals("请选择学科!", toast());
        click(add.findViewById(R.id.ll_1));
        settle();
        click(row(dialog().getWindow().getDecorView(), "语文"));
        assertEquals("语文", text(add, R.id.tv_xueke));
        // One second passes between submits, so each tap is taken as a new submit.
        passTime(java.time.Duration.ofSeconds(1));
        click(submit);
        assertEquals("请添加错题图片!", toast());

        // Both permissions are granted first, so tapping the add cell goes straight to the picker
        // instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                "android.permission.MANAGE_EXTERNAL_STORAGE");
        click(((RecyclerView) laidOut(add.findViewById(R.id.rv_img))).getChildAt(0).findViewById(R.id.iv_img));
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        // The picker's result is a list of file paths under ImageSelector's result key; here it
        // holds one temporary file.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, new ArrayList<>(List.of(picture()))));
        settle();
        ((EditText) add.findViewById(R.id.et_memo)).setText("课堂练习第3题");
        passTime(java.time.Duration.ofSeconds(1));
        click(submit);
        settle();
        assertTrue(add.isFinishing());
        // The new mistake is the last in the array; 语文 is saved as subject "1" and the picture as
        // the path the server gave its upload.
        JsonObject saved = mistake(server.data().getAsJsonArray("mistakes").size() - 1);
        assertEquals("1", saved.get("subjectId").getAsString());
        assertEquals("[\"/files/upload-1.png\"]", saved.get("imgs").toString());

        // A fresh book screen shows 语文 with one unsolved question, the one just added.
        book = start(WrongTopicActivity.class);
        settle();
        assertEquals("未解决 1", text(row(book.findViewById(R.id.recyclerView), "语文"), R.id.tv_no_count));
    }

    @Test
    public void overallReportOfAPickedYearAndWhatItsRowsOpen() {
        // The course screen is opened with ecId 31 before the report is read.
        start(KcJinPinTjActivity.class, new Intent(RuntimeEnvironment.getApplication(), KcJinPinTjActivity.class).putExtra("ecId", "31"));
        settle();
        ZhReportActivity report = fromMePage(R.id.ll_3, ZhReportActivity.class);
        // Before a year is picked, every count reads zero and math shows nothing done; picking the
        // year row fills in the counts and rates below.
        assertEquals("0次", text(report, R.id.tv_wk_count));
        assertEquals(3, ((RecyclerView) report.findViewById(R.id.rv_subject)).getAdapter().getItemCount());
        assertEquals("已完成 0", text(row(report.findViewById(R.id.rv_subject), "数学"), R.id.tv_count));
        click(row(report.findViewById(R.id.rl_year), "2024"));
        settle();
        assertEquals("1次", text(report, R.id.tv_fct_count));
        assertEquals("正确率 100.00%", text(report, R.id.tv_fct_rate));
        assertEquals("4次", text(report, R.id.tv_wk_count));
        assertEquals("正确率 57.14%", text(report, R.id.tv_wk_rate));
        assertEquals("正确率 60.00%", text(report, R.id.tv_qest_rate));
        assertEquals("正确率 0.00%", text(report, R.id.tv_ckpt_rate));
        assertEquals("2次", text(report, R.id.tv_exmt_count));
        assertEquals("正确率 56.89%", text(report, R.id.tv_exmt_rate));
        assertEquals("2次", text(report, R.id.tv_live_count));
        assertEquals("3次", text(report, R.id.tv_look_count));
        assertEquals("播放 33.33%", text(report, R.id.tv_look_rate));
        assertEquals("11次", text(report, R.id.tv_zm_count));
        assertEquals("播放 9.09%", text(report, R.id.tv_zm_rate));
        assertEquals("已完成 4", text(row(report.findViewById(R.id.rv_subject), "数学"), R.id.tv_count));

        // The practice and checkpoint rows open the same report screen, each showing its own
        // figures.
        click(report.findViewById(R.id.ll_2));
        TJReportActivity practice = follow(report, TJReportActivity.class);
        assertEquals("练习次数", text(practice, R.id.tv_1));
        assertEquals("4", text(practice, R.id.tv_score));
        click(row(practice.findViewById(R.id.rv_subject), "数学"));
        settle();
        // Tapping math in the practice report fills two lists of knowledge points, each row with
        // its own accuracy.
        assertEquals("正确率 67%", text(row(practice.findViewById(R.id.rv_1), "正数和负数"), R.id.tv_rate));
        assertEquals("正确率 0%", text(row(practice.findViewById(R.id.rv_2), "有理数的加法"), R.id.tv_rate));
        click(report.findViewById(R.id.ll_5));
        TJReportActivity checkpoints = follow(report, TJReportActivity.class);
        assertEquals("0/5", text(checkpoints, R.id.tv_score));
        assertEquals("闯关次数1次", text(checkpoints, R.id.tv_zs_count));

        // A subject row opens that subject's report; the practice button on a weak point opens its
        // chapter's questions.
        click(row(report.findViewById(R.id.rv_subject), "数学"));
        SingleSubjectReportActivity subject = follow(report, SingleSubjectReportActivity.class);
        assertEquals("正确率 100%", text(row(subject.findViewById(R.id.rv_1), "有理数的乘法"), R.id.tv_rate));
        click(row(subject.findViewById(R.id.rv_2), "有理数的加法").findViewById(R.id.tv_xl));
        assertEquals("k2", started(subject, QuestionListActivity.class).getStringExtra("chapterId"));

        // Each pair is a report row and the screen it must open; started fails the test if another
        // screen starts.
        Object[][] rows = {{R.id.ll_4, MyTest2Activity.class}, {R.id.ll_6, HistoryZhiBoReportActivity.class},
                {R.id.ll_7, HistoryKBActivity.class}, {R.id.ll_8, JingPingJiaoChengActivity.class}};
        for (Object[] entry : rows) {
            click(report.findViewById((Integer) entry[0]));
            started(report, (Class<?>) entry[1]);
        }
    }

    @Test
    public void practiceSubmittedTodayCountsInThisYearsReport() throws Exception {
        // The practice is posted straight to the server, as the app would send it, with subject
        // "2" and two answers, one of which counts as right, so the report shows 1 practice at
        // 50.00%.
        String body = "{\"examinationId\":\"\",\"sid\":\"2\",\"answers\":[{\"questionId\":\"q1\",\"answer\":\"C\"},"
                + "{\"questionId\":\"q5\",\"answer\":\"A\"}]}";
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.url() + "/api/testSubmit").header("token", MyApplication.TOKEN)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), body)).build();
        // The response is only closed, not read: what matters is that the server recorded the
        // practice before the report loads.
        new okhttp3.OkHttpClient().newCall(request).execute().close();
        ZhReportActivity report = start(ZhReportActivity.class);
        settle();
        assertEquals("1次", text(report, R.id.tv_qes_count));
        assertEquals("正确率 50.00%", text(report, R.id.tv_qest_rate));
        assertEquals("0次", text(report, R.id.tv_fct_count));
        assertEquals("已完成 1", text(row(report.findViewById(R.id.rv_subject), "数学"), R.id.tv_count));
    }

    /** Picks the row that shows text in the list dialog showing. */
    private static void pick(String text) {
        // Taps the dialog row that shows text; the dialog's decor view is searched, so this works
        // for dialogs holding a list.
        click(row(dialog().getWindow().getDecorView(), text));
        settle();
    }

    /** The bars of the exam report's chart: "date=score" each. */
    private static String bars(MyTest2Activity exams) {
        // Only a row that contains the chart is searched for; the loop stops at the first one
        // found.
        RecyclerView list = laidOut(exams.findViewById(R.id.recyclerView));
        BarChart chart = null;
        for (int i = 0; chart == null && i < list.getChildCount(); i++) chart = list.getChildAt(i).findViewById(R.id.chart_view);
        StringBuilder bars = new StringBuilder();
        for (BarEntry bar : chart.getData().getDataSet().getEntries()) {
            // Each bar's x value goes through the chart's own axis formatter, so the string shows
            // the labels the user sees and not raw x values.
            bars.append(chart.getXAxis().getValueFormatter().getFormattedValue(bar.getX())).append('=').append(bar.getY()).append(' ');
        }
        return bars.toString().trim();
    }

    /**
     * Score entry as the exam report opens it, with period 初中, grade 七年级, a name and a date picked; with checked, a
     * submit before each step shows what that step still lacks (and the grade can't be picked before the period).
     */
    private InputAchievementActivity scoreEntry(MyTest2Activity exams, boolean checked) {
        // The entry screen is started for a result from the exam list, and the test starts it from
        // that intent.
        click(exams.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        InputAchievementActivity entry = start(InputAchievementActivity.class, shadowOf(exams).getNextStartedActivityForResult().intent);
        View header = ((RecyclerView) laidOut(entry.findViewById(R.id.recyclerView))).getChildAt(0);
        // The messages in the order the checks give them: the grade tapped before a period, then a
        // submit with nothing, after the period, after the grade, and after the name.
        java.util.Iterator<String> lacking = List.of("请先选择学段", "请选择学段", "请选择年级", "请输入考试名称", "请选择时间").iterator();
        Runnable submit = () -> {
            // Without checked the submits are skipped, so the helper only fills the form.
            if (!checked) return;
            click(entry.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
            assertEquals(lacking.next(), toast());
        };
        if (checked) {
            click(header.findViewById(R.id.tv_grade));
            assertEquals(lacking.next(), toast());
        }
        submit.run();
        click(header.findViewById(R.id.tv_period));
        pick("初中");
        submit.run();
        click(header.findViewById(R.id.tv_grade));
        pick("七年级");
        submit.run();
        ((EditText) header.findViewById(R.id.tv_name)).setText("期末考试");
        submit.run();
        click(header.findViewById(R.id.tv_time));
        DatePickerDialog date = (DatePickerDialog) dialog();
        // DatePicker months count from zero, so month 2 is the third month, as the saved time
        // shows.
        date.updateDate(2026, 2, 5);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        return entry;
    }

    /** Adds the subject name through the subject chooser and types its score. */
    private void addSubject(InputAchievementActivity entry, String name, String score) {
        RecyclerView rows = entry.findViewById(R.id.recyclerView);
        click(row(rows, "添加学科").findViewById(R.id.ll_add));
        // The chooser is started for a result; its chosen subject reaches the entry screen only
        // through the receiveResult below.
        Intent choose = shadowOf(entry).getNextStartedActivityForResult().intent;
        // Through a parcel, as on a phone: the chooser gets copies, not this screen's own subjects.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        choose.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SubjectChooseActivity subjects = start(SubjectChooseActivity.class, Intent.CREATOR.createFromParcel(parcel));
        click(row(subjects.findViewById(R.id.recyclerView), name));
        click(subjects.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        // Once the result is back the entry screen has a row for the subject, and its score field
        // gets the typed value.
        shadowOf(entry).receiveResult(choose, shadowOf(subjects).getResultCode(), shadowOf(subjects).getResultIntent());
        ((EditText) row(rows, name).findViewById(R.id.et_mark)).setText(score);
    }

    @Test
    public void examScoresEnteredShowInTheListAndChartFilteredByPeriodAndSubject() {
        MyTest2Activity exams = start(MyTest2Activity.class);
        settle();
        // The chart starts with two bars taken from the seeded exams.
        assertEquals("2024-10-10=76.0 2024-11-08=180.0", bars(exams));
        assertEquals("180", text(row(exams.findViewById(R.id.recyclerView), "期中考试"), R.id.tv_score));

        InputAchievementActivity entry = scoreEntry(exams, false);
        addSubject(entry, "数学", "95");
        click(entry.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        settle();
        assertTrue(entry.isFinishing());
        // The entry screen's result is passed back to the list, which then reloads: a third bar
        // and a new row with the score and date appear.
        shadowOf(exams).receiveResult(entry.getIntent(), shadowOf(entry).getResultCode(), null);
        settle();
        assertEquals("2024-10-10=76.0 2024-11-08=180.0 2026-03-05=95.0", bars(exams));
        assertEquals("95", text(row(exams.findViewById(R.id.recyclerView), "期末考试"), R.id.tv_score));
        assertEquals("2026-03-05", text(row(exams.findViewById(R.id.recyclerView), "期末考试"), R.id.tv_time));

        // The subject filter asks for a period first; with a period and 语文 picked, the chart keeps
        // one bar and the list two rows.
        click(exams.findViewById(R.id.tv_subject));
        assertEquals("请先选择学段", toast());
        click(exams.findViewById(R.id.tv_period));
        pick("初中");
        click(exams.findViewById(R.id.tv_subject));
        pick("语文");
        assertEquals("2024-11-08=92.0", bars(exams));
        assertEquals(2, ((RecyclerView) exams.findViewById(R.id.recyclerView)).getAdapter().getItemCount() - 2);
    }

    @Test
    public void anotherPeriodAfterLoadingMoreShowsOnlyItsExams() {
        JsonArray all = server.data().getAsJsonArray("exams");
        // Nine copies of the second seeded exam, each with its own id and name; the first eight
        // get stage "2" and only the ninth gets stage "3".
        for (int i = 1; i <= 9; i++) {
            JsonObject exam = all.get(1).getAsJsonObject().deepCopy();
            exam.addProperty("examId", "w" + i);
            exam.addProperty("examName", "周测" + i);
            exam.addProperty("stage", i == 9 ? "3" : "2");
            all.add(exam);
        }
        MyTest2Activity exams = start(MyTest2Activity.class);
        settle();
        RecyclerView list = laidOut(exams.findViewById(R.id.recyclerView), 800);
        // Scrolling far past the end loads the next page, so the count includes the copies as
        // well.
        list.scrollBy(0, 100000);
        settle();
        assertEquals(1 + 11, list.getAdapter().getItemCount() - 2);
        click(exams.findViewById(R.id.tv_period));
        // After 高中 only two rows remain, one of them the single copy with stage "3", so exams
        // loaded on the earlier page are not kept.
        pick("高中");
        assertEquals(1 + 1, list.getAdapter().getItemCount() - 2);
        assertNotNull(findText(laidOut(list), "周测9"));
    }

    @Test
    public void scoreEntryChecksInOrderAndTheServerChecksTheScores() {
        MyTest2Activity exams = start(MyTest2Activity.class);
        settle();
        InputAchievementActivity entry = scoreEntry(exams, true);
        View submit = entry.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text);
        click(submit);
        settle();
        // The local checks pass but no subject was added, so submit stops there.
        assertEquals("请添加学科", toast());
        addSubject(entry, "数学", "151");
        click(submit);
        settle();
        // 151 is refused by the server with the subject's range; the same row changed to 150 is
        // accepted and the screen closes.
        assertEquals("数学的分数应在0到150之间", toast());
        ((EditText) row(entry.findViewById(R.id.recyclerView), "数学").findViewById(R.id.et_mark)).setText("150");
        click(submit);
        settle();
        assertTrue(entry.isFinishing());
        // Index 3 is the new exam, after the three seeded ones; the subject is saved with id "2"
        // and the score as a string.
        JsonObject saved = server.data().getAsJsonArray("exams").get(3).getAsJsonObject();
        assertEquals("2026-03-05", saved.get("examTime").getAsString());
        assertEquals("[{\"subjectId\":\"2\",\"sacScore\":\"150\"}]", saved.get("subjects").toString());
    }

    @Test
    public void aRemovedSubjectLeavesTheOthersTheirOwnScores() {
        MyTest2Activity exams = start(MyTest2Activity.class);
        settle();
        InputAchievementActivity entry = scoreEntry(exams, false);
        addSubject(entry, "数学", "95");
        addSubject(entry, "语文", "80");
        // The add button on an existing row removes that row; math is then added again, after 英语.
        click(row(entry.findViewById(R.id.recyclerView), "数学").findViewById(R.id.ll_add));
        addSubject(entry, "英语", "70");
        addSubject(entry, "数学", "60");
        click(entry.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        settle();
        // The saved list keeps each subject's own score in the order the rows end in: 语文 80, 英语
        // 70, then math 60, not the removed row's 95.
        assertEquals("[{\"subjectId\":\"1\",\"sacScore\":\"80\"},{\"subjectId\":\"3\",\"sacScore\":\"70\"},{\"subjectId\":\"2\",\"sacScore\":\"60\"}]",
                server.data().getAsJsonArray("exams").get(3).getAsJsonObject().get("subjects").toString());
    }

    @Test
    public void examPaperWithItsWeakPointsWrongQuestionsAndPictures() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrimaryPagerActivity.class);
        intent.putExtra("id", "p1");
        intent.putExtra("subject", "数学");
        PrimaryPagerActivity paper = start(PrimaryPagerActivity.class, intent);
        settle();
        assertEquals("第一单元测试-数学", text(paper, R.id.tv_title));
        // The header shows the total, class and grade averages with one decimal, and the update
        // time.
        assertEquals("总分:5", text(paper, R.id.tv_sum));
        assertEquals("班级均10.0分", text(paper, R.id.tv_bj_avg));
        assertEquals("年级均11.7分", text(paper, R.id.tv_nj_avg));
        assertEquals("更新时间:2024-11-10 15:00:00", text(paper, R.id.tv_time));
        RecyclerView pictures = laidOut(paper.findViewById(R.id.rv));
        assertEquals(2, pictures.getAdapter().getItemCount());
        // Tapping the second picture opens the viewer at position 1.
        click(pictures.getChildAt(1));
        assertEquals(1, nextStarted(paper).getIntExtra("EXTRA_CURRENT_POSITION", -1));

        // A weak point's row shows its accuracy; its practice button opens the question list and
        // its review button opens the schedule, both for knowledge point k1.
        View weak = row(paper.findViewById(R.id.rv_zsd), "正数和负数");
        assertEquals("正确率 50%", text(weak, R.id.tv_rate));
        assertEquals(3, ((RecyclerView) paper.findViewById(R.id.rv_zsd)).getAdapter().getItemCount());
        click(weak.findViewById(R.id.tv_xl));
        assertEquals("k1", started(paper, QuestionListActivity.class).getStringExtra("chapterId"));
        click(weak.findViewById(R.id.tv_hk));
        assertEquals("k1", started(paper, ExamHistoryScheduleActivity.class).getStringExtra("tkId"));

        // The button opens the paper's wrong questions, three of them once the two extra items are
        // subtracted.
        click(paper.findViewById(R.id.login));
        PrimaryPagerDetailActivity wrong = follow(paper, PrimaryPagerDetailActivity.class);
        RecyclerView questions = wrong.findViewById(R.id.rv);
        assertEquals(3, questions.getAdapter().getItemCount() - 2);
        View picture = row(questions, "题号:3");
        assertEquals("班级均分:2.5", text(picture, R.id.tv_bj_avg));
        // The answer picture opens a preview whose path is a file on the test server.
        click(picture.findViewById(R.id.tv_dn));
        ImagePreviewActivity preview = follow(wrong, ImagePreviewActivity.class);
        assertEquals(server.url() + "/files/answer-501-q4.png", preview.getIntent().getStringExtra("path"));
        assertEquals("正确答案:B", text(row(questions, "题号:4"), R.id.tv_zqdn));
    }

    /** A picture file as the picker hands it over. */
    private static String picture() {
        // Writes a few fixed bytes to a new temporary file and returns its path, as a picker
        // would; a failed write fails the test as an unchecked exception.
        try {
            java.io.File file = java.io.File.createTempFile("wrong", ".png");
            java.nio.file.Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            return file.getPath();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
