/*
 * Tests the homework and practice screens as signed-in student 501, each test starting from the
 * seeded server data. Screens are started directly or followed from the intents the app starts,
 * and settle answers their requests. Results are checked on screen and in the server's works,
 * uploads and contentReports. Helpers pick a day in the date dialog, hand in generated photos
 * through the image selector's result, and read a row's background colour.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.home.PracticeReportActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.activity.study.DaTiKaActivity;
import com.evtevik.feichangyunke.ui.activity.study.HistoryWorkActivity;
import com.evtevik.feichangyunke.ui.activity.study.KcDetailActivity;
import com.evtevik.feichangyunke.ui.activity.study.MyKBActivity;
import com.evtevik.feichangyunke.ui.activity.study.MyZYActivity;
import com.evtevik.feichangyunke.ui.activity.study.WorkDetail2Activity;
import com.evtevik.feichangyunke.ui.activity.study.WorkDetailActivity;
import com.evtevik.feichangyunke.ui.fragment.StudyZYFragment;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonObject;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.evtevik.feichangyunke.ui.activity.me.SubmitWorkActivity;
import com.evtevik.feichangyunke.ui.activity.study.ReportActivity;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import javax.imageio.ImageIO;

/** My lessons and practice by day, the homework lists, offline work handed in with photos, reporting. */
public class HomeworkTest extends AppTest {

