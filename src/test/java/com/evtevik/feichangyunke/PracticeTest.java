/*
 * Robolectric tests cover the question bank, answering with the answer sheet, the practice report
 * and the analysis, in-class quizzes and the knowledge challenge, all against the fake server.
 * Screens are reached the way the app reaches them: from the home page's discover entries, or with
 * the same extras the caller passes, and then they are driven by tapping rows, paging and filling
 * answers. Submissions land in the server's "practiceRecords" array. The tests read its last
 * element to check each answer's letter, text or uploaded file, along with isCheck, isCorrect and
 * score. Countdowns and delayed loads are moved forward with passTime, so the order of steps and
 * time passed is part of what each test checks.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.home.FinishInClassActivity;
import com.evtevik.feichangyunke.ui.activity.home.JiaoCaiVersion2Activity;
import com.evtevik.feichangyunke.ui.activity.home.MXTKActivity;
import com.evtevik.feichangyunke.ui.activity.home.PracticeReportActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionResolveActivity;
import com.evtevik.feichangyunke.ui.activity.home.ZSCGDetailActivity;
import com.evtevik.feichangyunke.ui.activity.home.ZSCGTestActivity;
import com.evtevik.feichangyunke.ui.activity.study.DaTiKaActivity;
import com.evtevik.feichangyunke.ui.activity.study.PracticeActivity;
import com.evtevik.feichangyunke.ui.activity.study.ZhiShiChuanGuanActivity;
import com.evtevik.feichangyunke.ui.fragment.FinishClassldFragment;
import com.evtevik.feichangyunke.ui.fragment.PracticeSearchFragment;
import com.evtevik.feichangyunke.ui.fragment.ZJFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Question banks, answering with the answer sheet, the report and the analysis, in-class quizzes and
 * the knowledge challenge.
 */
public class PracticeTest extends AppTest {

    @Before
    public void signedIn() throws Exception {
        // Runs before every test; one test later switches to a second account.
        signIn("13800000001", "123456");
    }

