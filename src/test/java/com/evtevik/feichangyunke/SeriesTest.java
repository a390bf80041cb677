/*
 * Robolectric tests that walk a signed-in account through the series-course screens: the home
 * page's "更多" list, category spinners, paging, course and chapter details, teacher tabs, lesson
 * pages with video, notes, help, purchases and pull-to-refresh. Each test starts its first screen
 * and settles it. It then follows the Intent each click starts into the next screen via open,
 * asserting on views at every step. The data behind the screens comes from the shared server. One
 * test adds courses to that data, and another stops the server and restarts it in a finally block
 * so later tests still reach it.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evtevik.feichangyunke.ui.activity.CreateOrModifyActivity;
import com.evtevik.feichangyunke.ui.activity.LearnNoteActivity;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.MyPurchasedActivity;
import com.evtevik.feichangyunke.ui.activity.NewClassDetailActivity;
import com.evtevik.feichangyunke.ui.activity.SeriesClassActivity;
import com.evtevik.feichangyunke.ui.activity.SeriesClassDetailActivity;
import com.evtevik.feichangyunke.ui.activity.TeacherDetailActivity;
import com.evtevik.feichangyunke.ui.activity.me.HelpCenterActivity;
import com.evtevik.feichangyunke.ui.fragment.MeFragment;
import com.evtevik.feichangyunke.ui.fragment.NewClassDetailFragment;
import com.evtevik.feichangyunke.ui.weight.SampleControlVideo;
import com.evtevik.feichangyunke.zxing.QRActivity;
import com.google.zxing.client.android.Intents;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Series courses from the home page, their lessons and notes, the purchases. */
public class SeriesTest extends AppTest {

    /**
     * Runs before every test, so each screen loads as this account and not as a guest.
     */
    @Before
    public void signedIn() throws Exception {
        signIn("13800000001", "123456");
    }

