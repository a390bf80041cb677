/*
 * Robolectric tests that drive the lesson screens against a test server whose data is a JSON
 * object the tests read and change directly. They cover the schedule history with its filters,
 * paging, ratings and leave requests, the replay and live detail screens, and the lists of live
 * lessons. Before each test the lessons and students arrays are put back from a copy of the data
 * taken on first use, and the user signs in. Helpers find rows by the text they show, in a list
 * laid out at a given height. Assertions read both the screens and the server's JSON, so they
 * check that an action reached the server and not only the screen.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.study.HistoryKBActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.activity.me.ExamHistoryScheduleActivity;
import com.evtevik.feichangyunke.ui.activity.me.PersonInfoActivity;
import com.evtevik.feichangyunke.ui.activity.me.ZhReportActivity;
import com.evtevik.feichangyunke.ui.activity.study.HistoryZhiBoActivity;
import com.evtevik.feichangyunke.ui.activity.study.HistoryZhiBoReportActivity;
import com.evtevik.feichangyunke.ui.activity.study.KcDetailActivity;
import com.evtevik.feichangyunke.ui.activity.study.ZhiboDetailActivity;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout2;
import com.evtevik.feichangyunke.ui.activity.study.ReportActivity;
import com.evtevik.feichangyunke.ui.weight.SampleControlVideo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The schedule history, a lesson's replay and the live lessons. */
public class LessonTest extends AppTest {

    /**
     * The signed-in student's id, as it appears in a lesson's leaves, watchers and collectors
     * arrays; the scores object uses the same id as its key.
     */
    private static final JsonPrimitive ME = new JsonPrimitive("501");

    /** The seed's lessons and students, put back before each test. */
    private static JsonObject seed;

    @Before
    public void signedIn() throws Exception {
        // The copy is taken only on the first test and then reused. It is static, so it outlives
        // the test instance JUnit creates for each test.
        if (seed == null) seed = server.data().deepCopy();
        // Only these two arrays are put back, as fresh deep copies, so one test's changes never
        // reach the seed; other keys of the data are not restored here.
        for (String key : new String[]{"lessons", "students"}) server.data().add(key, seed.get(key).deepCopy());
        signIn("13800000001", "123456");
    }

    /**
     * Searches the live server data by courseId, so it sees what the screens have changed; an
     * unknown id fails the test.
     */
    private static JsonObject lesson(String courseId) {
        for (JsonElement e : server.data().getAsJsonArray("lessons")) {
            if (e.getAsJsonObject().get("courseId").getAsString().equals(courseId)) return e.getAsJsonObject();
        }
        throw new AssertionError("no lesson " + courseId);
    }