    @Before
    public void signedIn() throws Exception {
        signIn("13800000001", "123456");
        // Storage and camera permissions are granted up front, so the download and photo steps run
        // without prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** The rows that list shows: a pull-to-refresh list has a header and a footer beside them. */
    private static int rows(View list) {
        // An LRecyclerView adds a refresh header and a load-more footer, so 2 is taken off; e.g. 4
        // items mean 2 rows. A plain RecyclerView counts as is.
        return ((RecyclerView) list).getAdapter().getItemCount() - (list instanceof LRecyclerView ? 2 : 0);
    }

    private static int rows(Activity activity) {
        return rows(activity.findViewById(R.id.rv));
    }

    /** Picks the day in the date dialog that shows, as a user does, and answers its requests. */
    private static void pickDay(int year, int month, int day) {
        // Throws ClassCastException if the showing dialog is not a date picker, and
        // NullPointerException if no dialog shows.
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // month is 1-based here, while DatePicker counts from 0, so October is passed to it as 9.
        picker.updateDate(year, month - 1, day);
        // The positive button is clicked as a user would, so the dialog's own date callback runs.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void myPracticeFromTheDiscoverEntryShowsTheDaysWorksAndOpensThem() {
        MainActivity main = start(MainActivity.class);
        settle();
        // The discover grid's 我的练习 entry starts MyKBActivity, and the screen is built from that
        // intent.
        clickItem(main.findViewById(R.id.rv_dicover), "我的练习");
        MyKBActivity day = start(MyKBActivity.class, started(main, MyKBActivity.class));
        settle();
        assertEquals("我的练习", text(day, com.cx.xxx.zdjyyyx.R.id.topbar_title));
        // The day shown at start has no works in the server's data, so the empty text shows.
        assertEquals(View.VISIBLE, day.findViewById(R.id.tv_empty).getVisibility());

        click(day.findViewById(R.id.tv_date));
        pickDay(2024, 10, 21);
        // The chosen day is shown as yyyy-MM-dd, and the list reloads with that day's two works.
        assertEquals("2024-10-21", text(day, R.id.tv_date));
        assertEquals(2, rows(day));
        assertEquals(View.GONE, day.findViewById(R.id.tv_empty).getVisibility());

        RecyclerView list = day.findViewById(R.id.rv);
        clickItem(list, "有理数运算练习");
        // An online practice opens its report by ewId. An offline work opens WorkDetailActivity
        // with its examinationId and isFinish 0, as it is still to do.
        assertEquals("ew5", started(day, PracticeReportActivity.class).getStringExtra("ewId"));
        clickItem(list, "朗读课文并拍照上传");
        Intent work = started(day, WorkDetailActivity.class);
        assertEquals("702", work.getStringExtra("examinationId"));
        assertEquals("0", work.getStringExtra("isFinish"));

        // tv_next moves one day ahead and reloads; 2024-10-21 becomes 2024-10-22.
        click(day.findViewById(R.id.tv_next));
        settle();
        assertEquals("2024-10-22", text(day, R.id.tv_date));
        // 去完成 on an online work opens its questions, with the work as chapterId and type 2.
        clickText(list, "去完成");
        Intent online = started(day, QuestionListActivity.class);
        assertEquals("703", online.getStringExtra("chapterId"));
        assertEquals("2", online.getStringExtra("type"));
        click(day.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        started(day, HistoryWorkActivity.class);
    }

    @Test
    public void myTimetableShowsTheDaysLessonsAndOpensThem() {
        // With type 1 the same screen lists the day's lessons, and a lesson row leads to the
        // course detail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyKBActivity.class).putExtra("type", "1");
        MyKBActivity day = start(MyKBActivity.class, intent);
        settle();
        click(day.findViewById(R.id.tv_date));
        pickDay(2024, 10, 21);
        assertEquals(2, rows(day));
        clickItem(day.findViewById(R.id.rv), "数学  一元一次方程");
        assertEquals("一元一次方程", text(follow(day, KcDetailActivity.class), R.id.tv_title));
    }

    /** Adds count photos of a camera's size (compressed before they are sent) with the photo picker, and confirms. */
    private static void handIn(SubmitWorkActivity submit, int count) throws Exception {
        // The first item of the photo grid is the add item; clicking it starts the image selector
        // for a result.
        clickItemAt(submit.findViewById(R.id.recyclerView), 0);
        Intent picker = shadowOf(submit).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("work", ".jpg");
            // Random-noise pixels at 2000×1500 compress poorly as JPEG, so each file is large like
            // a camera photo. Seeding with i makes the files the same on every run.
            BufferedImage photo = new BufferedImage(2000, 1500, BufferedImage.TYPE_INT_RGB);
            Random noise = new Random(i);
            for (int y = 0; y < 1500; y++) for (int x = 0; x < 2000; x++) photo.setRGB(x, y, noise.nextInt());
            ImageIO.write(photo, "jpg", file);
            photos.add(file.getPath());
        }
        // Returns the chosen paths under the image selector's SELECT_RESULT key, as the selector
        // itself does.
        shadowOf(submit).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, photos));
        // The grid shows the photos plus its add item; e.g. 2 photos give 3 items.
        assertEquals(count + 1, ((RecyclerView) submit.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(submit.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
    }

    private static void clickItemAt(RecyclerView list, int position) {
        // The list is laid out first so the child at position is attached, then its iv_img is
        // clicked; only attached children can be reached.
        click(((RecyclerView) laidOut(list)).getChildAt(position).findViewById(R.id.iv_img));
    }

    private static int colour(View list, String text) {
        // Reads the background colour of the view showing text; throws if that background is not a
        // ColorDrawable.
        return ((ColorDrawable) findText(laidOut(list), text).getBackground()).getColor();
    }

    private static JsonObject done(String examinationId) {
        for (com.google.gson.JsonElement e : server.data().getAsJsonArray("works")) {
            JsonObject work = e.getAsJsonObject();
            // Returns student 501's entry under done for the work, which holds what was handed in;
            // null if no work has that id.
            if (work.get("examinationId").getAsString().equals(examinationId)) return work.getAsJsonObject("done").getAsJsonObject("501");
        }
        return null;
    }

    @Test
    public void offlineWorkShowsItsContentAndIsHandedInWithPhotos() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class)
                .putExtra("examinationId", "702").putExtra("isFinish", "0");
        WorkDetailActivity detail = start(WorkDetailActivity.class, intent);
        settle();
        assertEquals("朗读课文并拍照上传", text(detail, R.id.tv_title));
        assertEquals("周老师", text(detail, R.id.tv_time));
        assertEquals("语文", text(detail, R.id.tv_tag));
        assertEquals("待完成", text(detail, R.id.tv_status));
        assertEquals("有效期：2024-10-21  09:00-10-24 20:00", text(detail, R.id.tv_stime));
        assertEquals("读书笔记模板.pdf", text(detail, R.id.tvFileName));
        RecyclerView images = detail.findViewById(R.id.rv);
        assertEquals(2, images.getAdapter().getItemCount());
        clickItemAt(images, 1);
        Intent preview = started(detail, BGAPhotoPickerPreviewActivity.class);
        // The preview receives every image url and the tapped index; the second image gives
        // position 1.
        assertEquals(server.url() + "/files/work-702-2.png", preview.getStringArrayListExtra("EXTRA_PREVIEW_PHOTOS").get(1));
        assertEquals(1, preview.getIntExtra("EXTRA_CURRENT_POSITION", 0));

        click(detail.findViewById(R.id.tv_download));
        settle();
        // Downloads go to a folder under external storage, and the toast names the full path.
        File file = new File(Environment.getExternalStorageDirectory() + "/示例学堂/读书笔记模板.pdf");
        assertEquals("下载在" + file.getPath(), toast());
        click(detail.findViewById(R.id.tv_see));
        // tv_see reports that it cannot preview the file and names the downloaded copy.
        assertEquals("无法预览，已下载" + file.getPath(), toast());
        click(detail.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        started(detail, ReportActivity.class);

        click(detail.findViewById(R.id.tv_confirm));
        // The submit screen is started for a result, so its answer can be passed back below.
        Intent submitIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        SubmitWorkActivity submit = start(SubmitWorkActivity.class, submitIntent);
        handIn(submit, 2);
        // waitUntil keeps idling the looper until the screen finishes after its uploads.
        waitUntil(submit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());
        // Each photo becomes one uploaded file, and the urls are stored comma-joined in upload
        // order.
        assertEquals(server.url() + "/files/upload-1.png," + server.url() + "/files/upload-2.png",
                done("702").get("urls").getAsString());

        // The submit screen's result is passed back by hand, because the two controllers are not
        // linked.
        shadowOf(detail).receiveResult(submitIntent, Activity.RESULT_OK, shadowOf(submit).getResultIntent());
        settle();
        assertEquals("已完成", text(detail, R.id.tv_status));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_confirm).getVisibility());
        // detail passes the result on to the screen that started it, with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void historyFiltersTheWorksByStateSubjectAndDay() {
        HistoryWorkActivity history = start(HistoryWorkActivity.class);
        settle();
        // With no filter, all 4 works show.
        assertEquals(4, rows(history));
        click(history.findViewById(R.id.tv_kc));
        // Item 1 of the state dialog is 已完成. Item 2 is picked later, and item 0 returns to every
        // state.
        shadowOf((AlertDialog) dialog()).clickOnItem(1);
        settle();
        assertEquals("已完成", text(history, R.id.tv_kc));
        assertEquals(2, rows(history));