    /** The texts that group's children show, in order. */
    private static String texts(View group) {
        // Casts the group to ViewGroup and each child to TextView, so a child of any other kind
        // throws ClassCastException. Every text is followed by ';', so two labels give "高中物理;系列课;"
        // and an empty group gives "".
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) {
            all.append(((TextView) ((ViewGroup) group).getChildAt(i)).getText()).append(';');
        }
        return all.toString();
    }

    /**
     * Joins the string form of each adapter item with a trailing ';', so a spinner holding 系列课 and
     * 专题课 yields "系列课;专题课;". A spinner with no items gives "".
     */
    private static String items(Spinner spinner) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) all.append(spinner.getAdapter().getItem(i)).append(';');
        return all.toString();
    }

    /**
     * Checks that the Intent names the expected class before starting it, so a click that leads to
     * the wrong screen fails here rather than at a later view lookup. The Intent must be explicit:
     * a null component throws NullPointerException.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = start(type, intent);
        settle();
        return activity;
    }

    @Test
    public void homeSeriesMoreListsTheCategorysCoursesAndOneOpensItsDetailAndTeacher() {
        MainActivity main = start(MainActivity.class);
        settle();
        // Clicks the first view in the home list whose text is "更多", which starts the series list
        // for that section's category.
        clickText(main.findViewById(R.id.rvHomePageList), "更多");
        SeriesClassActivity series = open(SeriesClassActivity.class, nextStarted(main));
        RecyclerView courses = series.findViewById(R.id.rvSeriesClassList);
        // These counts and texts match the two courses and two categories in the server's data, so
        // changing that data changes these expectations.
        assertEquals(2, courses.getAdapter().getItemCount());
        assertEquals("系列课;专题课;", items(series.findViewById(R.id.spinner1)));
        assertEquals("高中物理;高中化学;", items(series.findViewById(R.id.spinner2)));

        clickItem(courses, "用传感器测速度");
        SeriesClassDetailActivity detail = open(SeriesClassDetailActivity.class, nextStarted(series));
        assertEquals("用传感器测速度", text(detail, R.id.tvClassDetailTitle));
        assertEquals("李华", text(detail, R.id.tvClassDetailAuthor));
        assertEquals("19.90", text(detail, R.id.tvClassDetailPrice));
        assertEquals("2节", text(detail, R.id.tvClassDetailClassNum));
        assertEquals("借助传感器与计算机测量速度", text(detail, R.id.tvClassIntroduceDescribe));
        assertEquals("购买后一年内有效", text(detail, R.id.tvPurchaseInstructionseDescribe));
        assertEquals("高中物理;系列课;", texts(detail.findViewById(R.id.lablesClassDetail)));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rvClassList)).getAdapter().getItemCount());

        // The teacher section opens the teacher's page, whose two tabs switch which content and
        // underline are visible.
        click(detail.findViewById(R.id.clTeacherIntroduce));
        TeacherDetailActivity teacher = open(TeacherDetailActivity.class, nextStarted(detail));
        click(teacher.findViewById(R.id.llClassPreview));
        assertEquals(View.VISIBLE, teacher.findViewById(R.id.ivClassPreview).getVisibility());
        assertEquals(View.VISIBLE, teacher.findViewById(R.id.lineClassPreview).getVisibility());
        assertEquals(View.INVISIBLE, teacher.findViewById(R.id.lineTeacerDocument).getVisibility());
        click(teacher.findViewById(R.id.llTeacerDocument));
        assertEquals(View.GONE, teacher.findViewById(R.id.ivClassPreview).getVisibility());
        assertEquals(View.VISIBLE, teacher.findViewById(R.id.lineTeacerDocument).getVisibility());
        click(teacher.findViewById(R.id.tvStudyClass));
        // The study button finishes the teacher page instead of starting a new screen.
        assertEquals(true, teacher.isFinishing());
    }

    /**
     * Opens the series list directly with "cate_id", bypassing the home page, so the category's
     * own list is what gets checked.
     */
    private SeriesClassActivity seriesOfCategory(int cateId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesClassActivity.class);
        intent.putExtra("cate_id", cateId);
        return open(SeriesClassActivity.class, intent);
    }

    /** Twelve courses in the category: the first page shows ten, loading more adds the last two. */
    @Test
    public void loadingMoreSeriesCoursesAddsTheNextPage() {
        // Appends ten deep copies of the first course with ec_id 11 to 20, so the category holds
        // twelve courses. deepCopy keeps the first course's own fields from changing when the
        // copies get new ids and titles.
        com.google.gson.JsonArray courses = server.data().getAsJsonArray("seriesCourses");
        for (int id = 11; id <= 20; id++) {
            com.google.gson.JsonObject course = courses.get(0).getAsJsonObject().deepCopy();
            course.addProperty("ec_id", id);
            course.addProperty("ec_title", "课程" + id);
            courses.add(course);
        }
        SeriesClassActivity series = seriesOfCategory(1);
        RecyclerView list = series.findViewById(R.id.rvSeriesClassList);
        // Only the first page of ten is shown until more is loaded.
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolls far past the end so the list sits at its bottom, where the upward pull of -800
        // acts as load-more rather than refresh.
        list.scrollBy(0, 100000);
        pull(series.findViewById(R.id.srfSeriesClassList), -800);
        assertEquals(12, list.getAdapter().getItemCount());
        assertNotNull(findText(list, "课程20"));
    }

    @Test
    public void choosingACategoryListsItsCourses() {
        SeriesClassActivity series = seriesOfCategory(1);
        Spinner categories = series.findViewById(R.id.spinner1);
        // Index 1 is "专题课", the second spinner item, which has a single course.
        categories.setSelection(1);
        settle();
        RecyclerView list = series.findViewById(R.id.rvSeriesClassList);
        assertEquals(1, list.getAdapter().getItemCount());
        clickItem(list, "牛顿定律专题");
    }

    @Test
    public void aSeriesOpenedOnACategoryKeepsItsCourses() {
        SeriesClassActivity series = seriesOfCategory(2);
        // cate_id 2 preselects the second category, and the list shows that category's one course
        // instead of the default's.
        assertEquals("专题课", ((Spinner) series.findViewById(R.id.spinner1)).getSelectedItem());
        RecyclerView list = series.findViewById(R.id.rvSeriesClassList);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(findText(list, "牛顿定律专题"));
    }

    @Test
    public void aSeriesRefreshThatFailsStillEnds() {
        SeriesClassActivity series = seriesOfCategory(1);
        View list = series.findViewById(R.id.rvSeriesClassList);
        // With the server stopped the refresh request fails. The finally block restarts it so the
        // following tests are not left without data.
        server.stop();
        try {
            pull(series.findViewById(R.id.srfSeriesClassList), 800);
            assertNotNull(findText(series.findViewById(R.id.srfSeriesClassList), "刷新完成"));
            // A translation of 0 means the content slid back after the failed refresh instead of
            // staying pulled down.
            assertEquals(0f, list.getTranslationY(), 0f);
        } finally {
            restartServer();
        }
    }

    @Test
    public void aChaptersDetailListsItsLessonsWithoutPreviewAndTeacher() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesClassDetailActivity.class);
        // type 2 with chapter_id opens a chapter, which hides the teacher section that type 1
        // shows.
        intent.putExtra("type", 2);
        intent.putExtra("chapter_id", 1);
        SeriesClassDetailActivity chapter = open(SeriesClassDetailActivity.class, intent);
        assertEquals(View.GONE, chapter.findViewById(R.id.clTeacherIntroduce).getVisibility());
        RecyclerView lessons = chapter.findViewById(R.id.rvClassList);
        assertEquals(2, lessons.getAdapter().getItemCount());
        clickItem(lessons, "加速度");
        // The lesson row is the parent of its title text, and its preview mark stays hidden inside
        // a chapter.
        assertEquals(View.GONE, ((View) findText(lessons, "加速度").getParent()).findViewById(R.id.tvPreview).getVisibility());
        Intent next = nextStarted(chapter);
        // The started Intent keeps chapter mode and carries the clicked lesson's id, 12.
        assertEquals(2, next.getIntExtra("type", 0));
        assertEquals(12, next.getIntExtra("chapter_id", 0));
    }

    /**
     * type 1 with ec_id opens a whole course rather than a chapter.
     */
    private SeriesClassDetailActivity courseDetail(int ecId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesClassDetailActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("ec_id", ecId);
        return open(SeriesClassDetailActivity.class, intent);
    }

    @Test
    public void aLessonShowsItsVideoTextAndWordsAndOpensNotesAndHelp() {
        SeriesClassDetailActivity detail = courseDetail(1);
        clickItem(detail.findViewById(R.id.rvClassList), "速度的测量");
        NewClassDetailActivity lesson = open(NewClassDetailActivity.class, nextStarted(detail));
        assertEquals("速度的测量", text(lesson, R.id.topbar_title));
        // With only one lesson page there is nothing to step to, so both arrows are hidden.
        assertEquals(View.GONE, lesson.findViewById(R.id.ivLeft).getVisibility());
        assertEquals(View.GONE, lesson.findViewById(R.id.ivRight).getVisibility());
        View page = page(lesson, NewClassDetailFragment.class);
        assertEquals("速度的测量", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("用光电门测瞬时速度。", ((TextView) page.findViewById(R.id.tv_content)).getText().toString().trim());
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rv_word)).getAdapter().getItemCount());
        SampleControlVideo video = page.findViewById(R.id.playerView);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals("速度的测量", video.getTitleTextView().getText().toString());

        // The second top-bar icon opens help and the first opens the learning notes.
        click(lesson.findViewById(R.id.topbar_right_iv2));
        assertEquals(HelpCenterActivity.class.getName(), nextStarted(lesson).getComponent().getClassName());
        click(lesson.findViewById(R.id.topbar_right_iv1));
        LearnNoteActivity notes = open(LearnNoteActivity.class, nextStarted(lesson));
        assertEquals("学习笔记", text(notes, R.id.topbar_title));
        click(notes.findViewById(R.id.tvCreateNote));
        CreateOrModifyActivity note = open(CreateOrModifyActivity.class, nextStarted(notes));
        assertEquals("笔记详情", text(note, R.id.topbar_title));
    }

    /** Each answer adds a page: the arrows step through them, the title is the page's, a page left pauses its video. */
    @Test
    public void lessonPagesStepWithTheArrowsShowingEachPagesTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewClassDetailActivity.class);
        intent.putExtra("cc_id", 11);
        NewClassDetailActivity lesson = open(NewClassDetailActivity.class, intent);
        // Loads lesson 12 as a second page of the pager, next to lesson 11.
        lesson.getClassDetail(12);
        settle();
        StandardGSYVideoPlayer video = page(lesson, NewClassDetailFragment.class).findViewById(R.id.playerView);
        // Starting playback on the first page lets the later check show that leaving the page
        // paused it.
        video.startPlayLogic();
        settle();
        ViewPager pager = lesson.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        settle();
        assertEquals("加速度", text(lesson, R.id.topbar_title));
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.ivLeft).getVisibility());
        // Page 1 is the last of two pages, so only the left arrow shows.
        assertEquals(View.GONE, lesson.findViewById(R.id.ivRight).getVisibility());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE, video.getCurrentState());
        click(lesson.findViewById(R.id.ivLeft));
        assertEquals(0, pager.getCurrentItem());
        assertEquals("速度的测量", text(lesson, R.id.topbar_title));
        // Stepping back to page 0 brings the right arrow back, and the title follows the current
        // page.
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.ivRight).getVisibility());
    }

    /** A lesson page that the system makes again (a rotation) shows its entry still. */
    @Test
    public void aRecreatedLessonPageKeepsItsEntry() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewClassDetailActivity.class);
        intent.putExtra("cc_id", 11);
        // Built through an ActivityController so recreate can be called. Try-with-resources closes
        // the controller when the test ends.
        try (ActivityController<NewClassDetailActivity> lesson = Robolectric.buildActivity(NewClassDetailActivity.class, intent).setup()) {
            settle();
            // Recreating destroys the activity and builds it again as a configuration change
            // would, and the rebuilt fragment must still show lesson 11.
            lesson.recreate();
            settle();
            View page = page(lesson.get(), NewClassDetailFragment.class);
            assertEquals("速度的测量", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        }
    }

    @Test
    public void purchasesListScanAndOpenACourse() {
        MainActivity main = start(MainActivity.class);
        settle();
        // Switches the main screen to the me tab before its fragment's purchased entry is clicked.
        click(main.findViewById(R.id.rl_me));
        click(page(main, MeFragment.class).findViewById(R.id.myPurchased));
        MyPurchasedActivity purchased = open(MyPurchasedActivity.class, nextStarted(main));
        assertEquals("已购", text(purchased, R.id.topbar_title));
        RecyclerView list = purchased.findViewById(R.id.rvMyPurchasedList);
        assertEquals(5, list.getAdapter().getItemCount());
        Spinner filter = purchased.findViewById(R.id.spinner3);
        // The filter spinner has ten entries and starts on the first, "[Spinner1]".
        assertEquals(10, filter.getAdapter().getCount());
        assertEquals("[Spinner1]", filter.getSelectedItem());

        click(purchased.findViewById(R.id.topbar_right_iv1));
        Intent scan = nextStarted(purchased);
        assertEquals(QRActivity.class.getName(), scan.getComponent().getClassName());
        // Hands back the scan as if the scanner screen had returned RESULT_OK with the code under
        // Intents.Scan.RESULT.
        shadowOf(purchased).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "6901234567892"));
        settle();
        // the toast of ToastUtils shows its text in a view of its own
        assertNotNull(findText(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "扫描结果:6901234567892"));

        clickItem(list, "课程名称");
        SeriesClassDetailActivity detail = open(SeriesClassDetailActivity.class, nextStarted(purchased));
        // A purchased course opens without the teacher and introduction sections, and its button
        // reads "查看相关课件" instead of an order action.
        assertEquals(View.GONE, detail.findViewById(R.id.clTeacherIntroduce).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tvClassIntroduceDescribe).getVisibility());
        assertEquals("查看相关课件", text(detail, R.id.tvConfirmOrder));
        click(detail.findViewById(R.id.tvConfirmOrder));
        // A null next Intent means the button started no screen.
        assertEquals(null, nextStarted(detail));
    }

    /** Pulls the content of a refresh layout down by distance pixels (up when negative) and lets go. */
    private static void pull(View layout, int distance) {
        // All four events share the down time now and are 20 ms apart. With distance 800 the y
        // values are 1000, 1400, 1800, 1800; with -800 they are 1000, 600, 200, 200. The repeated
        // end point holds the finger still before the release.
        long now = SystemClock.uptimeMillis();
        int[] ys = {1000, 1000 + distance / 2, 1000 + distance, 1000 + distance};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(now, now + i * 20, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(event);
            // Each obtained event is recycled after dispatch, returning it to MotionEvent's pool.
            event.recycle();
        }
        // Lets the refresh or load request and the layout's animation finish before the caller
        // asserts.
        settle();
    }

    @Test
    public void pullingThePurchasesRefreshesAndEnds() {
        MyPurchasedActivity purchased = start(MyPurchasedActivity.class);
        View list = purchased.findViewById(R.id.rvMyPurchasedList);
        pull(purchased.findViewById(R.id.srfMyPurchasedList), 800);
        // Text "刷新完成" shows the refresh reached its finished state.
        assertNotNull(findText(purchased.findViewById(R.id.srfMyPurchasedList), "刷新完成"));
        assertEquals(0f, list.getTranslationY(), 0f);
        // A refresh replaces the list rather than appending to it, so the count stays at five.
        assertEquals(5, ((RecyclerView) list).getAdapter().getItemCount());
    }
}