    /** Starts a screen with the extras given as name, value pairs. */
    private <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come in pairs, name then value; an odd count throws on the last name when it
        // reads extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return open(type, intent);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = start(type, intent);
        settle();
        return activity;
    }

    /** The list laid out as on a screen height pixels high. */
    private static RecyclerView laidOut(Activity screen, int height) {
        return laidOut((RecyclerView) screen.findViewById(R.id.rv), height);
    }

    /** The titles the list shows, in order. */
    private static String titles(Activity screen) {
        // A tall layout yields child views for more rows, since getChildCount counts only rows
        // that are laid out. Rows without tv_title add nothing.
        RecyclerView list = laidOut(screen, 4000);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            // Titles are joined with commas and no spaces, as in "a,b,c"; an empty list gives "".
            if (title != null) titles.append(titles.length() > 0 ? "," : "").append(title.getText());
        }
        return titles.toString();
    }

    /** The row of the list that shows title. */
    private static View row(Activity screen, String title) {
        RecyclerView list = laidOut(screen, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first row that contains the text anywhere in it is returned.
            if (findText(list.getChildAt(i), title) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + title);
    }

    /** Whether the row offers the button showing text. */
    private static boolean offers(View row, String text) {
        View button = findText(row, text);
        // A button that exists but is gone or invisible counts as not offered.
        return button != null && button.getVisibility() == View.VISIBLE;
    }

    /** Rates the lesson of the row showing title in the score dialog. */
    private static void rate(Activity screen, String title, String score) {
        // The score is typed into dialog_input of whichever dialog is showing, then 确定 confirms
        // it.
        clickText(row(screen, title), "评分");
        ((EditText) dialog().findViewById(R.id.dialog_input)).setText(score);
        confirm("确定");
    }

    /** Asks for leave for the lesson of the row showing title and confirms it. */
    private static void leave(Activity screen, String title) {
        clickText(row(screen, title), "请假");
        confirm("确认");
        // A leave request only passes once the toast reads 操作成功.
        assertEquals("操作成功", toast());
    }

    private static void confirm(String button) {
        // The button is found by its text in the dialog's decor view, and settle runs after the
        // tap.
        clickText(dialog().getWindow().getDecorView(), button);
        settle();
    }

    @Test
    public void discoverOpensTheScheduleHistoryWhereALessonIsRatedLeftAndReplayed() {
        MainActivity main = start(MainActivity.class);
        settle();
        clickItem(main.findViewById(R.id.rv_dicover), "历史课程");
        HistoryKBActivity history = follow(main, HistoryKBActivity.class);
        assertEquals("一般现在时,现代文阅读,一元一次方程", titles(history));
        assertFalse("a rated lesson offers no rating", offers(row(history, "现代文阅读"), "评分"));

        rate(history, "一元一次方程", "95");
        // The score is read back from the server under the student's id, so this checks that the
        // rating was posted, not just shown.
        assertEquals(95, lesson("61").getAsJsonObject("scores").get("501").getAsInt());
        ((com.github.jdsjlzx.recyclerview.LRecyclerView) history.findViewById(R.id.rv)).refresh();
        settle();
        assertFalse(offers(row(history, "一元一次方程"), "评分"));

        leave(history, "一般现在时");
        assertTrue(lesson("63").getAsJsonArray("leaves").contains(ME));
        assertFalse(offers(row(history, "一般现在时"), "请假"));

        // Tapping replay starts KcDetailActivity with the lesson's courseId and the replay title.
        clickText(row(history, "一元一次方程"), "回看");
        Intent replay = nextStarted(history);
        assertEquals(KcDetailActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("61", replay.getStringExtra("courseId"));
        assertEquals("课程回看", replay.getStringExtra("title"));
    }

    @Test
    public void theHistoryIsFilteredBySubjectStateAndDate() {
        HistoryKBActivity history = open(HistoryKBActivity.class);
        // The subject filter: choosing a subject and confirming both relabels tv_xk and narrows
        // the list.
        click(history.findViewById(R.id.tv_xk));
        clickText(dialog().getWindow().getDecorView(), "数学");
        confirm("确定");
        assertEquals("数学", ((TextView) history.findViewById(R.id.tv_xk)).getText().toString());
        assertEquals("一元一次方程", titles(history));

        click(history.findViewById(R.id.tv_kc));
        // The state filter: item 0 relabels it 请假 and leaves no rows, so the empty view shows;
        // item 1 brings the lesson back and hides the empty view.
        shadowOf((AlertDialog) dialog()).clickOnItem(0);
        settle();
        assertEquals("请假", ((TextView) history.findViewById(R.id.tv_kc)).getText().toString());
        assertEquals("", titles(history));
        assertEquals(View.VISIBLE, history.findViewById(R.id.ll_empty).getVisibility());
        click(history.findViewById(R.id.tv_kc));
        shadowOf((AlertDialog) dialog()).clickOnItem(1);
        settle();
        assertEquals("一元一次方程", titles(history));
        assertEquals(View.GONE, history.findViewById(R.id.ll_empty).getVisibility());

        click(history.findViewById(R.id.tv_sj));
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // DatePickerDialog counts months from 0, so (2024, 9, 9) is shown as 2024-10-09.
        picker.updateDate(2024, 9, 9);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        assertEquals("2024-10-09", ((TextView) history.findViewById(R.id.tv_sj)).getText().toString());
        assertEquals("", titles(history));
        click(history.findViewById(R.id.tv_sj));
        // Cancelling the date picker clears the date filter: the label goes back to 时间 and the
        // list is as it was before the date was chosen.
        dialog().cancel();
        settle();
        assertEquals("时间", ((TextView) history.findViewById(R.id.tv_sj)).getText().toString());
        assertEquals("一元一次方程", titles(history));

        // The point's schedule screen uses the same date picker, and the same date leaves it
        // empty.
        ExamHistoryScheduleActivity point = open(ExamHistoryScheduleActivity.class, "tkId", "k4");
        click(point.findViewById(R.id.tv_sj));
        picker = (DatePickerDialog) dialog();
        picker.updateDate(2024, 9, 9);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        assertEquals("", titles(point));
    }

    @Test
    public void theHistoriesLoadTenLessonsAPageAndALeaveReloadsTheFirst() {
        // Ten copies of lesson 61 with the ids 800 to 809 give the history more than one page of
        // ten.
        for (int i = 0; i < 10; i++) {
            JsonObject copy = lesson("61").deepCopy();
            copy.addProperty("courseId", "80" + i);
            copy.addProperty("courseTitle", "复习" + i);
            server.data().getAsJsonArray("lessons").add(copy);
        }
        HistoryKBActivity history = open(HistoryKBActivity.class);
        RecyclerView list = laidOut(history, 800);
        // The adapter count is two more than the lessons it holds: 12 for the first ten, then 15
        // once all thirteen (three seeded plus ten copies) are in.
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        settle();
        assertEquals(15, list.getAdapter().getItemCount());
        // Scrolling again past the last page adds no rows.
        laidOut(history, 800).scrollBy(0, 100000);
        settle();
        assertEquals(15, list.getAdapter().getItemCount());
        assertTrue(titles(history).endsWith("复习9"));
        leave(history, "一般现在时");
        // The leave reloads from page 1, so the count falls back to 12, which is ten lessons plus
        // two.
        assertEquals(12, list.getAdapter().getItemCount());

        ExamHistoryScheduleActivity point = open(ExamHistoryScheduleActivity.class, "tkId", "k4");
        // a later page that the server refuses is asked for again
        String token = MyApplication.TOKEN;
        // With the token replaced, the server refuses the load-more. Restoring the token and
        // scrolling up and down again asks for that same page once more.
        MyApplication.TOKEN = "expired";
        laidOut(point, 800).scrollBy(0, 100000);
        settle();
        MyApplication.TOKEN = token;
        laidOut(point, 800).scrollBy(0, -200);
        laidOut(point, 800).scrollBy(0, 100000);
        settle();
        // The count reaches 13 only once the retried page has added its rows; the leave then
        // reloads the first page alone, giving 12.
        assertEquals(13, laidOut(point, 800).getAdapter().getItemCount());
        leave(point, "一元一次方程");
        assertEquals(12, laidOut(point, 800).getAdapter().getItemCount());
    }

    @Test
    public void aScoreTheServerRefusesShowsItsMessage() {
        HistoryKBActivity history = open(HistoryKBActivity.class);
        // The server refuses 200, so its message is shown, no score is stored and the rating
        // button stays.
        rate(history, "一元一次方程", "200");
        assertEquals("请输入0到100之间的分数", toast());
        assertFalse(lesson("61").getAsJsonObject("scores").has("501"));
        assertTrue(offers(row(history, "一元一次方程"), "评分"));
    }

    @Test
    public void anExpiredSessionShowsTheServersMessageAndNoSubjects() {
        // Every request is refused under the replaced token, so no subjects arrive and the subject
        // tap shows a toast without opening a dialog.
        MyApplication.TOKEN = "expired";
        HistoryKBActivity history = open(HistoryKBActivity.class);
        assertEquals("登录已失效，请重新登录", toast());
        assertEquals("", titles(history));
        click(history.findViewById(R.id.tv_xk));
        settle();
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("获取学科数据中,请稍后重试!"));
        assertNull(dialog());
    }

    /** "巩固练习" shows the question of the lesson's point (of subject 2); "举报" opens the report. */
    private void practiseAndReport(Activity page, String point) {
        // The login view is the practise button on both detail screens; it passes the lesson's
        // point as chapterId and "2" as sid.
        click(page.findViewById(R.id.login));
        QuestionListActivity practise = follow(page, QuestionListActivity.class);
        assertEquals(point, practise.getIntent().getStringExtra("chapterId"));
        assertEquals("2", practise.getIntent().getStringExtra("sid"));
        passTime(java.time.Duration.ofSeconds(2));
        assertEquals("巩固练习", text(practise, com.cx.xxx.zdjyyyx.R.id.topbar_title));
        assertEquals("1/1", text(practise, R.id.tv_count));
        click(page.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        assertEquals(ReportActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void aReplayShowsTheLessonFullScreenIsCollectedAndLeadsToPractiseAndReport() {
        HistoryKBActivity history = open(HistoryKBActivity.class);
        clickText(row(history, "一元一次方程"), "回看");
        KcDetailActivity page = follow(history, KcDetailActivity.class);
        assertEquals("课程回看", text(page, com.cx.xxx.zdjyyyx.R.id.topbar_title));
        assertEquals("一元一次方程", text(page, R.id.tv_title));
        assertEquals("时间：2024-10-08 09:00:00 ~ 2024-10-08 09:45:00", text(page, R.id.tv_time));
        assertEquals("主讲教师：李老师", text(page, R.id.tv_teacher));
        assertEquals("知识点：一元一次方程的解法", text(page, R.id.tv_kp));
        assertEquals("听课班级：七年级(1)班", text(page, R.id.tv_class));
        assertEquals("课程介绍：\n移项与合并同类项", text(page, R.id.tv_content));
        // No dialog shows, because the seeded student's profile counts as complete.
        assertNull("the profile is complete", dialog());
        // Opening the replay puts the student among the lesson's watchers on the server.
        assertTrue(lesson("61").getAsJsonArray("watchers").contains(ME));

        SampleControlVideo player = page.findViewById(R.id.playerView);
        // Fullscreen uses the same activity, and back leaves fullscreen without finishing the
        // page.
        click(player.getFullscreenButton());
        assertEquals(page, player.getFullscreenActivity());
        page.onBackPressed();
        assertNull(player.getFullscreenActivity());
        assertFalse(page.isFinishing());

        ImageView collect = page.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1);
        click(collect);
        settle();
        assertTrue(lesson("61").getAsJsonArray("collectors").contains(ME));
        // The collect icon is checked by the resource its drawable came from: ic_collect2 when
        // collected and ic_collect1 when not. The two taps are a second of clock apart.
        assertEquals(R.mipmap.ic_collect2, shadowOf(collect.getDrawable()).getCreatedFromResId());
        passTime(java.time.Duration.ofSeconds(1));
        click(collect);
        settle();
        assertFalse(lesson("61").getAsJsonArray("collectors").contains(ME));
        assertEquals(R.mipmap.ic_collect1, shadowOf(collect.getDrawable()).getCreatedFromResId());

        practiseAndReport(page, "k4");
    }

    @Test
    public void anIncompleteProfileLeadsToItAndALessonWithoutAPointOffersNoPractise() {
        // Emptying studentSex makes the profile incomplete, so the detail page shows the dialog
        // that leads to PersonInfoActivity.
        server.data().getAsJsonArray("students").get(0).getAsJsonObject().addProperty("studentSex", "");
        KcDetailActivity page = open(KcDetailActivity.class, "courseId", "62");
        assertEquals("课程详情", text(page, com.cx.xxx.zdjyyyx.R.id.topbar_title));
        // Lesson 62 has no point, so the practise button is gone.
        assertEquals(View.GONE, page.findViewById(R.id.login).getVisibility());
        assertNotNull(findText(dialog().getWindow().getDecorView(), "请记得完善个人资料，否则会影响学习统计的准确性"));
        confirm("去完善");
        assertEquals(PersonInfoActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void aPointsLessonsAreReplayedRatedAndLeft() {
        ExamHistoryScheduleActivity point = open(ExamHistoryScheduleActivity.class, "tkId", "k4");
        assertEquals("一元一次方程", titles(point));
        leave(point, "一元一次方程");
        assertTrue(lesson("61").getAsJsonArray("leaves").contains(ME));
        assertFalse(offers(row(point, "一元一次方程"), "请假"));
        rate(point, "一元一次方程", "80");
        assertEquals(80, lesson("61").getAsJsonObject("scores").get("501").getAsInt());
        clickText(row(point, "一元一次方程"), "回看");
        assertEquals("61", nextStarted(point).getStringExtra("courseId"));
    }

    @Test
    public void theHomeLiveIconListsTheStagesLiveLessonsAndOneIsWatchedCollectedPractisedAndReported() {
        MainActivity main = start(MainActivity.class);
        settle();
        click(main.findViewById(R.id.iv_zb));
        HistoryZhiBoActivity live = follow(main, HistoryZhiBoActivity.class);
        assertEquals("初中", text(live, R.id.tv_kc));
        assertEquals("古诗词鉴赏,有理数的运算", titles(live));
        // The status of each row is read from tv_zb_status.
        assertEquals("已结束", ((TextView) row(live, "有理数的运算").findViewById(R.id.tv_zb_status)).getText().toString());

        click(row(live, "有理数的运算"));
        ZhiboDetailActivity page = follow(live, ZhiboDetailActivity.class);
        assertEquals("直播详情", text(page, com.cx.xxx.zdjyyyx.R.id.topbar_title));
        assertEquals("有理数的运算", text(page, R.id.tv_title));
        assertEquals("2024-10-12  周六  19:00-20:00", text(page, R.id.tv_time));
        assertEquals("知识点：有理数的加法", text(page, R.id.tv_kp));
        // This lesson has no page, so it plays in playerView; lesson 72 below has a page and shows
        // the web view instead.
        assertEquals(View.VISIBLE, page.findViewById(R.id.playerView).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.webView).getVisibility());
        assertTrue(lesson("71").getAsJsonArray("watchers").contains(ME));

        click(page.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1));
        settle();
        assertTrue(lesson("71").getAsJsonArray("collectors").contains(ME));
        practiseAndReport(page, "k2");
    }

    @Test
    public void aLiveLessonWithAPageShowsItAndNoPractise() {
        ZhiboDetailActivity page = open(ZhiboDetailActivity.class, "courseId", "72");
        assertEquals(View.GONE, page.findViewById(R.id.playerView).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.webView).getVisibility());
        // The web view loads the lesson's page from the test server's address.
        assertEquals(server.url() + "/pages/live-72.html", shadowOf(
                ((BrowserLayout2) page.findViewById(R.id.webView)).getWebView().getWebView()).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.login).getVisibility());
    }

    @Test
    public void liveLessonsAreFilteredByStageGradeAndSubject() {
        MyApplication.PERIODID = "2";
        HistoryZhiBoActivity live = open(HistoryZhiBoActivity.class);
        click(live.findViewById(R.id.tv_kc));
        shadowOf((AlertDialog) dialog()).clickOnItem(0);
        settle();
        assertEquals("高中", text(live, R.id.tv_kc));
        assertEquals("集合与函数", titles(live));
        assertEquals("未开始", ((TextView) row(live, "集合与函数").findViewById(R.id.tv_zb_status)).getText().toString());
        click(live.findViewById(R.id.tv_sj));
        // With 高中 chosen, the grade dialog offers a single item.
        assertEquals(1, ((AlertDialog) dialog()).getListView().getCount());

        click(live.findViewById(R.id.tv_kc));
        shadowOf((AlertDialog) dialog()).clickOnItem(1);
        settle();
        click(live.findViewById(R.id.tv_sj));
        shadowOf((AlertDialog) dialog()).clickOnItem(1);
        settle();
        assertEquals("八年级", text(live, R.id.tv_sj));
        assertEquals("古诗词鉴赏", titles(live));
        click(live.findViewById(R.id.tv_xk));
        clickText(dialog().getWindow().getDecorView(), "数学");
        confirm("确定");
        assertEquals("", titles(live));
        assertEquals(View.VISIBLE, live.findViewById(R.id.ll_empty).getVisibility());
        click(live.findViewById(R.id.tv_sj));
        // Cancelling the grade dialog clears the grade: the label returns to 年级 and the subject
        // filter alone leaves 有理数的运算.
        dialog().cancel();
        settle();
        assertEquals("年级", text(live, R.id.tv_sj));
        assertEquals("有理数的运算", titles(live));
    }

    @Test
    public void theOverallReportsLiveLessonsAreSplitIntoUnwatchedAndWatched() {
        MyApplication.PERIODID = "2";
        ZhReportActivity report = open(ZhReportActivity.class);
        click(report.findViewById(R.id.ll_6));
        HistoryZhiBoReportActivity live = follow(report, HistoryZhiBoReportActivity.class);
        assertEquals("古诗词鉴赏,有理数的运算", titles(live));
        click(row(live, "有理数的运算"));
        follow(live, ZhiboDetailActivity.class);

        // tv_2 shows the watched lessons and tv_1 the unwatched ones. Opening 有理数的运算 just before
        // this puts it on the watched tab.
        click(live.findViewById(R.id.tv_2));
        settle();
        assertTrue(live.findViewById(R.id.tv_2).isSelected());
        assertEquals("有理数的运算", titles(live));
        click(live.findViewById(R.id.tv_1));
        settle();
        assertEquals("古诗词鉴赏", titles(live));
    }

    @Test
    public void theGradesDoNotOpenWhenTheServerRefusedThem() {
        MyApplication.TOKEN = "expired";
        HistoryZhiBoReportActivity live = open(HistoryZhiBoReportActivity.class);
        click(live.findViewById(R.id.tv_sj));
        // With the grades refused, the grade tap opens no dialog and the empty view stays hidden.
        assertNull(dialog());
        assertEquals(View.GONE, live.findViewById(R.id.ll_empty).getVisibility());
    }
}
