/*
 * Drives the course screens as a signed-in student and checks the effects in the server's data,
 * where course finds a course by ecId. The main test goes from the home list to a course page.
 * There it likes, collects and comments, follows a related course and reports the page. The other
 * tests cover a blank comment, a course removed from the server and the end of paging.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.study.JingPingJiaoChengActivity;
import com.evtevik.feichangyunke.ui.activity.study.KcJinPinTjActivity;
import com.evtevik.feichangyunke.ui.activity.study.ReportActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;

/** The premium courses list, a course's page (video, counts, like, collect, comments, related) and the report. */
public class CourseTest extends AppTest {

    @Before
    public void signedIn() throws Exception {
        // Runs after AppTest's reset, so each test logs in fresh as student 501, the id the
        // server-side checks look for.
        signIn("13800000001", "123456");
    }

    /**
     * Returns the live object in the server's data, so changes made by the app's requests show in
     * it; null if no course has that ecId.
     */
    private static JsonObject course(String ecId) {
        for (com.google.gson.JsonElement e : server.data().getAsJsonArray("excellentCourses")) {
            if (e.getAsJsonObject().get("ecId").getAsString().equals(ecId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The courses a paged list shows, its refresh header and load-more footer aside. */
    private static int courses(RecyclerView list) {
        // Takes 2 off for the header and footer; e.g. an adapter count of 12 means 10 courses.
        return list.getAdapter().getItemCount() - 2;
    }

    /** Taps 查看详情 in the row of list showing title. */
    private static void openRow(RecyclerView list, String title) {
        // Laid out 800 pixels high, so only the rows that fit are searched.
        laidOut(list, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), title) != null) {
                // Clicks the row's 查看详情 button rather than the row itself.
                clickText(list.getChildAt(i), "查看详情");
                return;
            }
        }
        throw new AssertionError("no row shows " + title);
    }

    @Test
    public void homeMoreListsCoursesAndACourseIsLikedCollectedCommentedAndReported() {
        MainActivity main = start(MainActivity.class);
        settle();
        // The home list shows 12 views for this course; the course page below reads 浏览 13 after
        // this visit.
        assertNotNull(findText(laidOut((RecyclerView) main.findViewById(R.id.rv_3)), "12次观看"));
        click(main.findViewById(R.id.tv_jp_more));
        JingPingJiaoChengActivity list = follow(main, JingPingJiaoChengActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv);
        // 10 rows is the first page; loadingMoreStopsAtTheLastPage shows the next page adding an
        // 11th.
        assertEquals(10, courses(rows));

        openRow(rows, "一元一次方程");
        // follow starts the course page from the intent the row click started and answers its
        // requests.
        KcJinPinTjActivity page = follow(list, KcJinPinTjActivity.class);
        assertEquals("一元一次方程", text(page, R.id.tv_title));
        assertEquals("一元一次方程", ((com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) page.findViewById(R.id.playerView))
                .getTitleTextView().getText().toString());
        assertEquals("一元一次方程的解法", text(page, R.id.tv_know));
        assertEquals("浏览 13", text(page, R.id.tv_look));
        assertEquals("点赞 1", text(page, R.id.tv_coll));
        assertEquals("1", text(page, R.id.tv_pl_count));
        RecyclerView related = page.findViewById(R.id.rv_tj);
        assertEquals(2, related.getAdapter().getItemCount());

        // Each click is settled, so its request reaches the server before the counts and server
        // lists are checked.
        click(page.findViewById(R.id.cb_zan));
        settle();
        click(page.findViewById(R.id.cb_collect));
        settle();
        assertEquals("点赞 2", text(page, R.id.tv_coll));
        assertEquals("收藏 1", text(page, R.id.tv_collect));
        // The server's like and collect lists of course 31 now hold the student's id 501.
        assertTrue(course("31").getAsJsonArray("fabulous").contains(new JsonPrimitive("501")));
        assertTrue(course("31").getAsJsonArray("collectors").contains(new JsonPrimitive("501")));

        ((EditText) page.findViewById(R.id.et_info)).setText("例题很有用");
        // The send button is found by its text anywhere in the window.
        clickText(page.getWindow().getDecorView(), "发送");
        settle();
        assertEquals("评论成功", toast());
        assertEquals("2", text(page, R.id.tv_pl_count));
        // The new comment is the second in course 31's comments, after the one that made the count
        // 1.
        assertEquals("例题很有用", course("31").getAsJsonArray("comments").get(1).getAsJsonObject().get("content").getAsString());
        RecyclerView comments = page.findViewById(R.id.rv_pl);
        // The comment list is laid out, so its rows exist and can be searched for the new text.
        laidOut(comments, 800);
        assertNotNull(findText(comments, "例题很有用"));

        openRow(related, "平面直角坐标系");
        // A related row starts a course page for its own ecId; only the intent is checked, and the
        // screen is not opened.
        assertEquals("36", nextStarted(page).getStringExtra("ecId"));

        // The top bar's right text opens the report screen, as follow checks.
        click(page.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        ReportActivity report = follow(page, ReportActivity.class);
        ((EditText) report.findViewById(R.id.et_info)).setText("视频有误");
        click(report.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        settle();
        // A dialog shows once the report is accepted.
        assertNotNull(dialog());
        JsonArray reports = server.data().getAsJsonArray("contentReports");
        // The newest report is the last entry in contentReports.
        JsonObject sent = reports.get(reports.size() - 1).getAsJsonObject();
        assertEquals("501", sent.get("studentId").getAsString());
        assertEquals("视频有误", sent.get("content").getAsString());
    }

    @Test
    public void emptyCommentIsNotSent() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), KcJinPinTjActivity.class);
        // Started directly with ecId 32, without going through the list.
        KcJinPinTjActivity page = start(KcJinPinTjActivity.class, intent.putExtra("ecId", "32"));
        settle();
        clickText(page.getWindow().getDecorView(), "发送");
        settle();
        assertEquals("请输入评论内容", toast());
        // Course 32's comments stay empty, so nothing reached the server for the blank text.
        assertEquals(0, course("32").getAsJsonArray("comments").size());
    }

