package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evtevik.feichangyunke.ui.activity.LoginActivity;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.me.AboutActivity;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.evtevik.feichangyunke.ui.activity.me.FaceActivity;
import com.evtevik.feichangyunke.ui.activity.me.ParentInfoActivity;
import com.evtevik.feichangyunke.ui.activity.me.PersonInfoActivity;
import com.evtevik.feichangyunke.ui.activity.me.SetActivity;
import com.evtevik.feichangyunke.ui.activity.me.SuggestActivity;
import com.evtevik.feichangyunke.ui.activity.me.UpdateInfoActivity;
import com.evtevik.feichangyunke.ui.activity.me.ZhanghuAnQuanctivity;
import com.evtevik.feichangyunke.ui.fragment.MeFragment;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Issue 8, jobs 1-4: personal details, face photos, settings, account security. */
public class StudentTest extends AppTest {

    private static JsonObject student(String id) {
        return server.data().getAsJsonArray("students").get(id.equals("501") ? 0 : 1).getAsJsonObject();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Starts the screen that activity started last, as the system would. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T follow(Activity activity, Class<T> type) throws Exception {
        Intent intent = nextStarted(activity);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = start(type, intent);
        settle();
        return next;
    }

    @Test
    public void personalDetailsShowAndEditOneField() throws Exception {
        signIn("13800000001", "123456");
        MainActivity main = start(MainActivity.class);
        settle();
        click(main.findViewById(R.id.rl_me));
        settle();
        click(page(main, MeFragment.class).findViewById(R.id.ll_info));
        PersonInfoActivity info = follow(main, PersonInfoActivity.class);
        assertEquals("zhangsan", text(info, R.id.tv_name));
        assertEquals("13800000001", text(info, R.id.tv_tel));
        assertEquals("数学", text(info, R.id.tv_paxk));
        assertEquals("初中", text(info, R.id.tv_xj_xueduan));
        assertEquals("实验中学", text(info, R.id.tv_xj_school));
        assertEquals("北京市海淀区学院路1号", text(info, R.id.tv_xj_address));

        click(info.findViewById(R.id.info_25));
        UpdateInfoActivity edit = follow(info, UpdateInfoActivity.class);
        type(edit, R.id.et_info, "小张");
        click(edit.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        settle();
        assertTrue(edit.isFinishing());
        assertEquals("小张", org.robolectric.Shadows.shadowOf(edit).getResultIntent().getStringExtra("nickname"));
        assertEquals("小张", student("501").get("studentNickname").getAsString());
    }

    @Test
    public void parentDetailsEditByListAndPhotoUploads() throws Exception {
        signIn("13800000001", "123456");
        PersonInfoActivity info = start(PersonInfoActivity.class);
        settle();
        click(info.findViewById(R.id.fm_info_2));
        ParentInfoActivity parents = follow(info, ParentInfoActivity.class);
        assertEquals("张建国", text(parents, R.id.tv_f_name));
        assertEquals("13700000002", text(parents, R.id.tv_m_tel));
        click(parents.findViewById(R.id.info_10));
        UpdateInfoActivity edit = follow(parents, UpdateInfoActivity.class);
        clickItem(edit.findViewById(R.id.rv), "医生");
        click(edit.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        settle();
        assertEquals("医生", student("501").get("sfMotherCareer").getAsString());

        click(info.findViewById(R.id.info_1));
        Intent pick = nextStarted(info);
        org.robolectric.Shadows.shadowOf(info).receiveResult(pick, Activity.RESULT_OK, picked());
        settle();
        assertTrue(student("501").get("studentIdPhoto").getAsString().contains("/files/upload-"));
    }

    @Test
    public void updateInfoChecksAndRefusals() throws Exception {
        signIn("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateInfoActivity.class)
                .putExtra("title", "性别").putExtra("type", "7").putExtra("up_type", "1").putExtra("up_key", "s_sex");
        UpdateInfoActivity sex = start(UpdateInfoActivity.class, intent);
        click(sex.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        assertEquals("请选择性别", toast());
        click(sex.findViewById(R.id.tv_woman));
        click(sex.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        settle();
        assertEquals("女", student("501").get("studentSex").getAsString());

        UpdateInfoActivity height = start(UpdateInfoActivity.class, new Intent(intent).putExtra("type", "14").putExtra("up_key", "s_height"));
        type(height, R.id.et_info, "12345");
        assertEquals("123", text(height, R.id.et_info));

        UpdateInfoActivity nickname = start(UpdateInfoActivity.class, new Intent(intent).putExtra("type", "25").putExtra("up_key", "s_nickname"));
        click(nickname.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        settle();
        assertEquals("名字不能为空", toast());
        assertFalse(nickname.isFinishing());
    }

    @Test
    public void facePhotosPickClearSaveAndReopen() throws Exception {
        signIn("13800000001", "123456");
        FaceActivity face = start(FaceActivity.class);
        settle();
        waitUntil(() -> loaded(face, R.id.iv_1) && loaded(face, R.id.iv_3));
        assertFalse(loaded(face, R.id.iv_2));

        click(face.findViewById(R.id.iv_2));
        Intent pick = nextStarted(face);
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        int uploads = uploads();
        org.robolectric.Shadows.shadowOf(face).receiveResult(pick, Activity.RESULT_OK, picked());
        waitUntil(() -> uploads() > uploads);
        settle();
        click(face.findViewById(R.id.iv_code_1));
        click(face.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        settle();
        assertTrue(face.isFinishing());
        com.google.gson.JsonArray photos = student("501").getAsJsonArray("facePhotos");
        assertEquals(2, photos.size());
        assertEquals(2, photos.get(0).getAsJsonObject().get("facePosition").getAsInt());
        assertTrue(photos.get(0).getAsJsonObject().get("photoUrl").getAsString().contains("/files/upload-"));

        FaceActivity again = start(FaceActivity.class);
        settle();
        waitUntil(() -> loaded(again, R.id.iv_2) && loaded(again, R.id.iv_3));
        assertFalse(loaded(again, R.id.iv_1));
    }

    @Test
    public void settingsOpenTheirScreensClearTheCacheCheckTheVersionAndLogOut() throws Exception {
        signIn("13800000001", "123456");
        MainActivity main = start(MainActivity.class);
        settle();
        click(main.findViewById(R.id.rl_me));
        settle();
        click(page(main, MeFragment.class).findViewById(R.id.mySetting));
        java.io.File cache = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures.tmp");
        java.nio.file.Files.write(cache.toPath(), new byte[300 * 1024]);
        SetActivity set = follow(main, SetActivity.class);
        assertTrue(text(set, R.id.tv_cache).endsWith("KB"));

        click(set.findViewById(R.id.tv_1));
        Intent details = nextStarted(set);
        assertEquals(PersonInfoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("张三", details.getStringExtra("nickname"));
        click(set.findViewById(R.id.tv_2));
        assertEquals(ZhanghuAnQuanctivity.class.getName(), nextStarted(set).getComponent().getClassName());
        click(set.findViewById(R.id.tv_4));
        AboutActivity about = follow(set, AboutActivity.class);
        assertEquals("版本号：V1.0.7", text(about, R.id.tv_version));

        click(set.findViewById(R.id.tv_3));
        click(findText(dialog().getWindow().getDecorView(), "同意"));
        assertEquals("0K", text(set, R.id.tv_cache));
        assertFalse(cache.exists());

        server.data().getAsJsonObject("version").addProperty("versionCode", 26);
        click(set.findViewById(R.id.tv_5));
        settle();
        assertNotNull(findText(dialog().getWindow().getDecorView(), "系统升级提示"));
        assertNotNull(findText(dialog().getWindow().getDecorView(), "修复已知问题，提升稳定性。"));
        dialog().dismiss();

        click(set.findViewById(R.id.login_out));
        click(findText(dialog().getWindow().getDecorView(), "确认"));
        assertEquals(LoginActivity.class.getName(), nextStarted(set).getComponent().getClassName());
        assertEquals("", MyApplication.TOKEN);
        assertTrue(FileUtil.getString(RuntimeEnvironment.getApplication(), "token").isEmpty());
    }

    @Test
    public void feedbackIsKeptAndEmptyTextRefused() throws Exception {
        signIn("13800000001", "123456");
        SuggestActivity suggest = start(SuggestActivity.class);
        click(suggest.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        settle();
        assertEquals("请输入反馈内容", toast());
        type(suggest, R.id.et_info, "希望增加夜间模式");
        assertEquals("8/300", text(suggest, R.id.tv_count));
        click(suggest.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        settle();
        click(findText(dialog().getWindow().getDecorView(), "知道啦"));
        assertTrue(suggest.isFinishing());
        assertEquals("希望增加夜间模式", server.data().getAsJsonArray("feedback").get(0).getAsJsonObject().get("content").getAsString());
    }

    private static int uploads() {
        return server.data().has("uploads") ? server.data().getAsJsonArray("uploads").size() : 0;
    }

    /** Whether the image view shows a picture loaded from an address (not the placeholder). */
    private static boolean loaded(Activity activity, int id) {
        android.graphics.drawable.Drawable drawable = ((android.widget.ImageView) activity.findViewById(id)).getDrawable();
        return drawable instanceof android.graphics.drawable.BitmapDrawable
                && org.robolectric.Shadows.shadowOf(drawable).getCreatedFromResId() != R.mipmap.ic_face;
    }

    /** What the picture picker hands back: one picture on the device. */
    private static Intent picked() throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        paths.add(file.getPath());
        return new Intent().putStringArrayListExtra(com.donkingliang.imageselector.utils.ImageSelector.SELECT_RESULT, paths);
    }
}