        click(history.findViewById(R.id.tv_xk));
        clickText(laidOut(dialog().findViewById(R.id.dialog_list)), "英语");
        clickText(dialog().getWindow().getDecorView(), "确定");
        settle();
        assertEquals("英语", text(history, R.id.tv_xk));
        // Filters combine: no work is both 已完成 and 英语, so the empty view shows.
        assertEquals(0, rows(history));
        assertEquals(View.VISIBLE, history.findViewById(R.id.ll_empty).getVisibility());
        click(history.findViewById(R.id.tv_kc));
        shadowOf((AlertDialog) dialog()).clickOnItem(2);
        settle();
        assertEquals(1, rows(history));
        assertEquals(View.GONE, history.findViewById(R.id.ll_empty).getVisibility());

        // Tapping 英语 again unselects it, and state item 0 goes back to every state, so only the
        // day filter applies below.
        click(history.findViewById(R.id.tv_xk));
        clickText(laidOut(dialog().findViewById(R.id.dialog_list)), "英语");
        clickText(dialog().getWindow().getDecorView(), "确定");
        click(history.findViewById(R.id.tv_kc));
        shadowOf((AlertDialog) dialog()).clickOnItem(0);
        settle();
        click(history.findViewById(R.id.tv_sj));
        pickDay(2024, 10, 21);
        assertEquals("2024-10-21", text(history, R.id.tv_sj));
        assertEquals(2, rows(history));
        clickText(history.findViewById(R.id.rv), "去完成");
        assertEquals("702", started(history, WorkDetailActivity.class).getStringExtra("examinationId"));
        click(history.findViewById(R.id.tv_sj));
        // Cancelling the date dialog clears the day filter; the label reads 时间 again and all 4
        // works return.
        dialog().cancel();
        settle();
        assertEquals("时间", text(history, R.id.tv_sj));
        assertEquals(4, rows(history));
    }

    @Test
    public void myPracticePageListsTheWorksToDoAndAnOnlineOneIsDoneAndReported() {
        MyZYActivity practice = start(MyZYActivity.class);
        settle();
        // The list lives in this screen's StudyZYFragment page and is found through the fragment
        // manager.
        RecyclerView list = page(practice, StudyZYFragment.class).findViewById(R.id.rv);
        assertEquals(2, rows(list));
        clickItem(list, "朗读课文并拍照上传");
        Intent offline = started(practice, WorkDetailActivity.class);
        assertEquals("702", offline.getStringExtra("examinationId"));
        click(practice.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        started(practice, HistoryWorkActivity.class);

        clickText(list, "去完成");
        QuestionListActivity online = follow(practice, QuestionListActivity.class);
        // Two seconds of looper time let the question screen's delayed work run before it is
        // checked.
        passTime(java.time.Duration.ofSeconds(2));
        assertEquals("703", online.getIntent().getStringExtra("chapterId"));
        assertEquals("1/1", text(online, R.id.tv_count));
        ((EditText) online.findViewById(R.id.et_answer)).setText("goes");
        // The top-bar icon opens the answer sheet; submitting there asks for confirmation in a
        // dialog.
        click(online.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1));
        DaTiKaActivity sheet = start(DaTiKaActivity.class, started(online, DaTiKaActivity.class));
        click(sheet.findViewById(R.id.tv_submit));
        clickText(dialog().getWindow().getDecorView(), "确认");
        settle();
        PracticeReportActivity report = follow(sheet, PracticeReportActivity.class);
        // The correct answer gives the full score, 5 of 5.
        assertEquals("5/5", text(report, R.id.tv_score));

        // A fresh screen reloads: the finished online work has left the to-do list, and history
        // opens its report with the same ewId.
        practice = start(MyZYActivity.class);
        settle();
        assertEquals(1, rows(page(practice, StudyZYFragment.class).findViewById(R.id.rv)));
        HistoryWorkActivity history = start(HistoryWorkActivity.class);
        settle();
        clickItem(history.findViewById(R.id.rv), "单词听写");
        assertEquals(report.getIntent().getStringExtra("ewId"), started(history, PracticeReportActivity.class).getStringExtra("ewId"));
    }

    @Test
    public void anEmptyToDoListShowsItsRetryText() {
        com.google.gson.JsonArray works = server.data().getAsJsonArray("works");
        // works is swapped for an empty array to get the empty page; the original array is put
        // back before the retry tap.
        server.data().add("works", new com.google.gson.JsonArray());
        MyZYActivity practice = start(MyZYActivity.class);
        settle();
        View page = page(practice, StudyZYFragment.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_empty).getVisibility());
        server.data().add("works", works);
        // Tapping the empty text reloads the list, which now finds the two works.
        click(page.findViewById(R.id.tv_empty));
        settle();
        assertEquals(View.GONE, page.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(2, rows(page.findViewById(R.id.rv)));
    }

    @Test
    public void anExpiredSessionShowsTheServersMessage() {
        // The server does not accept this token; both screens fall back to their empty views, and
        // the day screen toasts the server's message.
        MyApplication.TOKEN = "expired";
        MyKBActivity day = start(MyKBActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyKBActivity.class).putExtra("type", "2"));
        settle();
        assertEquals("登录已失效，请重新登录", toast());
        assertEquals(View.VISIBLE, day.findViewById(R.id.tv_empty).getVisibility());
        MyZYActivity practice = start(MyZYActivity.class);
        settle();
        assertEquals(View.VISIBLE, page(practice, StudyZYFragment.class).findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void workDetail2TakesThePicturesHandedIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkDetail2Activity.class)
                .putExtra("BUNDLE_KEY_URL", server.url() + "/pages/work-702.html").putExtra("BUNDLE_KEY_TITLE", "练习")
                .putExtra("isFinish", "0").putExtra("examinationId", "702");
        WorkDetail2Activity page = start(WorkDetail2Activity.class, intent);
        // WorkDetail2Activity shows a page by url and title, and its confirm button starts the
        // same submit screen.
        click(page.findViewById(R.id.tv_confirm));
        Intent submitIntent = shadowOf(page).getNextStartedActivityForResult().intent;
        SubmitWorkActivity submit = start(SubmitWorkActivity.class, submitIntent);
        handIn(submit, 1);
        waitUntil(submit::isFinishing);
        assertEquals(server.url() + "/files/upload-1.png", done("702").get("urls").getAsString());

        shadowOf(page).receiveResult(submitIntent, Activity.RESULT_OK, shadowOf(submit).getResultIntent());
        // After the result comes back, the confirm button hides and the screen passes RESULT_OK
        // on.
        assertEquals(View.GONE, page.findViewById(R.id.tv_confirm).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void submittingNoPhotoSendsNothingAndARefusedSubmitStays() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitWorkActivity.class).putExtra("examinationId", "701");
        SubmitWorkActivity submit = start(SubmitWorkActivity.class, intent);
        // With no photo chosen, submitting uploads nothing and the screen stays open.
        click(submit.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        settle();
        assertEquals(0, server.data().getAsJsonArray("uploads").size());
        assertFalse(submit.isFinishing());

        handIn(submit, 1);
        // The server refuses work 701 after the upload, so the file is stored but the screen stays
        // open with the server's message.
        waitUntil(() -> "作业不存在".equals(toast()));
        assertEquals(1, server.data().getAsJsonArray("uploads").size());
        assertFalse(submit.isFinishing());
    }

    @Test
    public void aReportIsSentWithTheChosenReasonAndNote() {
        ReportActivity report = start(ReportActivity.class);
        RecyclerView reasons = report.findViewById(R.id.rv);
        // At start the first reason is selected and drawn in 0xFF822887; the others use
        // 0xFFF2F2F2.
        assertEquals(0xFF822887, colour(reasons, "内容错误"));
        clickText(reasons, "广告营销");
        assertEquals(0xFF822887, colour(reasons, "广告营销"));
        assertEquals(0xFFF2F2F2, colour(reasons, "内容错误"));
        EditText note = report.findViewById(R.id.et_info);
        note.setText("视频里有广告");
        assertEquals("6/300", text(report, R.id.tv_count));
        // 301 characters are cut to the 300 limit, so the counter stops at 300/300.
        note.setText(new String(new char[301]).replace('\0', '字'));
        assertEquals("300/300", text(report, R.id.tv_count));
        note.setText("视频里有广告");
        click(report.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        settle();
        // Closing the confirmation dialog finishes the screen.
        clickText(dialog().getWindow().getDecorView(), "知道啦");
        assertTrue(report.isFinishing());
        // The seed's contentReports has no entry before this, so index 0 is this report.
        JsonObject sent = server.data().getAsJsonArray("contentReports").get(0).getAsJsonObject();
        assertEquals("广告营销", sent.get("type").getAsString());
        assertEquals("视频里有广告", sent.get("content").getAsString());
    }

    @Test
    public void aReportWithNoReasonChosenTakesTheFirst() {
        ReportActivity report = start(ReportActivity.class);
        click(report.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        settle();
        JsonObject sent = server.data().getAsJsonArray("contentReports").get(0).getAsJsonObject();
        assertEquals("内容错误", sent.get("type").getAsString());
        // With no note entered, content is sent as an empty string.
        assertEquals("", sent.get("content").getAsString());
    }
}
