/*
 * Robolectric tests for the screens reached from the me page, run signed in against the test
 * server. They cover the help centre, my exams, the scan result, growth records (paging, opening,
 * sharing, deleting, and adding with a type, text and photos) and the pages of my collection.
 * Screens that return a result are started by hand, and their results are fed back with
 * receiveResult, so each side of an activity result is checked on its own. Server effects are
 * checked in the server's JSON, for example by counting the student's growth records.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.bean.me.GrowthRecordType;

import com.evtevik.feichangyunke.ui.activity.HelpCenterDetailActivity;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.me.AddCzjlActivity;
import com.evtevik.feichangyunke.ui.activity.me.BindKSActivity;
import com.evtevik.feichangyunke.ui.activity.me.ChangePwdActivity;
import com.evtevik.feichangyunke.ui.activity.me.CzjlDetailActivity;
import com.evtevik.feichangyunke.ui.activity.me.HelpCenterActivity;
import com.evtevik.feichangyunke.ui.activity.me.MyCZJLActivity;
import com.evtevik.feichangyunke.ui.activity.me.MyCollectActivity;
import com.evtevik.feichangyunke.ui.activity.me.MyKaoShiActivity;
import com.evtevik.feichangyunke.ui.activity.me.SuggestActivity;
import com.evtevik.feichangyunke.ui.activity.study.GetEditInfoActivity;
import com.evtevik.feichangyunke.ui.activity.study.KcJinPinTjActivity;
import com.evtevik.feichangyunke.ui.fragment.CollectFragment;
import com.evtevik.feichangyunke.ui.fragment.MeFragment;
import com.evtevik.feichangyunke.zxing.QRActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.client.android.Intents;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Help centre, my collection, growth records, scan and my exams, reached from the me page. */
public class MeTest extends AppTest {

    /** Each test starts from the seed's state, signed in. */
    @Before
    public void signedIn() throws Exception {
        signIn("13800000001", "123456");
    }

    /** The main screen showing the me page. */
    private MainActivity mePage() {
        // The me page is reached by tapping rl_me once the main screen's first load has settled.
        MainActivity main = start(MainActivity.class);
        settle();
        click(main.findViewById(R.id.rl_me));
        settle();
        return main;
    }