    /** Lays list out as on a screen and clicks, in the row (of it or a list in it) showing text, the view id (the row for 0). */
    private static void tapRow(RecyclerView list, String text, int id) {
        // Failing with the missing text is clearer than the NullPointerException the walk below
        // would throw.
        View row = findText(laidOut(list), text);
        if (row == null) throw new AssertionError("no row shows " + text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The loop above climbs from the text's view to the nearest ancestor whose parent is a
        // RecyclerView, that is, the row. An id of 0 clicks the row itself; any other id clicks
        // that view inside the row.
        click(id == 0 ? row : row.findViewById(id));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int count(View list) {
        // The adapter's count includes rows that have not been laid out.
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** The view of the question page index of a pager of question pages. */
    private static View question(Activity activity, int index) {
        ViewPager pages = activity.findViewById(R.id.vp);
        // Asks the pager's FragmentPagerAdapter for the fragment at index and returns its view.
        return ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(index).getView();
    }

    /** A picture file as the picker hands it over. */
    private static String picture() {
        try {
            // The picker hands over file paths, so a real temp file with a .png name is created
            // and its path returned.
            java.io.File file = java.io.File.createTempFile("answer", ".png");
            java.nio.file.Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            return file.getPath();
        } catch (java.io.IOException e) {
            // Rethrown unchecked so callers need not declare IOException.
            throw new RuntimeException(e);
        }
    }

    /** The screen that the home page's discover entry name opens, started as it starts it. */
    private <T extends Activity> T fromDiscover(String name, Class<T> type) {
        MainActivity main = start(MainActivity.class);
        settle();
        clickItem(main.findViewById(R.id.rv_dicover), name);
        // Starting the screen with the very intent MainActivity launched keeps its extras as the
        // app sets them; started also checks that the intent targets type.
        T screen = start(type, started(main, type));
        settle();
        return screen;
    }

    private static JsonArray records() {
        // This is the server's live array, so records added by a submit, or by a test, show up
        // here.
        return server.data().getAsJsonArray("practiceRecords");
    }

    @Test
    public void discoverBankLeadsThroughTextbookAndChaptersToQuestions() {
        MXTKActivity bank = fromDiscover("名校题库", MXTKActivity.class);
        LinearLayout subjects = bank.findViewById(R.id.ll_subject);
        ListView classifies = bank.findViewById(R.id.lv_classify);
        // The bank offers two subjects.
        assertEquals(2, subjects.getChildCount());
        click(subjects.getChildAt(0));
        settle();
        // Choosing the first subject loads one classification.
        assertEquals(1, classifies.getAdapter().getCount());
        click(subjects.getChildAt(1));
        settle();
        // Choosing the second subject reloads the list with two classifications.
        assertEquals(2, classifies.getAdapter().getCount());
        // Clicking item 0 with a null view opens the textbook-edition screen.
        classifies.performItemClick(null, 0, 0);

        JiaoCaiVersion2Activity editions = start(JiaoCaiVersion2Activity.class, started(bank, JiaoCaiVersion2Activity.class));
        settle();
        click(editions.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        // Confirming before an edition is picked is refused with a toast.
        assertEquals("请选择教材版本!", toast());
        tapRow(editions.findViewById(R.id.rv), "人教版", 0);
        click(editions.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        Intent practiceIntent = started(editions, PracticeActivity.class);
        // After an edition is picked, confirming opens practice with infoIds "i1".
        assertEquals("i1", practiceIntent.getStringExtra("infoIds"));

        PracticeActivity practice = start(PracticeActivity.class, practiceIntent);
        settle();
        View chapters = page(practice, ZJFragment.class);
        // The chapter page's header shows the grade and the chosen edition.
        assertEquals("七年级上册 人教版", text(chapters, R.id.tv_jc));
        RecyclerView tree = chapters.findViewById(R.id.rv);
        assertEquals(2, count(tree));
        // Tapping a chapter's name expands it, and settle lets its sections appear.
        tapRow(tree, "第一章 有理数", R.id.tv_name);
        settle();
        tapRow(tree, "1.1 正数和负数", 0);
        Intent byChapter = started(practice, QuestionListActivity.class);
        assertEquals("c11", byChapter.getStringExtra("chapterId"));
        // A section opens the question list with its id and search_type "2".
        assertEquals("2", byChapter.getStringExtra("search_type"));

        click(practice.findViewById(R.id.tv_1));
        settle();
        tapRow(page(practice, PracticeSearchFragment.class).findViewById(R.id.rv), "有理数的加法", 0);
        Intent byPoint = started(practice, QuestionListActivity.class);
        assertEquals("k2", byPoint.getStringExtra("chapterId"));
        // A knowledge point opens the same list, but with search_type "1".
        assertEquals("1", byPoint.getStringExtra("search_type"));

        click(practice.findViewById(R.id.tv_3));
        View search = null;
        // The search page is the fragment whose "type" argument is "2".
        for (androidx.fragment.app.Fragment f : practice.getSupportFragmentManager().getFragments()) {
            if ("2".equals(f.getArguments().getString("type"))) search = f.getView();
        }
        ((EditText) search.findViewById(R.id.et_search)).setText("有理数");
        click(search.findViewById(R.id.tv_search));
        settle();
        // Searching for "有理数" finds two chapters.
        assertEquals(2, count(search.findViewById(R.id.rv)));
        tapRow(search.findViewById(R.id.rv), "1.2 有理数", 0);
        Intent found = started(practice, QuestionListActivity.class);
        assertEquals("c12", found.getStringExtra("chapterId"));
        assertEquals("2", found.getStringExtra("search_type"));
    }

    /** QuestionListActivity as the chapter page opens it. */
    private QuestionListActivity questions(String chapterId) {
        // These extras mirror what the chapter page sends; "search_type" "2" marks a chapter
        // search.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionListActivity.class);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("sid", "2");
        intent.putExtra("type", "1");
        intent.putExtra("tk_type", "1");
        intent.putExtra("search_type", "2");
        intent.putExtra("title", "");
        QuestionListActivity list = start(QuestionListActivity.class, intent);
        // Two seconds of clock let the questions reach the pager before callers look at it.
        passTime(Duration.ofSeconds(2));
        return list;
    }

    @Test
    public void answeringWithTheAnswerSheetAndSubmitting() {
        QuestionListActivity list = questions("c11");
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll).getVisibility());
        // c11 has four questions.
        assertEquals("1/4", text(list, R.id.tv_count));
        assertEquals("选择题", text(list, R.id.tv_qustype));
        // Question 1 takes a single choice, C.
        tapRow(question(list, 0).findViewById(R.id.rv_choose), "C. -2", R.id.ll);
        click(question(list, 0).findViewById(R.id.tv_next1));
        assertEquals("2/4", text(list, R.id.tv_count));
        assertEquals("多选题", text(list, R.id.tv_qustype));
        // Question 2 takes several choices. Tapping A and then C makes the answer "A,C".
        tapRow(question(list, 1).findViewById(R.id.rv_choose), "A. 0既不是正数也不是负数", R.id.ll);
        tapRow(question(list, 1).findViewById(R.id.rv_choose), "C. 负数都大于0", R.id.ll);
        click(question(list, 1).findViewById(R.id.tv_next2));
        ((EditText) question(list, 2).findViewById(R.id.et_answer)).setText(" -3 ");
        // Going back from question 3 shows 2/4 again.
        click(question(list, 2).findViewById(R.id.tv_before));
        assertEquals("2/4", text(list, R.id.tv_count));
        ((ViewPager) list.findViewById(R.id.vp)).setCurrentItem(3);
        View last = question(list, 3);
        // The last question has no choices, only a text field.
        assertEquals(View.GONE, last.findViewById(R.id.rv_choose).getVisibility());
        assertEquals(View.VISIBLE, last.findViewById(R.id.et_answer).getVisibility());
        // Confirming on the last question opens the answer sheet.
        click(last.findViewById(R.id.tv_confirm));

        Intent sheetIntent = started(list, DaTiKaActivity.class);
        DaTiKaActivity sheet = start(DaTiKaActivity.class, sheetIntent);
        RecyclerView cells = sheet.findViewById(R.id.rv);
        assertEquals(4, count(cells));
        tapRow(cells, "4", 0);
        View unanswered = findText(cells, "4");
        // Cell 4 is unanswered, and its background differs from that of answered cell 3.
        assertEquals(R.drawable.bg_822887_50_kx, shadowOf(unanswered.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_822887_50, shadowOf(findText(cells, "3").getBackground()).getCreatedFromResId());
        // Tapping a cell closes the sheet and hands its result back.
        assertTrue(sheet.isFinishing());
        // Robolectric does not deliver results by itself, so the sheet's result is fed to the
        // list; the list then jumps to question 4.
        shadowOf(list).receiveResult(sheetIntent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        assertEquals("4/4", text(list, R.id.tv_count));

        click(last.findViewById(R.id.rl_img));
        Intent picker = shadowOf(list).getNextStartedActivityForResult().intent;
        Intent picked = new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, new ArrayList<>(List.of(picture())));
        // The fake picker result carries the temp file's path in ImageSelector.SELECT_RESULT.
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK, picked);
        settle();
        assertEquals(View.VISIBLE, last.findViewById(R.id.iv_colse).getVisibility());
        // The picked image is uploaded, and the server stores it under "/files/upload-1.png".
        assertEquals("/files/upload-1.png", server.data().getAsJsonArray("uploads").get(0).getAsJsonObject().get("url").getAsString());
        click(list.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1));
        sheet = start(DaTiKaActivity.class, started(list, DaTiKaActivity.class));
        click(sheet.findViewById(R.id.tv_submit));
        // With every question answered, the submit dialog's content is empty; compare "还有1题未作答" in
        // the next test.
        assertEquals("", ((TextView) dialog().findViewById(R.id.dialog_content)).getText().toString());
        clickText(dialog().getWindow().getDecorView(), "确认");
        settle();
        assertEquals("提交成功", toast());
        Intent report = started(sheet, PracticeReportActivity.class);
        // The newest record is the one just submitted, and the report is opened with its ewId.
        JsonObject record = records().get(records().size() - 1).getAsJsonObject();
        assertEquals(record.get("ewId").getAsString(), report.getStringExtra("ewId"));
        assertEquals("2", record.get("subjectId").getAsString());
        // Worked result: q1 "C" is right for 5; q2 "A,C" is wrong for 0; q3 "-3" is right for 5;
        // q4's answer is the uploaded file's full address, marked not correct.
        assertEquals("[{\"qId\":\"q1\",\"answer\":\"C\",\"isCheck\":\"1\",\"isCorrect\":\"1\",\"score\":5},"
                + "{\"qId\":\"q2\",\"answer\":\"A,C\",\"isCheck\":\"1\",\"isCorrect\":\"0\",\"score\":0},"
                + "{\"qId\":\"q3\",\"answer\":\"-3\",\"isCheck\":\"1\",\"isCorrect\":\"1\",\"score\":5},"
                + "{\"qId\":\"q4\",\"answer\":\"" + server.url() + "/files/upload-1.png\",\"isCheck\":\"1\",\"isCorrect\":\"0\",\"score\":0}]",
                record.get("answers").toString());
    }

    @Test
    public void reportAndAnalysisOfASubmittedPracticeAddToTheWrongQuestionBook() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DaTiKaActivity.class);
        // The sheet is built directly. "b_list" marks which of the four questions were answered,
        // so only the third counts as unanswered.
        intent.putExtra("maxcount", 4);
        intent.putExtra("b_list", new boolean[]{true, true, false, true});
        intent.putExtra("type", "1");
        intent.putExtra("sid", "2");
        intent.putExtra("examinationId", "");
        intent.putExtra("answers", "[{\"questionId\":\"q1\",\"answer\":\"C\"},{\"questionId\":\"q2\",\"answer\":\"B,A\"},"
                + "{\"questionId\":\"q3\",\"answer\":\"\"},{\"questionId\":\"q5\",\"answer\":\"A\"}]");
        DaTiKaActivity sheet = start(DaTiKaActivity.class, intent);
        click(sheet.findViewById(R.id.tv_submit));
        // That one false entry in b_list gives "还有1题未作答".
        assertEquals("还有1题未作答", ((TextView) dialog().findViewById(R.id.dialog_content)).getText().toString());
        clickText(dialog().getWindow().getDecorView(), "确认");
        settle();

        PracticeReportActivity report = start(PracticeReportActivity.class, started(sheet, PracticeReportActivity.class));
        settle();
        assertEquals("练习报告", text(report, com.cx.xxx.zdjyyyx.R.id.topbar_title));
        // Two of the four are right, so the progress bar shows 50, which is 2/4 × 100.
        assertEquals("2/4", text(report, R.id.tv_score));
        assertEquals(50, ((cn.bingoogolapple.progressbar.BGAProgressBar) report.findViewById(R.id.pb_2)).getProgress());
        RecyclerView grid = report.findViewById(R.id.rv_1);
        tapRow(grid, "4", 0);
        // Cell 2 and cell 3 are given the two different background colours asserted here.
        assertEquals(0xFF069F0B, ((android.graphics.drawable.ColorDrawable) findText(grid, "2").getBackground()).getColor());
        assertEquals(0xFFE12D2D, ((android.graphics.drawable.ColorDrawable) findText(grid, "3").getBackground()).getColor());
        RecyclerView points = report.findViewById(R.id.rv_2);
        tapRow(points, "正数和负数", 0);
        View point = (View) findText(points, "正数和负数").getParent();
        assertEquals("答对 2/3", text(point, R.id.tv_count));
        // Two right out of three shows as 66%, not 67%.
        assertEquals("66%", text(point, R.id.tv_rate));
        assertEquals(2, count(points));

        click(report.findViewById(R.id.tv_fail));
        Intent wrongIntent = started(report, QuestionResolveActivity.class);
        // "tv_fail" opens the analysis of the wrong answers only, marked by isCorrect "0".
        assertEquals("0", wrongIntent.getStringExtra("isCorrect"));
        QuestionResolveActivity wrong = start(QuestionResolveActivity.class, wrongIntent);
        settle();
        // Two questions were answered wrongly.
        assertEquals("1/2", text(wrong, R.id.tv_count));
        View first = question(wrong, 0);
        assertEquals("我的答案：", text(first, R.id.tv_myans));
        assertEquals("正确答案:\n-3", text(first, R.id.tv_ans));
        assertEquals("上升记为正，下降记为负。", text(first, R.id.tv_resolve));
        View second = question(wrong, 1);
        RecyclerView choices = second.findViewById(R.id.rv_choose);
        tapRow(choices, "A. 2", 0);
        assertEquals("我的答案", text((View) findText(choices, "A. 2").getParent(), R.id.tv_tag));
        // In a choice question, the picked option and the right option each carry their own tag.
        assertEquals("正确答案", text((View) findText(choices, "B. -2").getParent(), R.id.tv_tag));

        TextView add = wrong.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text);
        assertEquals("加入错题本", add.getText().toString());
        click(add);
        settle();
        // Adding a question to the mistake book relabels the button and shows a dialog.
        assertEquals("已加入错题本", add.getText().toString());
        assertNotNull(dialog());
        JsonArray book = server.data().getAsJsonArray("mistakes");
        JsonObject mistake = book.get(book.size() - 1).getAsJsonObject();
        // The server's newest mistake is q3 under the report's ewId, since q3 is the first wrong
        // question shown.
        assertEquals("q3", mistake.get("questionId").getAsString());
        assertEquals(report.getIntent().getStringExtra("ewId"), mistake.get("ewId").getAsString());
    }

    @Test
    public void optionsLabelledInBracketsAnswerByTheirLetter() {
        for (JsonElement e : server.data().getAsJsonArray("questions").get(0).getAsJsonObject().getAsJsonArray("choices")) {
            JsonObject choice = e.getAsJsonObject();
            // The regex turns labels like "C. -2" into "(C) -2", keeping the first character as
            // the letter.
            choice.addProperty("name", choice.get("name").getAsString().replaceFirst("^(.)\\. ", "($1) "));
        }
        QuestionListActivity list = questions("c11");
        tapRow(question(list, 0).findViewById(R.id.rv_choose), "(C) -2", R.id.ll);
        click(list.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1));
        DaTiKaActivity sheet = start(DaTiKaActivity.class, started(list, DaTiKaActivity.class));
        click(sheet.findViewById(R.id.tv_submit));
        clickText(dialog().getWindow().getDecorView(), "确认");
        settle();
        JsonObject record = records().get(records().size() - 1).getAsJsonObject();
        // Even with a bracketed label, the answer is recorded as the bare letter "C".
        assertEquals("{\"qId\":\"q1\",\"answer\":\"C\",\"isCheck\":\"1\",\"isCorrect\":\"1\",\"score\":5}",
                record.getAsJsonArray("answers").get(0).toString());
    }

    @Test
    public void anAnalysisTheServerRefusesLeavesTheScreenOpen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionResolveActivity.class);
        // No record has the ewId "ew-none".
        intent.putExtra("ewId", "ew-none");
        intent.putExtra("isCorrect", "0");
        QuestionResolveActivity resolve = start(QuestionResolveActivity.class, intent);
        settle();
        // Even when the server refuses, the analysis screen stays open.
        assertFalse(resolve.isFinishing());
    }

    @Test
    public void aChapterWithoutQuestionsAndAnotherStudentsReportCloseWithTheServersWord() throws Exception {
        QuestionListActivity none = questions("c12");
        // Chapter c12 has no questions, so the screen shows the server's text and closes.
        assertEquals("暂无试题", toast());
        assertTrue(none.isFinishing());

        JsonObject others = new JsonObject();
        others.addProperty("ewId", "ew-other");
        // The record belongs to the first student in the server's list; the second account signed
        // in next is expected to be someone else.
        others.add("studentId", server.data().getAsJsonArray("students").get(0).getAsJsonObject().get("studentId"));
        others.add("answers", new JsonArray());
        records().add(others);
        signIn("13800000002", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeReportActivity.class);
        intent.putExtra("ewId", "ew-other");
        intent.putExtra("type", "1");
        intent.putExtra("sid", "2");
        PracticeReportActivity report = start(PracticeReportActivity.class, intent);
        settle();
        // The report of another student's record is refused with the server's text, and the screen
        // closes.
        assertEquals("没有这份练习记录", toast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void inClassQuizFromTheDiscoverEntryIsDoneAndReported() {
        FinishInClassActivity quizzes = fromDiscover("随堂测试", FinishInClassActivity.class);
        RecyclerView toDo = page(quizzes, FinishClassldFragment.class).findViewById(R.id.rv);
        // The to-do page lists only quizzes not yet done, so "有理数的运算 随堂测验" is absent.
        assertNotNull(findText(laidOut(toDo), "第二章 随堂测验"));
        assertNull(findText(toDo, "有理数的运算 随堂测验"));
        tapRow(toDo, "第一章 随堂测验", 0);
        Intent quizIntent = started(quizzes, QuestionListActivity.class);
        // Quizzes pass their id as "chapterId".
        assertEquals("e1", quizIntent.getStringExtra("chapterId"));

        QuestionListActivity quiz = start(QuestionListActivity.class, quizIntent);
        passTime(Duration.ofSeconds(2));
        assertEquals("1/3", text(quiz, R.id.tv_count));
        tapRow(question(quiz, 0).findViewById(R.id.rv_choose), "C. -2", R.id.ll);
        click(quiz.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1));
        DaTiKaActivity sheet = start(DaTiKaActivity.class, started(quiz, DaTiKaActivity.class));
        click(sheet.findViewById(R.id.tv_submit));
        // One of three is answered, so two are left unanswered.
        assertEquals("还有2题未作答", ((TextView) dialog().findViewById(R.id.dialog_content)).getText().toString());
        clickText(dialog().getWindow().getDecorView(), "确认");
        settle();

        Intent reportIntent = started(sheet, PracticeReportActivity.class);
        // A quiz report is opened with type "2", and its title becomes "测验报告".
        assertEquals("2", reportIntent.getStringExtra("type"));
        PracticeReportActivity report = start(PracticeReportActivity.class, reportIntent);
        settle();
        assertEquals("测验报告", text(report, com.cx.xxx.zdjyyyx.R.id.topbar_title));
        // Three questions at 5 points each make 15; the one right answer scores 5.
        assertEquals("5/15", text(report, R.id.tv_score));
        assertEquals("5.0", text(report, R.id.tv_pjf));
        tapRow(report.findViewById(R.id.rv_1), "1", 0);
        assertNotNull(findText(report.findViewById(R.id.rv_1), "5分"));
        JsonObject record = records().get(records().size() - 1).getAsJsonObject();
        assertEquals("e1", record.get("examinationId").getAsString());
        assertEquals("the quiz sends no sid: the subject of its questions", "2", record.get("subjectId").getAsString());

        quizzes = start(FinishInClassActivity.class);
        settle();
        click(quizzes.findViewById(R.id.tv_2));
        settle();
        View[] pages = new View[2];
        for (androidx.fragment.app.Fragment f : quizzes.getSupportFragmentManager().getFragments()) {
            // Each page is stored by its "type" argument minus one: "1" goes to pages[0] (to do)
            // and "2" to pages[1] (done).
            pages[Integer.parseInt(f.getArguments().getString("type")) - 1] = f.getView();
        }
        // Once handed in, the quiz leaves the to-do page and appears under done, where tapping it
        // opens the same report.
        assertNull(findText(laidOut(pages[0].findViewById(R.id.rv)), "第一章 随堂测验"));
        assertNotNull(findText(pages[0].findViewById(R.id.rv), "第二章 随堂测验"));
        tapRow(pages[1].findViewById(R.id.rv), "第一章 随堂测验", 0);
        assertEquals(reportIntent.getStringExtra("ewId"), started(quizzes, PracticeReportActivity.class).getStringExtra("ewId"));
    }

    private ZSCGDetailActivity challenge(String eid, String seconds) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZSCGDetailActivity.class);
        intent.putExtra("eid", eid);
        intent.putExtra("title", "知识闯关");
        // "finishTime" is the time limit in seconds, given as a string.
        intent.putExtra("finishTime", seconds);
        ZSCGDetailActivity detail = start(ZSCGDetailActivity.class, intent);
        // Two seconds let the questions load into the pager.
        passTime(Duration.ofSeconds(2));
        return detail;
    }

    private static String status(View list, String name) {
        // The name's parent is the row, which holds the status text.
        return text((View) findText(laidOut(list), name).getParent(), R.id.tv_status);
    }

    @Test
    public void knowledgeChallengePassedByItsScore() {
        ZhiShiChuanGuanActivity points = fromDiscover("知识闯关", ZhiShiChuanGuanActivity.class);
        RecyclerView list = points.findViewById(R.id.rv);
        // A challenge not yet tried shows "开始闯关".
        assertEquals("开始闯关", status(list, "有理数闯关"));
        tapRow(list, "有理数加法闯关", 0);
        ZSCGTestActivity closed = start(ZSCGTestActivity.class, started(points, ZSCGTestActivity.class));
        click(closed.findViewById(R.id.tv_start));
        // Starting a challenge outside its time window is refused with a toast.
        assertEquals("不在闯关时间内!", toast());
        tapRow(list, "有理数闯关", 0);
        ZSCGTestActivity open = start(ZSCGTestActivity.class, started(points, ZSCGTestActivity.class));
        assertEquals("答题时长：5分钟", text(open, R.id.tv_answer_time));
        click(open.findViewById(R.id.tv_start));
        // Starting the open challenge passes its eid and time limit on to the answering screen.
        Intent detailIntent = started(open, ZSCGDetailActivity.class);

        ZSCGDetailActivity detail = challenge(detailIntent.getStringExtra("eid"), detailIntent.getStringExtra("finishTime"));
        // The question type label also shows the points for each question.
        assertEquals("选择题(5分)", text(detail, R.id.tv_qustype));
        tapRow(question(detail, 0).findViewById(R.id.rv_choose), "C. -2", R.id.ll);
        tapRow(question(detail, 1).findViewById(R.id.rv_choose), "B. 正数都大于0", R.id.ll);
        tapRow(question(detail, 1).findViewById(R.id.rv_choose), "A. 0既不是正数也不是负数", R.id.ll);
        ((EditText) question(detail, 2).findViewById(R.id.et_answer)).setText("-3");
        // Confirming on the last question hands the challenge in and closes the screen.
        click(question(detail, 2).findViewById(R.id.tv_confirm));
        settle();
        assertTrue(detail.isFinishing());

        points = start(ZhiShiChuanGuanActivity.class);
        settle();
        // The score passes the challenge, and its status becomes "已通关".
        assertEquals("已通关", status(points.findViewById(R.id.rv), "有理数闯关"));
        click(points.findViewById(R.id.tv_kc));
        ((android.app.AlertDialog) dialog()).getListView().performItemClick(null, 1, 1);
        settle();
        assertNull(findText(laidOut(points.findViewById(R.id.rv)), "有理数加法闯关"));
        assertNotNull(findText(points.findViewById(R.id.rv), "有理数闯关"));
    }

    @Test
    public void theCountdownHandsInWhatIsAnswered() {
        ZSCGDetailActivity detail = challenge("cp2", "120");
        tapRow(question(detail, 0).findViewById(R.id.rv_choose), "A. 2", R.id.ll);
        // The whole 120-second limit running out hands the challenge in without a confirm.
        passTime(Duration.ofSeconds(120));
        assertEquals("闯关失败!", toast());
        assertTrue(detail.isFinishing());
        JsonObject record = records().get(records().size() - 1).getAsJsonObject();
        assertEquals("cp2", record.get("examinationId").getAsString());
        // Only what was answered counts: q5 "A" has isCheck "1", while the untouched q4 goes in
        // blank with isCheck "0".
        assertEquals("[{\"qId\":\"q5\",\"answer\":\"A\",\"isCheck\":\"1\",\"isCorrect\":\"0\",\"score\":0},"
                + "{\"qId\":\"q4\",\"answer\":\"\",\"isCheck\":\"0\",\"isCorrect\":\"0\",\"score\":0}]", record.get("answers").toString());
    }

    @Test
    public void leavingTheChallengeStopsItsCountdown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZSCGDetailActivity.class)
                .putExtra("eid", "cp2").putExtra("title", "知识闯关").putExtra("finishTime", "120");
        // The record count before starting lets the test check that nothing is handed in later.
        int before = records().size();
        ActivityController<ZSCGDetailActivity> screen = Robolectric.buildActivity(ZSCGDetailActivity.class, intent).setup();
        passTime(Duration.ofSeconds(2));
        screen.get().onBackPressed();
        // Going back and then destroying the screen must cancel its countdown.
        screen.pause().stop().destroy();
        passTime(Duration.ofSeconds(120));
        // With the screen gone, the full 120 seconds pass without a new record.
        assertEquals(before, records().size());
    }
}