    @Test
    public void aCourseGoneFromTheServerShowsItsMessageAndTheLikeGoesBack() {
        JsonObject gone = course("32");
        // The course is removed from the live data and put back in finally, even if an assertion
        // fails.
        server.data().getAsJsonArray("excellentCourses").remove(gone);
        try {
            Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), KcJinPinTjActivity.class);
            KcJinPinTjActivity page = start(KcJinPinTjActivity.class, intent.putExtra("ecId", "32"));
            settle();
            assertEquals("课程不存在", toast());
            CheckBox like = page.findViewById(R.id.cb_zan);
            click(like);
            // The check box flips as soon as it is clicked, before any answer; after settle the
            // server's refusal turns it off again.
            assertTrue(like.isChecked());
            settle();
            assertFalse(like.isChecked());
        } finally {
            server.data().getAsJsonArray("excellentCourses").add(gone);
        }
    }

    @Test
    public void loadingMoreStopsAtTheLastPage() {
        JingPingJiaoChengActivity list = start(JingPingJiaoChengActivity.class);
        settle();
        RecyclerView rows = list.findViewById(R.id.rv);
        // An 800-pixel window makes the list scrollable; scrolling by 100000 reaches the end and
        // loads the next page.
        laidOut(rows, 800);
        rows.scrollBy(0, 100000);
        settle();
        // 10 courses on the first page plus 1 on the second give 11.
        assertEquals(11, courses(rows));
        laidOut(rows, 800);
        // A second scroll past the end loads nothing, so the count stays at 11.
        rows.scrollBy(0, 100000);
        settle();
        assertEquals(11, courses(rows));
        laidOut(rows, 800);
        // Laid out again, because the scroll changed which rows are attached; the footer then
        // shows its end text.
        assertNotNull(findText(rows, "已经全部为你加载了"));
    }
}