    @Test
    public void helpCentreShowsArticlesByTypeAndOpensOne() {
        MainActivity main = mePage();
        click(page(main, MeFragment.class).findViewById(R.id.ll_5));
        HelpCenterActivity help = follow(main, HelpCenterActivity.class);
        click(help.findViewById(R.id.topbar_right_iv1));
        assertEquals(SuggestActivity.class.getName(), nextStarted(help).getComponent().getClassName());
        RecyclerView list = help.findViewById(R.id.rv);
        assertNotNull(findText(list, "忘记密码怎么办"));
        Spinner types = help.findViewById(R.id.spinner_type);
        // There are two help types. Choosing the second and idling the main looper lets the
        // selection reload the list without the first type's article.
        assertEquals(2, types.getCount());
        types.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(findText(list, "忘记密码怎么办"));
        clickItem(list, "课程视频无法播放");
        HelpCenterDetailActivity article = follow(help, HelpCenterDetailActivity.class);
        assertEquals("课程视频无法播放", text(article, R.id.tv_title));
        // The article body goes into a WebView as data, so it is checked as the HTML string given
        // to loadDataWithBaseURL.
        assertEquals("<p>请检查网络连接，或退出后重新进入课程页面。</p>",
                shadowOf((WebView) article.findViewById(R.id.tv_body)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void myExamsConfirmOpensTheBindingScreen() {
        MyKaoShiActivity exams = start(MyKaoShiActivity.class);
        assertEquals("我的考试", text(exams, R.id.topbar_title));
        click(exams.findViewById(R.id.topbar_right_text));
        // The right text of my exams starts nothing; only tv_confirm leads to the binding screen.
        assertNull(nextStarted(exams));
        click(exams.findViewById(R.id.tv_confirm));
        BindKSActivity bind = follow(exams, BindKSActivity.class);
        assertEquals("绑定考试", text(bind, R.id.topbar_title));
    }

    @Test
    public void scanIconStartsTheCaptureAndShowsWhatItRead() {
        MainActivity main = mePage();
        click(page(main, MeFragment.class).findViewById(R.id.ivScan));
        Intent capture = nextStarted(main);
        assertEquals(QRActivity.class.getName(), capture.getComponent().getClassName());
        // The capture's result is fed back as RESULT_OK, with the scanned text under
        // Intents.Scan.RESULT.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "https://school.example/class/1001"));
        shadowOf(Looper.getMainLooper()).idle();
        // the utility's toast shows its text in a view of its own
        assertNotNull(findText(ShadowToast.getLatestToast().getView(), "扫描结果:https://school.example/class/1001"));
    }

    /** How many records student 501 has on the server. */
    private static int recordsOnServer() {
        int n = 0;
        for (JsonElement e : server.data().getAsJsonArray("growthRecords")) {
            // Records are counted by their student field, so other students' records do not count.
            if (e.getAsJsonObject().get("student").getAsString().equals("501")) n++;
        }
        return n;
    }

    @Test
    public void growthRecordsPageOpenShareAndDeleteAfterConfirming() {
        MainActivity main = mePage();
        click(page(main, MeFragment.class).findViewById(R.id.ll_1));
        MyCZJLActivity records = follow(main, MyCZJLActivity.class);
        RecyclerView list = laidOut(records.findViewById(R.id.rv), 800);
        View newest = findText(list, "物理实验报告得了优");
        assertNotNull(findText((View) newest.getParent(), "2024-10-20"));
        assertNotNull(findText((View) newest.getParent(), "星期日"));
        assertNotNull(findText((View) newest.getParent(), "学习"));
        RecyclerView.Adapter<?> rows = list.getAdapter();
        // 10 + 2 is the first page of ten records plus two rows the list adds; the next page
        // brings the eleventh record.
        assertEquals(10 + 2, rows.getItemCount());
        list.scrollBy(0, 100000);
        settle();
        assertEquals(11 + 2, rows.getItemCount());

        // The list is scrolled back to the top so the newest record's row is laid out again before
        // it is clicked.
        list.scrollToPosition(0);
        clickItem(list, "物理实验报告得了优");
        settle();
        Intent opened = nextStarted(records);
        assertEquals("81", opened.getStringExtra("sgrId"));
        assertEquals("1", opened.getStringExtra("sgrCheck"));
        // The detail URL carries the token, the record id and the IDS value.
        assertEquals("https://api.school-portal.example/bsyx/statics/html/czxq.html?token=" + MyApplication.TOKEN + "&sgrId=81&ids=1001",
                opened.getStringExtra("BUNDLE_KEY_URL"));
        CzjlDetailActivity detail = start(CzjlDetailActivity.class, opened);
        // the share icon is hidden by the screen; its click still asks the server what to share
        click(detail.findViewById(R.id.topbar_right_iv1));
        settle();
        // The share goes out as a chooser, and the wrapped intent under EXTRA_INTENT holds the
        // subject.
        Intent share = nextStarted(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("张三的成长记录", share.getStringExtra(Intent.EXTRA_SUBJECT));

        // Delete asks for confirmation first; the server then drops one record, from eleven to
        // ten, and the detail screen sets RESULT_OK.
        click(detail.findViewById(R.id.topbar_right_iv2));
        click(findText(dialog().getWindow().getDecorView(), "确认"));
        settle();
        assertEquals(10, recordsOnServer());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Feeding RESULT_OK back to the list reloads it, back to 10 + 2 rows and without the
        // deleted record.
        shadowOf(records).receiveResult(opened, Activity.RESULT_OK, null);
        settle();
        assertEquals(10 + 2, rows.getItemCount());
        assertNull(findText(laidOut(list, 800), "物理实验报告得了优"));
    }

    @Test
    public void addIconSavesARecordWithTypeTextAndPhoto() throws Exception {
        MyCZJLActivity records = start(MyCZJLActivity.class);
        settle();
        click(records.findViewById(R.id.topbar_right_iv1));
        Intent adding = nextStarted(records);
        AddCzjlActivity add = start(AddCzjlActivity.class, adding);

        click(add.findViewById(R.id.ll_type));
        Intent picking = nextStarted(add);
        // The type picker is a class nested in ChangePwdActivity, and its result is handed back to
        // the add screen by hand.
        ChangePwdActivity.GrowthRecordTypeActivity types = start(ChangePwdActivity.GrowthRecordTypeActivity.class, picking);
        clickItem(types.findViewById(R.id.recyclerView), "运动");
        click(types.findViewById(R.id.topbar_right_text));
        shadowOf(add).receiveResult(picking, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("运动", text(add, R.id.tv_type));
        ((TextView) add.findViewById(R.id.et_content)).setText("学会了游泳");

        // Both permissions are granted first, so that the photo tap goes on to start the picker,
        // which nextStarted then returns.
        shadowOf(add.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        RecyclerView photos = laidOut(add.findViewById(R.id.rv_img), 800);
        // The first tile of rv_img adds photos; the picker's result lists the chosen file paths
        // under select_result.
        click(photos.getChildAt(0).findViewById(R.id.iv_img));
        Intent picker = nextStarted(add);
        File photo = File.createTempFile("swim", ".png");
        ArrayList<String> chosen = new ArrayList<>(Collections.singletonList(photo.getPath()));
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        settle();
        click(add.findViewById(R.id.topbar_right_text));
        settle();

        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonArray all = server.data().getAsJsonArray("growthRecords");
        JsonObject saved = all.get(all.size() - 1).getAsJsonObject();
        // 运动 is saved as type 3, and the photo is saved under the path the server gave its upload.
        assertEquals(3, saved.get("sgrType").getAsInt());
        assertEquals("/files/upload-1.png", saved.getAsJsonArray("urlList").get(0).getAsString());
        shadowOf(records).receiveResult(adding, Activity.RESULT_OK, null);
        settle();
        assertNotNull(findText(laidOut(records.findViewById(R.id.rv), 800), "学会了游泳"));
    }

    @Test
    public void addingNeedsATypeTextAndUploadedPhotos() throws Exception {
        AddCzjlActivity add = start(AddCzjlActivity.class);
        click(add.findViewById(R.id.ll_type));
        Intent picking = nextStarted(add);
        ChangePwdActivity.GrowthRecordTypeActivity types = start(ChangePwdActivity.GrowthRecordTypeActivity.class, picking);
        // Confirming with no type chosen shows a toast and keeps the picker open.
        click(types.findViewById(R.id.topbar_right_text));
        assertEquals("请选择记录类型", toast());
        assertEquals(false, types.isFinishing());

        click(add.findViewById(R.id.topbar_right_text));
        assertEquals("请选择记录类型", toast());
        // A type is handed back directly as a GrowthRecordType, without the picker screen.
        Intent chosen = new Intent().putExtra(ChangePwdActivity.GrowthRecordTypeActivity.GROWTH_RECORD_TYPE,
                new GrowthRecordType("学习", 1, true));
        shadowOf(add).receiveResult(picking, Activity.RESULT_OK, chosen);
        click(add.findViewById(R.id.topbar_right_text));
        assertEquals("请输入记录内容", toast());

        ((TextView) add.findViewById(R.id.et_content)).setText("读完一本书");
        shadowOf(add.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        click(((RecyclerView) laidOut(add.findViewById(R.id.rv_img), 800)).getChildAt(0).findViewById(R.id.iv_img));
        ArrayList<String> photo = new ArrayList<>(Collections.singletonList(File.createTempFile("book", ".png").getPath()));
        shadowOf(add).receiveResult(nextStarted(add), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", photo));
        click(add.findViewById(R.id.topbar_right_text));
        // Saving while the photo is still uploading shows this toast; once the upload answers, the
        // record is saved anyway, making eleven.
        assertEquals("图片上传中,请稍后", toast());
        settle();
        assertEquals(11, recordsOnServer());
    }

    @Test
    public void aPhotoDeletedBeforeItsUploadAnswersIsLeftOut() throws Exception {
        AddCzjlActivity add = start(AddCzjlActivity.class);
        click(add.findViewById(R.id.ll_type));
        shadowOf(add).receiveResult(nextStarted(add), Activity.RESULT_OK, new Intent().putExtra(
                ChangePwdActivity.GrowthRecordTypeActivity.GROWTH_RECORD_TYPE, new GrowthRecordType("学习", 1, true)));
        ((TextView) add.findViewById(R.id.et_content)).setText("读完两本书");
        shadowOf(add.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        RecyclerView photos = laidOut(add.findViewById(R.id.rv_img), 800);
        click(photos.getChildAt(0).findViewById(R.id.iv_img));
        ArrayList<String> two = new ArrayList<>(List.of(File.createTempFile("one", ".png").getPath(),
                File.createTempFile("two", ".png").getPath()));
        shadowOf(add).receiveResult(nextStarted(add), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", two));
        // The first of the two photos is deleted before the uploads answer, so the saved record
        // holds a single URL.
        click(laidOut(photos, 800).getChildAt(0).findViewById(R.id.iv_del));
        settle();
        click(add.findViewById(R.id.topbar_right_text));
        settle();
        JsonArray all = server.data().getAsJsonArray("growthRecords");
        assertEquals(1, all.get(all.size() - 1).getAsJsonObject().getAsJsonArray("urlList").size());
    }

    @Test
    public void aRecordGoneFromTheServerDoesNotOpenAndAnUncheckedOneIsNotShared() {
        MyCZJLActivity records = start(MyCZJLActivity.class);
        settle();
        // The entry at index 10, which this test expects to be 物理实验报告得了优, is removed after the
        // list has loaded, so the tap finds it gone and opens nothing.
        server.data().getAsJsonArray("growthRecords").remove(10);
        clickItem(records.findViewById(R.id.rv), "物理实验报告得了优");
        settle();
        assertEquals("记录不存在", toast());
        assertNull(nextStarted(records));

        // Record 78 with sgrCheck "0" has not passed its check, so sharing is refused with a
        // toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CzjlDetailActivity.class).putExtra("sgrId", "78").putExtra("sgrCheck", "0");
        CzjlDetailActivity detail = start(CzjlDetailActivity.class, intent);
        click(detail.findViewById(R.id.topbar_right_iv1));
        settle();
        assertEquals("记录审核通过后才能分享", toast());
        assertNull(nextStarted(detail));
    }

    @Test
    public void aDeletionTheServerRefusesClosesItsLoadingDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CzjlDetailActivity.class).putExtra("sgrId", "78").putExtra("sgrCheck", "0");
        CzjlDetailActivity detail = start(CzjlDetailActivity.class, intent);
        // The token is replaced after the screen opens, so only the delete is refused, and its
        // loading dialog must still close.
        MyApplication.TOKEN = "expired";
        click(detail.findViewById(R.id.topbar_right_iv2));
        click(findText(dialog().getWindow().getDecorView(), "确认"));
        settle();
        assertEquals("登录已失效，请重新登录", toast());
        assertNull(dialog());
    }

    private static boolean collects(String ecId) {
        for (JsonElement e : server.data().getAsJsonArray("excellentCourses")) {
            JsonObject course = e.getAsJsonObject();
            // Tells whether the student is among the course's collectors; an unknown ecId fails
            // the test.
            if (course.get("ecId").getAsString().equals(ecId)) return course.getAsJsonArray("collectors").contains(new JsonPrimitive("501"));
        }
        throw new AssertionError("no course " + ecId);
    }

    @Test
    public void myCollectionListsSearchesOpensAndLosesWhatIsUncollected() {
        MainActivity main = mePage();
        click(page(main, MeFragment.class).findViewById(R.id.ll_2));
        Intent opened = nextStarted(main);
        // The screen is built through a controller so the test can pause and resume it later.
        // try-with-resources closes the controller at the end.
        try (ActivityController<MyCollectActivity> screen = Robolectric.buildActivity(MyCollectActivity.class, opened).setup()) {
            MyCollectActivity collect = screen.get();
            settle();
            RecyclerView courses = laidOut(page(collect, CollectFragment.class).findViewById(R.id.rv), 800);
            assertNotNull(findText(courses, "一般现在时"));
            assertNotNull(findText(courses, "数学  李老师"));

            click(collect.findViewById(R.id.topbar_right_iv1));
            Intent searching = nextStarted(collect);
            GetEditInfoActivity search = start(GetEditInfoActivity.class, searching);
            ((TextView) search.findViewById(R.id.et_info)).setText("方程");
            click(search.findViewById(R.id.topbar_right_text));
            // The search text comes back as an activity result, and filtering on 方程 drops 一般现在时.
            shadowOf(collect).receiveResult(searching, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
            settle();
            assertNull(findText(laidOut(courses, 800), "一般现在时"));

            clickItem(courses, "二元一次方程组");
            KcJinPinTjActivity course = follow(collect, KcJinPinTjActivity.class);
            click(course.findViewById(R.id.cb_collect));
            settle();
            assertEquals(false, collects("34"));
            // After the course is uncollected on its own screen, pausing and resuming the
            // collection reloads it without that course, and with nothing left the empty view
            // shows.
            screen.pause().resume();
            settle();
            assertNull(findText(laidOut(courses, 800), "二元一次方程组"));
            assertEquals(View.VISIBLE, page(collect, CollectFragment.class).findViewById(R.id.tv_empty).getVisibility());
        }
    }

    /** Recommendations and courses on the server, as their screens keep them (seed keys assumed: recommends, bizCourses). */
    private static void collected(String key, String idKey, String id, String title, String type) {
        JsonObject item = new JsonObject();
        item.addProperty(idKey, id);
        item.addProperty(key.equals("recommends") ? "recommendTitle" : "courseTitle", title);
        item.addProperty("type", type);
        item.add("collectors", new JsonArray());
        item.getAsJsonArray("collectors").add("501");
        // The array is created when the data lacks the key, so the item is always added.
        if (!server.data().has(key)) server.data().add(key, new JsonArray());
        server.data().getAsJsonArray(key).add(item);
    }

    @Test
    public void otherCollectionPagesOpenTheirScreens() {
        collected("recommends", "recommendId", "51", "拼音入门", "1");
        collected("recommends", "recommendId", "52", "名著导读", "0");
        collected("lessons", "courseId", "53", "分数的加减", "");
        MyCollectActivity collect = start(MyCollectActivity.class);
        settle();
        // Pages come in fragment manager order: tab i shows pages.get(i + 1), and index 0 is left
        // out of this loop.
        List<Fragment> pages = collect.getSupportFragmentManager().getFragments();
        String[][] expected = {{"拼音入门", "recommendId", "51"}, {"名著导读", "recommendId", "52"}, {"分数的加减", "courseId", "53"}};
        int[] tabs = {R.id.tv_2, R.id.tv_3, R.id.tv_4};
        for (int i = 0; i < expected.length; i++) {
            click(collect.findViewById(tabs[i]));
            settle();
            RecyclerView list = laidOut(pages.get(i + 1).getView().findViewById(R.id.rv), 800);
            assertEquals(1, list.getAdapter().getItemCount());
            clickItem(list, expected[i][0]);
            // Each tapped item starts a screen with its id under the key its kind uses,
            // recommendId for recommendations and courseId for lessons.
            assertEquals(expected[i][2], nextStarted(collect).getStringExtra(expected[i][1]));
        }
    }
}
